/*
 * Turns the bytes of a file, or a bitmap re-encoded as JPEG, into one Base64 string using
 * Android's Base64 with NO_WRAP, so the output has no line breaks. encodePath only wraps the path
 * in a File for encodeFile. Failures are printed and come back as null rather than thrown.
 */
package com.cts.oct.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {

    public static String encodeFile(File file) {
        String result = null;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // The buffer is sized from available(), and only the byte count that read() reports is
            // encoded; an empty file yields an empty string.
            byte[] data = new byte[is.available()];
            result = Base64.encodeToString(data, 0, is.read(data), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // is stays null when the FileInputStream constructor throws, hence the check before
            // closing.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String encodePath(String path) {
        return encodeFile(new File(path));
    }

    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        String result = null;
        // A null bitmap skips all work and returns null.
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // compressed bytes.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
