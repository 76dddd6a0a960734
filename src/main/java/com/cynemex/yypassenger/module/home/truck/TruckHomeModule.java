/*
 * Holds the view given at construction so that TruckHomeViewProvider can supply it as an injected
 * dependency.
 */
package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.module.home.truck.TruckHomeContract.TruckHomeView;

public class TruckHomeModule {

  private TruckHomeView view;

  public TruckHomeModule(TruckHomeView view) {
    this.view = view;
  }

  TruckHomeView getView() {
    return view;
  }
}
