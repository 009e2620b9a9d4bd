/*
 * Defers image loading until layout. A URL set on the view is loaded during the next onLayout
 * pass. It loads as an animated GIF when imageType equals defaultImageType, and otherwise goes
 * through the loader's transform and option steps. The URL is cleared once the request is issued,
 * so later layout passes do not reload it.
 */
package com.fenlatra;

import core.image.loader.ImageLoader;
import core.image.loader.ImageRequest;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class UrlImageView extends AppCompatImageView {

    /**
     * With this default of 1, setImageType(1) selects GIF loading; imageType starts at 0, so a URL
     * set without a type takes the non-GIF path.
     */
    public int defaultImageType = 1;

    public String imageUrl;

    public int imageType;

    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            ImageRequest request;
            if (imageType == defaultImageType) {
                request = ImageLoader.with(this).asGif().load(imageUrl);
            } else {
                request = ImageLoader.with(this).load(imageUrl).applyTransform().applyOptions();
            }
            request.into(this);
            imageUrl = null;
        }
    }

    /**
     * This only stores the URL; nothing loads until the view is laid out again, so setting a URL
     * on a view that is already laid out waits for the next layout pass.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
