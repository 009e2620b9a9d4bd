package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's crash guard counts only crashes from the SDK's own code (its record sits in the SDK's folder). */
@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {
    @Test
    public void recordsOnlyCrashesFromTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(app);
        File record = new File(new File(app.getFilesDir(), com.guard.text.util.StringDecoder.decode(new byte[]{}, 80)),
                shield.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 98));

        CrashGuard.getInstance().uncaughtException(Thread.currentThread(), crashAt("app.main.HomeActivity"));
        assertFalse(record.exists());

        CrashGuard.getInstance().uncaughtException(Thread.currentThread(), crashAt("com.bytedance.sdk.openadsdk.core.AdLoader"));
        assertTrue(record.exists());
    }

    private static Throwable crashAt(String className) {
        Throwable crash = new IllegalStateException();
        crash.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, "run", "Source.java", 1)});
        return crash;
    }
}
