// Stand-in: the shrunk name of javax.inject's Provider; b() is get().
package b.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T b();

    @Override
    default T get() {
        return b();
    }
}
