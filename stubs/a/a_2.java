// Stand-in: the shrunk name of Dagger's MembersInjector; a(T) is injectMembers.
package a;

public interface a_2<T> extends dagger.MembersInjector<T> {
    void a(T instance);

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
