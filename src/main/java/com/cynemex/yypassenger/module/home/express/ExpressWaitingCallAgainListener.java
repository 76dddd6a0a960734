package com.cynemex.yypassenger.module.home.express;

import com.cynemex.view.dialog.ItemView;


/**
 * Dialog callback that hands the ItemView to callAgain on the waiting holder; the holder is
 * captured when create is called.
 */
final class ExpressWaitingCallAgainListener implements ItemView.Callback {
    private final ExpressWaitingHolder holder;

    private ExpressWaitingCallAgainListener(ExpressWaitingHolder expressWaitingHolder) {
        this.holder = expressWaitingHolder;
    }

    public static ItemView.Callback create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingCallAgainListener(expressWaitingHolder);
    }

    /**
     * The ItemView is passed on unchanged. Nothing here checks it for null or decides whether
     * callAgain should run.
     */
    @Override
    public void accept(ItemView itemView) {
        this.holder.callAgain(itemView);
    }
}
