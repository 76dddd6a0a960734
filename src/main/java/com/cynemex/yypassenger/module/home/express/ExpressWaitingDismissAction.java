package com.cynemex.yypassenger.module.home.express;

import com.cynemex.view.dialog.ItemView;


/**
 * Dismiss callback for the waiting dialog; the holder receives the ItemView itself and decides how
 * to close it.
 */
final /* synthetic */ class ExpressWaitingDismissAction implements ItemView.Callback {
    private final ExpressWaitingHolder arg$1;

    private ExpressWaitingDismissAction(ExpressWaitingHolder expressWaitingHolder) {
        this.arg$1 = expressWaitingHolder;
    }

    public static ItemView.Callback create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingDismissAction(expressWaitingHolder);
    }

    @Override
    public void accept(ItemView itemView) {
        this.arg$1.dismiss(itemView);
    }
}
