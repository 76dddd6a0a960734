/*
 * Shared dialog callback that closes the ItemView it receives by calling Dialog.dismiss on it.
 */
package com.cynemex.yypassenger.module.home.express;

import android.app.Dialog;

import com.cynemex.view.dialog.ItemView;


final class ExpressDialogDismisser implements ItemView.Callback {
    /**
     * Stateless, so one instance serves all dialogs.
     */
    private static final ExpressDialogDismisser instance = new ExpressDialogDismisser();

    private ExpressDialogDismisser() {
    }

    public static ItemView.Callback create() {
        return instance;
    }

    /**
     * Precondition: the ItemView must also be an android Dialog, or the cast throws
     * ClassCastException.
     */
    @Override
    public void accept(ItemView itemView) {
        ((Dialog) itemView).dismiss();
    }
}
