// Stand-in: the shrunk name under which the recovered helpers implement RxJava's Func1.
package f.c;

@SuppressWarnings("rawtypes")
public interface e_2 extends rx.functions.Func1 {
}
