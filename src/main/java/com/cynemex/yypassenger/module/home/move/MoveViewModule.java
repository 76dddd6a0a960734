package com.cynemex.yypassenger.module.home.move;

/**
 * Holds the view so the injection graph can supply it to the presenter.
 */
public class MoveViewModule {

    private MoveContract.View2 view;

    public MoveViewModule(MoveContract.View2 view) {
        this.view = view;
    }

    MoveContract.View2 getView() {
        return view;
    }
}
