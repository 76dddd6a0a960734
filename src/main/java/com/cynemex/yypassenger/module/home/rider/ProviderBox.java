package com.cynemex.yypassenger.module.home.rider;

/**
 * Holds the rider home view so the factory can hand it out as a provided dependency.
 */
public class ProviderBox {
    private RiderContract.RiderHomeView provider;

    public ProviderBox(RiderContract.RiderHomeView provider) {
        this.provider = provider;
    }

    /**
     * Package-private, so only classes in this package can read the view.
     */
    RiderContract.RiderHomeView getProvider() {
        return provider;
    }

}
