package android.support.v4.media;

/** Stand-in for a shrunk Kotlin helper: a StringBuilder that starts with the given text. */
public final class c {
    private c() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
