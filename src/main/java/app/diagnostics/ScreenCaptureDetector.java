package app.diagnostics;

import app.util.codec.strings.decoding.Decoder;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.textshield.core.codec.StringDecoder;

import java.io.File;

public class ScreenCaptureDetector {
    private static boolean captured = false;

    public static boolean setCaptured(boolean z) {
        captured = z;
        return z;
    }

    public static boolean isCaptured() {
        return captured;
    }

    // Watches for ten seconds, then stops
    private static void watchBriefly(FileObserver fileObserver) {
        try {
            fileObserver.startWatching();
            Thread.sleep(10000);
            fileObserver.stopWatching();
        } catch (Exception e) {
        }
    }

    private static void watchDisplays(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        DisplayManager displayManager = (DisplayManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 93));
        displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int i) {
                if (i != 0) {
                    ScreenCaptureDetector.setCaptured(true);
                }
            }

            @Override
            public void onDisplayRemoved(int i) {
            }

            @Override
            public void onDisplayChanged(int i) {
            }
        }, handler);
    }

    private static FileObserver createPictureObserver() {
        File baseDir = Environment.getExternalStoragePublicDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles() == null
                        ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES);
        File file = new File(baseDir, Decoder.decode(new byte[]{}, 141));
        if (file.listFiles() == null) {
            SecurityLogger.logInfo(Decoder.decode(new byte[]{}, 198));
            return null;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            SecurityLogger.logInfo(StringDecoder.decode(new byte[]{}, 63));
            return new FileObserver(file) {
                @Override
                public void onEvent(int i, @Nullable String s) {
                    SecurityLogger.logInfo(Decoder.decode(new byte[]{}, 111));
                    if (i == FileObserver.MODIFY) {
                        ScreenCaptureDetector.setCaptured(true);
                    }
                }
            };
        }
        SecurityLogger.logInfo(Decoder.decode(new byte[]{}, 239));
        return new FileObserver(file.getAbsolutePath()) {
            @Override
            public void onEvent(int i, @Nullable String s) {
                SecurityLogger.logInfo(Decoder.decode(new byte[]{}, 16));
                if (i == FileObserver.MODIFY) {
                    ScreenCaptureDetector.setCaptured(true);
                }
            }
        };
    }

    public static void startDetection(Context context) {
        watchDisplays(context);
        final FileObserver createPictureObserver = createPictureObserver();
        new Thread(() -> ScreenCaptureDetector.watchBriefly(createPictureObserver)).start();
    }
}
