/*
 * Carries the fragment, as its view interface, into the graph; getView hands it out unchanged.
 */
package com.cynemex.yypassenger.module.home.express;

public class ExpressHomeModule {
	private ExpressHomeContract.ExpressHomeView view;

	public ExpressHomeModule(ExpressHomeContract.ExpressHomeView view) {
		this.view = view;
	}

	ExpressHomeContract.ExpressHomeView getView() {
		return view;
	}
}
