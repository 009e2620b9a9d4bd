/*
 * Holds the package name and a key built from it as shared static strings. Loading the class sets
 * a default name and builds the key from it; refreshPackageName then uses the name from
 * ContextHolder and rebuilds the key, but only when a context is available.
 */
package com.bytedance.sdk.component.storage;

import obfuscation.runtime.strings.codec.bytes.Decoder;

import android.content.Context;

import com.obfuscation.text.decoder.StringDecoder;
import ad.text.format.TextHelper;

public class PackageConfig {

  public static String packageName = Decoder
      .decode(new byte[] {}, 25);
  public static String packageKey;

  // Replaces the default name with the real package name once a context is available
  public static void refreshPackageName() {
    Context mContext = ContextHolder.getContext();
    if (mContext != null) {
      packageName = mContext.getPackageName();
      packageKey = TextHelper.appendBytesOnly(new byte[] {}, 124,
          new StringBuilder(Decoder
                  .decode(new byte[] {}, 185))
              .append(packageName));
    }
  }

  static {
    // Runs after the packageName initializer because static initializers execute in textual order,
    // so the key is first built from the default name.
    packageKey = TextHelper.appendBytesToString(new byte[] {}, 125,
            new StringBuilder(StringDecoder
                    .decode(new byte[] {}, 85))
                .append(packageName));
    refreshPackageName();
  }

}
