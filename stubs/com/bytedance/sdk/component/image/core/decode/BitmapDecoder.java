// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.decode.BitmapDecoder: decodes an image's
// bytes to a bitmap; only the members its callers use.
package com.bytedance.sdk.component.image.core.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
    public Bitmap decode(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
