/*
 * Shows an image-style native ad: a media frame with an optional cover image, plus a separately
 * inflated bottom bar holding title, description, icon and action button filled from adData.
 * setupView must run before either set method, since both write into views it finds.
 * setImageViewParams keeps an RGB_565 copy of the bitmap in cachedBitmap and fills the media frame
 * with it center-cropped under a decoration overlay, then lays the original on top.
 * setMediaViewParams instead adds a supplied media view and loads the icon from its URL.
 */
package ads.nativead.view;

import com.bumptech.glide.Glide;
import ad.banner.view.BaseAdView2;
import ad.util.log.AppLog;
import imagecache.loader.ImageLoader2;
import ads.text.codec.internal.decoder.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.textkit.core.codec.StringDecoder;
import com.dlsj.hojjdt.R;
import com.app.reader.RatioFrameLayout;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

public class ImageAdView extends BaseAdView2 {

    private static final String TAG = ImageAdView.class.getSimpleName();

    private View rootView;
    private RatioFrameLayout mediaView;
    private ImageView iconView;
    private ImageView coverView;
    private View.OnClickListener clickListener;
    private RelativeLayout bottomView;
    /**
     * Bitmap this view recycles on close: either the RGB_565 copy from setImageViewParams or a
     * bitmap delivered by the async load.
     */
    private Bitmap cachedBitmap;

    public ImageAdView(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Fills the container in one of three ways: with a given bitmap, center-cropped; otherwise
     * with an empty image loaded asynchronously from getImageUrl; otherwise, with no URL, with a
     * plain background color. The first two also add the decoration overlay.
     */
    private void populateMediaContainer(final RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            final ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 添加装饰图
            ImageView imageDecoration = new ImageView(getContext());
            // Added after the image so the frame draws the decoration on top of it, stretched to
            // the full frame.
            imageDecoration.setScaleType(ImageView.ScaleType.FIT_XY);
            imageDecoration.setImageResource(R.drawable.bmq);
            container.addView(imageDecoration, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // Created empty so it holds its place while the load runs; the success callback
                // fills it later.
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                container.addView(imageView, params);

                // 添加装饰图
                ImageView imageDecoration = new ImageView(getContext());
                imageDecoration.setScaleType(ImageView.ScaleType.FIT_XY);
                imageDecoration.setImageResource(R.drawable.bmq);
                container.addView(imageDecoration, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String msg) {
                        // If adResponse is null when the load fails, it only logs and leaves the
                        // container untouched.
                        if (adResponse == null) {
                            AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 122), TextDecoder.decode(new byte[]{}, 240));
                            return ;
                        }
                        AppLog.debug(TAG, TextDecoder.decode(new byte[]{}, 145) + msg);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 66)));
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        if (adResponse == null) {
                            AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 241));
                            return ;
                        }
                        // A successful load with no bitmap is handled like a failure: the
                        // container gets a background color.
                        if (bitmap == null) {
                            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 68));
                            container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 103)));
                            return;
                        }
                        AppLog.debug(TAG, TextDecoder.decode(new byte[]{}, 51));
                        // Kept in cachedBitmap so closeAd can recycle the loaded bitmap as well.
                        cachedBitmap = bitmap;
                        imageView.setImageBitmap(cachedBitmap);
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 60)));
            }
        }
        AppLog.debug(TAG, TextDecoder.decode(new byte[]{}, 90));
    }

    @Override
    public void setupView() {
        rootView = View.inflate(getContext(), R.layout.zkj, null);
        binderCallback = new LayoutHolder.Builder(rootView)
                .setFooterId(R.id.e0p);
        mediaView = rootView.findViewById(R.id.e0p);
        coverView = rootView.findViewById(R.id.gqw);

        // The bottom bar is inflated on its own and never added to this view by this class;
        // getBottomView hands it out, and its title, description and button text are filled right
        // away.
        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.vjg, null);
        final TextView textView = bottomView.findViewById(R.id.ux9);
        iconView = bottomView.findViewById(R.id.km6);
        binderCallback.setIconId(R.id.ux9);
        final TextView subTitleView = bottomView.findViewById(R.id.h1d);
        binderCallback.setMessageId(R.id.h1d);
        final TextView actionButton = bottomView.findViewById(R.id.bnm);
        binderCallback.setButtonId(R.id.bnm);
        binderCallback.setFooterId(R.id.e0p);

        textView.setText(adData.getTitle());
        subTitleView.setText(adData.getDescription());
        actionButton.setText(adData.getButtonText());

        viewList.add(textView);
        viewList.add(subTitleView);
        viewList.add(actionButton);

        // The cover is optional; without a cover bitmap the cover view keeps whatever the layout
        // gives it.
        if (adData.getCoverBitmap() != null) {
            coverView.setImageBitmap(adData.getCoverBitmap());
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
    }

    @Override
    public void closeAd() {
        // adResponse is dereferenced for the log, so closeAd expects it to be set.
        AppLog.debugMessage(TAG, TextDecoder.decode(new byte[]{}, 105) + adResponse.getAdId());
        super.closeAd();
        // Recycled after the base close and only if still live, then cleared so a second close
        // does nothing. The bitmap passed to setImageViewParams is never recycled here.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 108);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.lxd);
        // The same bitmap also becomes the bottom bar's icon.
        iconView.setImageBitmap(bitmap);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // For example, a 120x400 bitmap is shown at 120x400, centered, since one side is under 150
        // px; a 300x300 bitmap fills the frame and is fitted inside it.
        if (width < 150.0F || height < 150.0F) {
            // 小图按原尺寸显示
            params.width = width;
            params.height = height;
        }

        // RGB_565 drops alpha and uses two bytes per pixel instead of four for ARGB_8888. If copy
        // returns null, populateMediaContainer takes its URL path instead.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        populateMediaContainer(mediaView, cachedBitmap);
        // Added last so the fitted original sits above the cropped copy and its decoration.
        mediaView.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The icon is loaded only when an icon URL is present; otherwise the icon view keeps its
        // layout content.
        if (!TextUtils.isEmpty(adData.getIconUrl())) {
            Glide.with(view.getContext())
                    .load(adData.getIconUrl())
                    .into(iconView);
        }
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

}
