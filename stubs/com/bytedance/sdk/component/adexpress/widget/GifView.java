// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.widget.GifView: an image view the template
// engine hands animated image bytes to; here it shows their first frame as a still bitmap.
package com.bytedance.sdk.component.adexpress.widget;

import android.graphics.BitmapFactory;

public class GifView extends android.widget.ImageView {
    public GifView(android.content.Context context) { super(context); }

    public void setImageData(byte[] data, boolean loop) {
        setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
