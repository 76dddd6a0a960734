/*
 * Holds the rider home view given at construction so RiderViewFactory can hand it out.
 */
package com.cynemex.yypassenger.module.home.rider;

public class ProviderBox {
    private RiderContract.RiderHomeView view;

    public ProviderBox(RiderContract.RiderHomeView view) {
        this.view = view;
    }

    RiderContract.RiderHomeView getView() {
        return view;
    }

}
