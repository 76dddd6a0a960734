/*
 * Adapts RiderHomePresenter.hideRouteLoading to an RxJava Action0; each instance holds its
 * presenter for as long as the subscription keeps the action.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when route planning ends.
 */
final class RiderRouteTerminateAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderRouteTerminateAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderRouteTerminateAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideRouteLoading();
    }
}
