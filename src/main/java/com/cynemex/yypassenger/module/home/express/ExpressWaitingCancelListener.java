/*
 * Dialog callback that forwards the clicked ItemView to cancel on the waiting holder captured by
 * create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.view.dialog.ItemView;


final class ExpressWaitingCancelListener implements ItemView.Callback {
    private final ExpressWaitingHolder holder;

    private ExpressWaitingCancelListener(ExpressWaitingHolder expressWaitingHolder) {
        this.holder = expressWaitingHolder;
    }

    public static ItemView.Callback create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingCancelListener(expressWaitingHolder);
    }

    @Override
    public void accept(ItemView itemView) {
        // The ItemView itself is passed on, so the holder can both act on the cancellation and
        // close the dialog.
        this.holder.cancel(itemView);
    }
}
