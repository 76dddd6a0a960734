package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action0;

/**
 * Runs hideCancelOrderLoading on the captured presenter when fired; holds a strong reference to the presenter,
 * so it keeps it reachable while subscribed.
 */
final class HideCancelOrderLoadingAction implements Action0 {
    private final ExpressHomePresenter presenter;

    private HideCancelOrderLoadingAction(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action0 create(ExpressHomePresenter expressHomePresenter) {
        return new HideCancelOrderLoadingAction(expressHomePresenter);
    }

    @Override
    public void call() {
        this.presenter.hideCancelOrderLoading();
    }
}
