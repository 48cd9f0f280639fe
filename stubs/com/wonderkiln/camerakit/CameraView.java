// Stand-in for CameraKit (com.wonderkiln.camerakit): a plain device stand-in, not the real library.
// There is no camera: the view shows a plain preview colour while started, and captureImage
// delivers a generated picture so that the capture path runs.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.DKGRAY);
    }

    public void start() {
        setBackgroundColor(Color.GRAY);
    }

    public void stop() {
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Delivers the picture on the main thread, after this call returns, as the library does.
     */
    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        // The picture takes the view's size, or 480 by 640 before layout; the library's size comes
        // from the camera's capture resolution.
        final Bitmap bitmap = createPicture(getWidth() > 0 ? getWidth() : 480, getHeight() > 0 ? getHeight() : 640);
        handler.post(() -> callback.callback(new CameraKitImage(bitmap)));
    }

    /**
     * A plain picture: grey background with a light oval where a face would be.
     */
    private static Bitmap createPicture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(width * 0.25f, height * 0.2f, width * 0.75f, height * 0.7f, paint);
        return bitmap;
    }
}
