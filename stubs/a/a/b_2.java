// Stand-in: the shrunk name of Dagger's Factory (a Provider).
package a.a;

public interface b_2<T> extends dagger.internal.Factory<T>, b.a.a_2<T> {
}
