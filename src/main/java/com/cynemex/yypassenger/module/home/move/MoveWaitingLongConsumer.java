/*
 * Action1 that casts each received value to Long and passes it to its MoveWaitingHolder's
 * handleCountingValue; a value of any other type throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveWaitingLongConsumer implements Action1 {

    private final MoveWaitingHolder holder;

    private MoveWaitingLongConsumer(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(MoveWaitingHolder holder) {
        return new MoveWaitingLongConsumer(holder);
    }

    @Override
    public void call(Object l) {
        holder.handleCountingValue((Long) l);
    }
}
