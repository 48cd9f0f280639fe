// Stand-in for the app's audio recorder library (package kept as the app's files name it: e.i.a):
// the recorder singleton; not the real library. There is no microphone: while "recording" it
// reports a steady voice volume, and when stopped (or after the maximum time) it writes a short
// valid WAV file (a quiet 440 Hz tone, 16-bit mono) at the set path. Every callback runs on the
// main thread, with the listener that is set at that moment.
package e.i.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class b {

    private static final b INSTANCE = new b();

    private Handler handler;
    private String path;
    private i_2 config = new i_2();
    private long maxRecordTime = 60000L;
    private long volumeInterval = 200L;
    private c_2 listener;
    private boolean recording;
    private long startTime;

    /** Recording settings. */
    public static class i_2 {

        private int sampleRate = 16000;

        public i_2 a(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }
    }

    public static b i() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    /** The path the recording is saved at. */
    public void c(String path) {
        this.path = path;
    }

    public void a(i_2 config) {
        this.config = config;
    }

    public void a(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void b(long volumeInterval) {
        this.volumeInterval = volumeInterval;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Starts recording; false when a recording is already running. */
    public boolean g() {
        if (recording) return false;
        recording = true;
        handler = new Handler(Looper.getMainLooper());
        startTime = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (listener != null) listener.a();
        });
        handler.postDelayed(volumeTick, volumeInterval);
        handler.postDelayed(maxTimeReached, maxRecordTime);
        return true;
    }

    /** Stops recording and saves the file; does nothing when not recording. */
    public void h() {
        if (!recording) return;
        recording = false;
        handler.removeCallbacks(volumeTick);
        handler.removeCallbacks(maxTimeReached);
        final String savedPath = path;
        final boolean saved = writeWav(savedPath, Math.min(SystemClock.uptimeMillis() - startTime, 1000L));
        handler.post(() -> {
            if (listener != null) {
                if (saved) listener.b(savedPath);
                else listener.a("cannot save " + savedPath);
            }
            if (listener != null) listener.b();
        });
    }

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            if (listener != null) listener.a(55);
            handler.postDelayed(this, volumeInterval);
        }
    };

    private final Runnable maxTimeReached = this::h;

    private boolean writeWav(String path, long millis) {
        if (path == null) return false;
        int sampleRate = config.sampleRate;
        int samples = (int) (sampleRate * Math.max(millis, 100L) / 1000L);
        int dataSize = samples * 2;
        byte[] wav = new byte[44 + dataSize];
        put(wav, 0, "RIFF");
        putInt(wav, 4, 36 + dataSize);
        put(wav, 8, "WAVEfmt ");
        putInt(wav, 16, 16);
        putShort(wav, 20, 1);
        putShort(wav, 22, 1);
        putInt(wav, 24, sampleRate);
        putInt(wav, 28, sampleRate * 2);
        putShort(wav, 32, 2);
        putShort(wav, 34, 16);
        put(wav, 36, "data");
        putInt(wav, 40, dataSize);
        for (int n = 0; n < samples; n++) {
            putShort(wav, 44 + 2 * n, (int) (1000 * Math.sin(2 * Math.PI * 440 * n / sampleRate)));
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(wav);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void put(byte[] buffer, int offset, String text) {
        for (int n = 0; n < text.length(); n++) buffer[offset + n] = (byte) text.charAt(n);
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        putShort(buffer, offset, value);
        putShort(buffer, offset + 2, value >> 16);
    }

    private static void putShort(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }
}
