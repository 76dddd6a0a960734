package com.cynemex.yypassenger.module.home.move;

/**
 * Adapts the untyped counting callback to the holder; the cast assumes every emitted value is a
 * Long.
 */
final class MoveWaitingLongConsumer implements f.c.b_2 {

    private final MoveWaitingHolder holder;

    private MoveWaitingLongConsumer(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static f.c.b_2 create(MoveWaitingHolder holder) {
        return new MoveWaitingLongConsumer(holder);
    }

    @Override
    public void call(Object l) {
        holder.handleCountingValue((Long) l);
    }
}
