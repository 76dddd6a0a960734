package com.cynemex.yypassenger.module.home.express;

/**
 * Carries the view instance handed in at construction so it can be supplied as the contract view.
 */
public class ExpressHomeModule {
	private ExpressHomeContract.ExpressHomeView presenter;

	public ExpressHomeModule(ExpressHomeContract.ExpressHomeView presenter) {
		this.presenter = presenter;
	}

	ExpressHomeContract.ExpressHomeView getPresenter() {
		return presenter;
	}
}
