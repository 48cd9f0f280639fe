// Stand-in for Luban (top.zibin.luban): a small working replacement, not the real library.
// It really compresses: the image is decoded and written as a JPEG of quality 60 into the target
// directory. Files not larger than ignoreBy KB, and files the filter rejects, are returned as they
// are. launch() works on a background thread and calls the listener on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses each loaded file on a background thread. */
        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Every file gets its own thread, so files are compressed at the same time and their
            // callbacks can arrive in any order, whereas Luban itself runs them one after another
            // on AsyncTask's serial executor.
            for (final String path : paths) {
                new Thread(() -> {
                    handler.post(() -> {
                        if (listener != null) listener.onStart();
                    });
                    try {
                        File result = predicate == null || predicate.apply(path) ? get(path) : new File(path);
                        handler.post(() -> {
                            if (listener != null) listener.onSuccess(result);
                        });
                    } catch (IOException | RuntimeException e) {
                        handler.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }).start();
            }
        }

        /** Compresses the file at this path, on the calling thread. */
        public File get(String path) throws IOException {
            File source = new File(path);
            if (source.length() <= ((long) ignoreBy << 10)) return source;
            // The bitmap is decoded at full size and written without being scaled down or turned
            // to its EXIF orientation, both of which Luban does before it writes the JPEG.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
