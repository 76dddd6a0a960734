/*
 * Rx error callback tied to one MovePresenter. It casts the emitted object to Throwable and passes
 * it to onRetryLocateFailed, which shows the locate error. MovePresenter subscribes it to the
 * destination address stream.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class LocateErrorAction implements Action1 {

    private  final MovePresenter presenter;

    private LocateErrorAction(MovePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 of(MovePresenter presenter) {
        return new LocateErrorAction(presenter);
    }
    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        presenter.onRetryLocateFailed(error);
    }
}
