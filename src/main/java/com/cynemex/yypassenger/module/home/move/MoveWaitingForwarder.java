/*
 * Adapts ItemView.Callback to MoveWaitingHolder: each ItemView passed to accept goes unchanged to
 * the holder's setBillData.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.dialog.ItemView;

final class MoveWaitingForwarder implements ItemView.Callback {

    private final MoveWaitingHolder holder;

    private MoveWaitingForwarder(MoveWaitingHolder holder) {
        this.holder = holder;
    }

    public static ItemView.Callback create(MoveWaitingHolder holder) {
        return new MoveWaitingForwarder(holder);
    }

    @Override
    public void accept(ItemView itemView) {
        holder.setBillData(itemView);
    }
}
