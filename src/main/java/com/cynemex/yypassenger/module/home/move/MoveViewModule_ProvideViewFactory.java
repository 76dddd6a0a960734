/*
 * Dagger factory that supplies the MoveView held by a MoveViewModule. get reads it from the module
 * on every call and throws NullPointerException with a message if the module holds null.
 */
package com.cynemex.yypassenger.module.home.move;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveViewModule_ProvideViewFactory implements Factory {
    private final MoveViewModule module;

    public MoveViewModule_ProvideViewFactory(MoveViewModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<MoveContract.MoveView> create(MoveViewModule module) {
        return new MoveViewModule_ProvideViewFactory(module);
    }

    public MoveContract.MoveView get() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
