// Stand-in: the shrunk name under which the recovered helpers implement RxJava's Action1.
package f.c;

@SuppressWarnings("rawtypes")
public interface b_2 extends rx.functions.Action1 {
}
