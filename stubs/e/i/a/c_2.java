// Stand-in for the app's audio recorder library (package kept as the app's files name it: e.i.a):
// the recorder's status listener; not the real library. Every method is empty by default.
package e.i.a;

public abstract class c_2 {

    /** Recording started. */
    public void a() {
    }

    /** Voice volume, in dB, every volume interval. */
    public void a(int volume) {
    }

    /** Recorded samples. */
    public void a(short[] data, int length) {
    }

    /** Recording error. */
    public void a(int errorCode, String errorMsg) {
    }

    /** The file could not be saved. */
    public void a(String error) {
    }

    /** Recording stopped. */
    public void b() {
    }

    /** The file was saved at this path. */
    public void b(String path) {
    }
}
