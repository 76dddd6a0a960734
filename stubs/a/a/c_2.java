// Stand-in: the shrunk name of Dagger's MembersInjectors.
package a.a;

public final class c_2 {
    private c_2() {
    }

    public static <T> T a(dagger.MembersInjector<T> injector, T instance) {
        return dagger.internal.MembersInjectors.injectMembers(injector, instance);
    }
}
