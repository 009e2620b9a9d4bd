// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.store.StringCodec: makes text safe to carry in
// the query of a content URI between processes, and reads it back.
package com.bytedance.sdk.component.ei.s.vf.store;

import android.net.Uri;

public class StringCodec {
    public static String encode(Object value) { return value == null ? null : Uri.encode(String.valueOf(value)); }
    public static String decode(String value) { return value == null ? null : Uri.decode(value); }
}
