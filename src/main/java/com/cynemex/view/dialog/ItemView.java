package com.cynemex.view.dialog;

/**
 * A dialog as its button callbacks see it.
 */
public interface ItemView {
    void show();

    void dismiss();

    /** Same as dismiss. */
    void close();

    boolean isShowing();

    /** Text of the right-hand button. */
    void setNegativeText(String text);

    /**
     * What the dialog's buttons call, with the dialog itself.
     */
    interface Callback {
        void accept(ItemView itemView);
    }

    /** Callback under the name the rider waiting dialog's handlers use. */
    interface OnClickListener extends Callback {
        void onClick(ItemView itemView);

        /**
         * Forwards to onClick, so an OnClickListener lambda only supplies onClick and can be
         * passed wherever a Callback is taken.
         */
        @Override
        default void accept(ItemView itemView) {
            onClick(itemView);
        }
    }
}
