/*
 * Action0 that calls stopLoading on its fixed MoveWaitingHolder each time it runs, so the holder
 * can serve where an RxJava callback with no arguments is needed.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class MoveWaitingCompleteAction implements Action0 {

    private final MoveWaitingHolder holder;

    private MoveWaitingCompleteAction(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static Action0 create(MoveWaitingHolder holder) {
        return new MoveWaitingCompleteAction(holder);
    }

    @Override
    public void call() {
        holder.stopLoading();
    }
}
