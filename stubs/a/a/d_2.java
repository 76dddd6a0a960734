// Stand-in: the shrunk name of Dagger's Preconditions.
package a.a;

public final class d_2 {
    private d_2() {
    }

    public static <T> T a(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
