package com.bytedance.vf.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.process.memory.CacheDirs;
import com.bytedance.process.memory.JsonFileUtils;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The crash monitor records a crash it is handed in its crash log, and ignores a second one within 20 seconds. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void recordsTheCrashItIsHandedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CrashHandler handler = CrashHandler.getInstance();
        handler.setCallback(new CrashCallback(context));
        assertEquals(handler, Thread.getDefaultUncaughtExceptionHandler());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first crash"));
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second crash"));

        File log = CacheDirs.getFilesDir(context);
        String text = JsonFileUtils.readFileText(log.getPath());
        assertTrue(text.contains("first crash"));
        assertFalse(text.contains("second crash"));
    }
}
