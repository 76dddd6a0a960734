// Stand-in: the shrunk name under which the recovered helpers implement RxJava's Action1 (raw or typed).
package f.c;

public interface b_2<T> extends rx.functions.Action1<T> {
}
