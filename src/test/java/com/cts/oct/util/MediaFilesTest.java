/*
 * Checks how FileUtils places media files by name. A name whose extension is not one it places
 * gives no file. A file created at the path returned for a PNG is then what findFilePath returns
 * for a URL whose last segment is that same name.
 */
package com.cts.oct.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The test media's files: placed by name in Music or Pictures, and found there again. */
@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

    @Test
    public void aNameOfNoKnownTypeGetsNoFileAndASavedPngIsFoundAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's external files directory must be marked mounted before any media path can be
        // asked for.
        ShadowEnvironment.setExternalStorageState(activity.getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        assertNull(FileUtils.getMediaFile(activity, "answer.wav"));
        File saved = FileUtils.getMediaFile(activity, "cat.png");
        // createNewFile returns true only when no file was there yet, so the lookup below finds
        // the file just made.
        assertTrue(saved.createNewFile());
        assertEquals(saved.getAbsolutePath(), FileUtils.findFilePath(activity, "http://media.example/q/cat.png"));
    }
}
