/*
 * Shared dialog callback that displays the ItemView it receives by calling its show method.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.view.dialog.ItemView;


final class ExpressDialogShowAction implements ItemView.Callback {
    private static final ExpressDialogShowAction instance = new ExpressDialogShowAction();

    private ExpressDialogShowAction() {
    }

    public static ItemView.Callback create() {
        return instance;
    }

    @Override
    public void accept(ItemView itemView) {
        // No state is kept, so the same instance can be reused for any dialog.
        itemView.show();
    }
}
