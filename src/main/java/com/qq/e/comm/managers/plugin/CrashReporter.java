/*
 * Forwards throwables to a static method found by reflection and caches that Method in a shared
 * static field after the first lookup. Any failure while wrapping, looking up or invoking sets a
 * shared flag that turns every later report into a no-op.
 */
package com.qq.e.comm.managers.plugin;

import obfuscated.runtime.support.codec.codec.Decoder;

import com.guard.text.decoding.StringDecoder;

import java.lang.reflect.Method;

public class CrashReporter {
  public static Method reportMethod;
  public static boolean disabled = false;

  /**
   * Looks up a static reporting method by reflection once and hands the throwable to it.
   */
  public static void reportThrowable(final Throwable throwable) throws Throwable {
    if (disabled) {
      return;
    }
    if (reportMethod == null) {
      Class<?> clazz = Class.forName(Decoder.decode(new byte[] {}, 108));
      reportMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[] {}, 144), Throwable.class);
      reportMethod.setAccessible(true);
    }
    // The null receiver relies on the looked-up method being static.
    reportMethod.invoke(null, throwable);
  }

  public static void report(final Throwable throwable, final String msg) {
    try {
      final Exception e1 = new Exception(StringDecoder.decode(new byte[] {}, 19) + msg, throwable);
      reportThrowable(e1);
    } catch (Throwable t) {
      // Errors are swallowed here, and the flag is never cleared in this class.
      disabled = true;
    }
  }
}
