/*
 * Bridges the option picker dialog's selection callback to ExpressRentHolder, forwarding both the
 * chosen index and option text.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;


final class ExpressRentPickListener implements OptionPickerDialog.Listener {
    private final ExpressRentHolder holder;

    private ExpressRentPickListener(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    public static OptionPickerDialog.Listener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentPickListener(expressRentHolder);
    }

    @Override
    public void onSelected(int index, String option) {
        // Both values go through unchanged, so the holder receives the entry's position and its
        // label together.
        this.holder.selectOption(index, option);
    }
}
