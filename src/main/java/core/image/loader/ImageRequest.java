package core.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** One image request of ImageLoader, over Glide's request builder. */
public final class ImageRequest {
    private final RequestBuilder<?> builder;

    ImageRequest(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(builder.load(url));
    }

    /** Crops the picture to fill the view. */
    public ImageRequest applyTransform() {
        return new ImageRequest(builder.centerCrop());
    }

    /** Keeps the fetched and the decoded picture in the disk cache. */
    public ImageRequest applyOptions() {
        return new ImageRequest(builder.diskCacheStrategy(DiskCacheStrategy.ALL));
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
