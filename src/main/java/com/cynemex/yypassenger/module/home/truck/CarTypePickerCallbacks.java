package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;

/**
 * The car type picked on the confirm panel goes to the holder, by index and label.
 */
final class CarTypePickerCallbacks implements OptionPickerDialog.Listener {
    private final TruckConfirmHolder holder;

    private CarTypePickerCallbacks(TruckConfirmHolder holder) {
        this.holder = holder;
    }

    /**
     * Each call returns a new listener bound to the given holder, so a selection reaches only that
     * holder.
     */
    public static OptionPickerDialog.Listener create(TruckConfirmHolder holder) {
        return new CarTypePickerCallbacks(holder);
    }

    @Override
    public void onSelected(int index, String label) {
        // The index goes to the holder unchanged, alongside the label the picker showed for it.
        holder.selectCarType(index, label);
    }
}
