package com.cynemex.yypassenger.module.home.move;

/**
 * Runs when the counting stream completes and turns the waiting spinner off.
 */
final class MoveWaitingCompleteAction implements f.c.a_2 {

    private final MoveWaitingHolder holder;

    private MoveWaitingCompleteAction(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static f.c.a_2 create(MoveWaitingHolder holder) {
        return new MoveWaitingCompleteAction(holder);
    }

    @Override
    public void a() {
        holder.stopLoading();
    }
}
