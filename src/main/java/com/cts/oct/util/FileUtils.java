/*
 * Places files under the app's external Music or Pictures folders and writes bitmaps or downloaded
 * response bodies into them. getMediaFile chooses the target file for saveImageUri, downloadFile
 * and saveBitmap by whether the name contains mp3, jpg or png. createImageFile and
 * createRecordPath build timestamped names instead; createRecordPath works under a caller-given
 * root that ensureDirectory prepares. findFilePath looks up an already stored file by name in the
 * same two folders and falls back to the given path. All methods are static and share no state.
 */
package com.cts.oct.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {
    /**
     * Log tag for downloadFile's progress lines and createRecordPath's folder warning.
     */
    private static final String TAG = "n";

    /**
     * Writes the bitmap as PNG and returns a FileProvider URI for it, or null when getMediaFile
     * gives no file. If ensureFile is true and the file already exists, the existing file is
     * reused and nothing is written.
     */
    public static Uri saveImageUri(Activity activity, String fileName, Bitmap bitmap, boolean ensureFile) {
        Uri contentUri = null;
        File file = getMediaFile(activity, fileName);
        if (file == null) {
            return null;
        }
        // The authority string has to match a FileProvider declared for the app with a path
        // covering this folder, or getUriForFile throws.
        contentUri = FileProvider.getUriForFile(activity, "com.cts.oct.fileProvider", file);
        if (ensureFile && file.exists()) {
            return contentUri;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("fileUtils", "保存图片失败");
        }
        return contentUri;
    }

    /**
     * Streams the body into a Music or Pictures file named after the last segment of path,
     * returning that file, or null if no folder applies or any read, write or close throws.
     */
    public static File downloadFile(Activity activity, ResponseBody responseBody, String path) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // Keeps the text after the last slash, e.g. "x/y/a.png" gives "a.png"; with no slash
            // lastIndexOf gives -1, so the whole path is used.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            File file = FileUtils.getMediaFile(activity, fileName);
            if (file == null) {
                return null;
            }
            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the size is unknown; it only feeds the progress log,
                // not the loop.
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);

                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) break;
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Chooses the folder by substring, not by the real extension, so "x.mp3.jpg" goes to Music.
     * Returns null for an empty name, a name with none of mp3, jpg or png, or when storage is not
     * mounted. The file itself is never created here.
     */
    public static File getMediaFile(Activity activity, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File storageDir = null;
        if (fileName.contains(".mp3")) {
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        } else if (fileName.contains(".jpg") || fileName.contains(".png")) {
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File file = new File(storageDir, fileName);
        // The state is checked for this file's volume, so a read-only or removed volume gives null
        // even though the path was built.
        String state = EnvironmentCompat.getStorageState(file);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;

    }

    /**
     * Same PNG write as saveImageUri but returns the File itself, and returns null when the write
     * throws an IOException.
     */
    public static File saveBitmap(Activity activity, String fileName, Bitmap bitmap) {
        File file = getMediaFile(activity, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("fileUtils", "保存图片失败");
            return null;
        }
        return file;
    }

    /**
     * Builds a path like IMG_<yyyyMMdd_HHmmss>.jpg or IMG_<yyyyMMdd_HHmmss>_CROP.jpg in Pictures
     * without creating the file, so two calls in the same second with the same flag get the same
     * name.
     */
    public static File createImageFile(Activity activity, boolean isCroppedImageFile) {
        // 获取应用储存空间根目录
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // 创建图片文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = isCroppedImageFile ? String.format("IMG_%s_CROP.jpg", timeStamp) :
                String.format("IMG_%s.jpg", timeStamp);
        File file = new File(storageDir, fileName);
        String state = EnvironmentCompat.getStorageState(file);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;
    }

    public static String formatTime(long time, DateFormat format) {
        return format.format(new Date(time));
    }

    public static String formatNow(DateFormat format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    /**
     * Checks the primary shared storage as a whole, unlike the per-file state checks used for
     * media paths.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 创建文件夹路径（如果存在，则检查文件类型是否匹配）
     *
     * @param file 目标文件夹
     * @return true为存在指定类型，或成功创建指定类型
     */
    public static boolean ensureDirectory(File file) {
        // An existing plain file at the path gives false instead of being replaced; mkdirs also
        // creates any missing parent folders.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 创建文件夹路径（如果存在，则检查文件类型是否匹配）
     *
     * @param path 目标文件夹路径
     * @return true为存在指定类型，或成功创建指定类型
     */
    public static boolean ensureDirectory(String path) {
        return ensureDirectory(toFileOrNull(path));
    }

    /**
     * Null, empty and whitespace-only paths give null, which ensureDirectory turns into false.
     */
    public static File toFileOrNull(String path) {
        if (isBlank(path)) {
            return null;
        }
        return new File(path);
    }

    /**
     * Returns the absolute path of the first file in Music or Pictures whose path contains the
     * last segment of path, or path itself when nothing matches. Matching is by substring, so
     * "a.mp3" also matches "aa.mp3", and listFiles order decides which match wins.
     */
    public static String findFilePath(Activity activity, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File storageDir = null;
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        if (path.contains(".mp3")) {
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        } else if (path.contains(".jpg") || path.contains(".png")) {
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File[] files = storageDir == null ? null : storageDir.listFiles();
        // A null listing, from no chosen folder or a folder that can't be read, is treated as
        // empty.
        for (File file : files == null ? new File[0] : files) {
            if (file.getPath().contains(fileName)) {
                return file.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * 生成录音保存路径
     *
     * @param rootDir 根目录
     * @return 录音保存路径
     */
    public static String createRecordPath(String rootDir) {
        if (!isExternalStorageMounted()) {
            return null;
        }

        // 录音文件夹
        String recordDir = String.format(Locale.getDefault(), "%s/Record/", rootDir);
        if (!ensureDirectory(recordDir)) {
            Log.w(TAG, String.format("文件夹创建失败：%s", recordDir));
            return null;
        }

        // 录音文件名
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
        String fileName = String.format(Locale.getDefault(), "record_%s", formatNow(formatter));
        // A random digit 0 to 9 is added to lessen clashes within one second, e.g.
        // <rootDir>/Record/record_<yyyyMMdd_HH_mm_ss>_7.wav; only the folder exists at this point,
        // not the file.
        String filePath = String.format(Locale.getDefault(), "%s%s_%d%s", recordDir, fileName, new Random().nextInt(10), ".wav");

        return filePath;
    }

    /**
     * Character.isWhitespace decides each char, so a string made only of spaces, tabs or newlines
     * counts as blank.
     */
    private static boolean isBlank(String input) {
        if (null == input) {
            return true;
        }
        int len = input.length();

        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }

        return true;
    }
}
