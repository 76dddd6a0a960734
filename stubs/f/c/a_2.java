// Stand-in: the shrunk name under which the recovered helpers implement RxJava's Action0.
package f.c;

public interface a_2 extends rx.functions.Action0 {
    void a();

    @Override
    default void call() {
        a();
    }
}
