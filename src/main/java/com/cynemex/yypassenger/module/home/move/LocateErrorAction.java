package com.cynemex.yypassenger.module.home.move;

/**
 * Sends destination load errors to the presenter, which shows the locate error.
 */
final class LocateErrorAction implements f.c.b_2 {

    private  final MovePresenter presenter;

    private LocateErrorAction(MovePresenter presenter) {
        this.presenter = presenter;
    }
    public static f.c.b_2 of(MovePresenter presenter) {
        return new LocateErrorAction(presenter);
    }
    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        presenter.onRetryLocateFailed(error);
    }
}
