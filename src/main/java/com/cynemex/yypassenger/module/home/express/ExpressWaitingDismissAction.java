/*
 * Dialog callback that hands the ItemView to dismiss on the waiting holder given to create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.view.dialog.ItemView;


final class ExpressWaitingDismissAction implements ItemView.Callback {
    private final ExpressWaitingHolder holder;

    private ExpressWaitingDismissAction(ExpressWaitingHolder expressWaitingHolder) {
        this.holder = expressWaitingHolder;
    }

    public static ItemView.Callback create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingDismissAction(expressWaitingHolder);
    }

    @Override
    public void accept(ItemView itemView) {
        // Forwarding the ItemView lets the holder decide how to close it instead of closing it
        // here.
        this.holder.dismiss(itemView);
    }
}
