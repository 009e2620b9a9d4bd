package com.fenlatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import ad.util.log.FileOpener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

// A downloaded file is handed to the app that opens it through the app's file provider, which serves it.
@RunWith(RobolectricTestRunner.class)
public class AppFileProviderTest {
    @Test
    public void anOpenedFileIsServedByTheAppsFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "update.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("package".getBytes(StandardCharsets.UTF_8));
        }

        FileOpener.openFile(app, file);

        Intent opened = shadowOf(app).getNextStartedActivity();
        Uri uri = opened.getData();
        assertEquals("content", uri.getScheme());
        try (Cursor found = app.getContentResolver().query(uri, null, null, null, null)) {
            found.moveToFirst();
            assertEquals("update.apk", found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(7L, found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
