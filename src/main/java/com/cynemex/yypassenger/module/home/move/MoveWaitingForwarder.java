package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.widget.ItemView;

/**
 * Forwards an item view event to the waiting holder so it can fill in the bill data.
 */
final class MoveWaitingForwarder implements ItemView.Listener {

    private final MoveWaitingHolder holder;

    private MoveWaitingForwarder(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static ItemView.Listener create(MoveWaitingHolder holder) {
        return new MoveWaitingForwarder(holder);
    }

    @Override
    public void onEvent(ItemView itemView) {
        holder.setBillData(itemView);
    }
}
