package com.cynemex.yypassenger.module.home.move;

/**
 * Supplies the view held by the module to the injection graph.
 */
public final class MoveViewModule_ProvideViewFactory implements a.a.b_2 {
    private final MoveViewModule module;

    public MoveViewModule_ProvideViewFactory(MoveViewModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.b_2<MoveContract.MoveView> create(MoveViewModule module) {
        return new MoveViewModule_ProvideViewFactory(module);
    }

    public MoveContract.MoveView get() {
        // A null view from the module is rejected with this message instead of being injected.
        return a.a.d_2.a(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
