// Stand-in for the app's audio recorder library (package kept as the app's files name it: e.i.a):
// its log helper; not the real library.
package e.i.a.f;

import android.util.Log;

public class b {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
