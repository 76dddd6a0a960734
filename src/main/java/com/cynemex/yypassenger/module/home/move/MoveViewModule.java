/*
 * Holds the view that MoveHomeFragment.onAttach passes in, so MoveViewModule_ProvideViewFactory
 * can hand it out through getView.
 */
package com.cynemex.yypassenger.module.home.move;

public class MoveViewModule {

    private MoveContract.MoveView view;

    public MoveViewModule(MoveContract.MoveView view) {
        this.view = view;
    }

    MoveContract.MoveView getView() {
        return view;
    }
}
