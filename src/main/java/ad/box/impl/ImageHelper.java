package ad.box.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import com.app.feed.base.AdConstants;
import imagecache.loader.ImageLoader2;

/** Fetches the picture of a loaded native ad ahead of its show, so that its template draws at once. */
public final class ImageHelper {
    private ImageHelper() {
    }

    public static void loadImage(AdSlot2 slot) {
        final AdConstants ad = AdManager2.getInstance().findRequest(slot);
        if (ad == null || TextUtils.isEmpty(ad.getImageUrl())) {
            return;
        }
        ImageLoader2.getShared().loadImage(AdManager2.getInstance().getApplication(), ad.getImageUrl(),
                new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        ad.setBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                    }
                });
    }
}
