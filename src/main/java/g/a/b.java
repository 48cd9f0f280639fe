package g.a;

/**
 * Result of HttpResponse.transform(): holds the payload, which may be null. c() tells whether a
 * payload is present, a() returns it, b() tells that it is absent.
 */
public class b<T> {
    private final T value;

    public b(T value) {
        this.value = value;
    }

    public boolean c() {
        return value != null;
    }

    public T a() {
        return value;
    }

    public boolean b() {
        return value == null;
    }
}
