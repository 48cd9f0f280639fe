// Stand-in for the app's audio recorder library (package kept as the app's files name it: e.i.a):
// its audio player; not the real library. It plays nothing.
package e.i.a;

public class a {

    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    /** Plays the file at this path. */
    public void a(String path) {
    }

    /** Stops playing. */
    public void a() {
    }
}
