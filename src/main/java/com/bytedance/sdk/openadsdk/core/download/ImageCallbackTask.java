/*
 * Delivers a finished image load to ImageCardPresenter, forwarding the rounded bitmap and the
 * identifiers stored on the originating ImageCallback.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.graphics.Bitmap;

import com.guard.text.decoding.TextDecoder;
import com.bytedance.sdk.openadsdk.core.download.ui.card.ImageCardPresenter;

public class ImageCallbackTask implements Runnable {
    public final ImageCallback callback;
    public final boolean installed;
    public final Bitmap roundedBitmap;

    public ImageCallbackTask(ImageCallback callback, boolean installed, Bitmap roundedBitmap) {
        this.callback = callback;
        this.installed = installed;
        this.roundedBitmap = roundedBitmap;
    }

    @Override
    public void run() {
        // The install flag becomes 1 when installed and 2 otherwise. The index is the one given
        // when the load was requested, which on the show path is the hash code of adId.
        ImageCardPresenter.present(
                callback.tag,              
                callback.imgUrl,           
                callback.codeId,           
                TextDecoder.decode(new byte[]{}, 4),               
                callback.index,            
                installed ? 1 : 2, 
                roundedBitmap,             
                callback.adId,             
                callback.extra,            
                callback.sessionId         
        );
    }
}
