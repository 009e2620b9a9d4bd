/*
 * Runs an external command and sends its stdout and stderr lines to the debug log from background
 * tasks. The outcome becomes a boolean that is true only for a zero exit status.
 */
package com.bytedance.pangle.install;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.pangle.loader.BackgroundExecutor;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

// Runs an external command and logs its output.
public class ProcessRunner {

    /**
     * An empty array returns false before anything is started, and a null array throws
     * NullPointerException at the length check. Launch or wait failures are reported through
     * ErrorReporter and also return false.
     */
    public static boolean execCommand(String[] args) {
        if (args.length <= 0) {
            return false;
        }
        try {
            Process proc = Runtime.getRuntime().exec(args);
            InputStream errors = proc.getErrorStream();
            InputStream signals = proc.getInputStream();

            // Both streams are drained on BackgroundExecutor before waitFor, so a child that
            // writes a lot of output cannot stall on a full pipe while this thread waits. The
            // draining tasks may still be logging after this method returns.
            drainStream(errors);
            drainStream(signals);

            int exit = proc.waitFor();
            if (exit != 0) {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 97),
                        StringDecoder.decode(new byte[]{}, 72) + Arrays.toString(args));
                return false;
            }
            return true;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        } catch (InterruptedException e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    /**
     * Reads with the platform default charset until end of stream. The reader is closed in every
     * case, which also closes the underlying stream.
     */
    private static void drainStream(final InputStream in) {

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String line = null;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        ZeusLogger.d(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 210) + line);
                    }
                } catch (IOException e) {
                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 86) + e);
                } finally {
                    FileDeleter.closeQuietly(bufferedReader);
                }
            }
        });
    }
}
