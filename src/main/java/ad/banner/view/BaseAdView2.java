/*
 * Turns a NativeAdData into displayed ad content for subclasses of BaseAdView. It uses a media
 * view if there is one, then a preview bitmap, then the first usable image URL, which it loads
 * asynchronously. Once content is placed it sets the inherited closed flag, which showAdInternal
 * requires before it shows anything. registerView then binds the ad data to the layout from
 * binderCallback, and renderAd reports the response and hands the view to a BridgeHost or to
 * AdManager2. The download-label and logo helpers fill views that subclasses supply.
 */
package ad.banner.view;

import sdk.base.core.util.display.DensityUtil;
import imagecache.loader.ImageLoader2;
import ad.util.log.AppLog;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.text.codec.core.decode.TextDecoder;
import ad.text.format.core.TextAppender;
import com.welvoro.device.DeviceUtils;
import com.dlsj.hojjdt.R;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;
import com.app.feed.base.AdConstants;
import com.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseAdView2 extends BaseAdView {

    public BaseAdView2(@NonNull Context context, NativeAdData adData) {
        this(context, null, adData);
    }

    public BaseAdView2(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adData) {
        this(context, attrs, 0, adData);
    }

    /**
     * When the superclass reports isReady, resource setup starts at once with a null host. A later
     * successful image load therefore renders through AdManager2 rather than through a BridgeHost.
     */
    public BaseAdView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adData) {
        super(context, attrs, defStyleAttr, adData);
        if (isReady()) {
            setAdResources(null);
        }
    }

    /**
     * The result arrives only through the callback, not as a return value, and uses the loader's
     * shared instance with this view's context.
     */
    public void loadImage(String url, ImageLoader2.LoadCallback callback) {
        ImageLoader2.getShared().loadImage(getContext(), url, callback);

    }

    /**
     * Returns the first non-empty entry of the image URL list, so ["", "b"] gives "b". A null,
     * empty or all-empty list falls through to the fallback URL, and null adData gives null.
     */
    public String getImageUrl() {
        if (adData != null) {
            List<String> imageUrls = adData.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                for (String e : imageUrls) {
                    if (!TextUtils.isEmpty(e)) {
                        return e;
                    }
                }
            }
            return adData.getFallbackImageUrl();
        }
        return null;
    }


    /**
     * Any negative stored value becomes the default of 1000, so -1 gives 1000, while 0 and
     * positive values pass through unchanged.
     */
    public int getTimeout(AdSlot2 task) {
        int timeout = task.getIntValue(TextDecoder.decode(new byte[]{}, 216));
        return timeout < 0 ? 1000 : timeout;
    }

    @Override
    public void renderAd(BridgeHost host, String event) {
        if (adResponse != null) {
            // prepare and reset run on every render before the status is checked. Status -1 marks
            // an invalid response, which is reported as INVALID_STATE with a response parameter
            // and the request id instead of a normal report.
            adResponse.prepare();
            adResponse.reset();
            if (adResponse.getStatus() != -1) {
                // report unless one of the checked parameters holds its excluded value
                if (!TextDecoder.decode(new byte[]{}, 76).equalsIgnoreCase(adResponse.getParam(TextDecoder.decode(new byte[]{}, 146))) &&
                        !StringDecoder.decode(new byte[]{}, 22).equalsIgnoreCase(adResponse.getParam(TextDecoder.decode(new byte[]{}, 240))) &&
                        !TextDecoder.decode(new byte[]{}, 96).equalsIgnoreCase(adResponse.getParam(StringDecoder.decode(new byte[]{}, 12))) &&
                        !StringDecoder.decode(new byte[]{}, 125).equalsIgnoreCase(adResponse.getParam(StringDecoder.decode(new byte[]{}, 45))) &&
                        !TextDecoder.decode(new byte[]{}, 107).equalsIgnoreCase(adResponse.getParam(TextDecoder.decode(new byte[]{}, 145)))
                ) {
                    adResponse.report();
                }
            } else {
                AdSlot2.reportError(adResponse.getParam(TextDecoder.decode(new byte[]{}, 227)), AdSlot2.AdErrorCode.INVALID_STATE, adResponse.getRequestId());
            }

        }
        // Showing is attempted even when adResponse is null. A given host takes priority over the
        // AdManager2 singleton, and any exception from either is logged and swallowed, so renderAd
        // never throws to its caller.
        try {
            if (host != null) {
                host.showView(this, event);
            } else {
                AdManager2.getInstance().showAd(this, event);
            }

        } catch (Exception e) {
            AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 112), e);
        }
    }

    @Override
    public void showAdInternal(BridgeHost host) {
        // When closed is false the call does nothing; the asynchronous image path later registers
        // and renders on its own.
        if (closed) {
            if (binderCallback != null) {
                // Registration comes before rendering so the ad data is bound to the freshly built
                // holder by the time it is shown.
                registerView(binderCallback.build());
            }
            renderAd(host, getAdType());
        }
    }

    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setTag(TextDecoder.decode(new byte[]{}, 29));
        // Without a bitmap the view gets a solid background color in place of an image; the tag is
        // set in either case.
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        } else {
            img.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 32)));
        }
        return img;
    }

    @Override
    public void registerView(LayoutHolder holder) {
        try {
            //尝试注册render和view
            adData.attachView(holder, viewList, (FrameLayout.LayoutParams) holder.getView().getLayoutParams());
        } catch (Exception e) {
            AppLog.debugFailure(TextDecoder.decode(new byte[]{}, 10), TextDecoder.decode(new byte[]{}, 234), e);
        }
        // Separate try blocks keep a failure in attaching from stopping the add-to-parent step,
        // and the reverse.
        try {
            adData.addToParent((ViewGroup) holder.getView(), viewList, holder.getView().getLayoutParams());
        } catch (Exception e) {

            AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 105), TextDecoder.decode(new byte[]{}, 99), e);
        }
    }

    @Override
    public void setAdResources(BridgeHost host) {

        // Only the URL branch is asynchronous; the media and preview branches finish before this
        // method returns.
        View mediaView = adData.getMediaView();
        // An Android view can have only one parent, so the media view is detached from any earlier
        // parent before it is placed again.
        if (mediaView != null) {
            //添加视频
            if (mediaView.getParent() != null)
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            closed = true;
            setMediaViewParams(mediaView);
        } else {
            final String url = getImageUrl();
            if (adData.getPreviewImage() != null) {
                closed = true;
                setImageViewParams(adData.getPreviewImage());
            } else if (TextUtils.isEmpty(url)) {
                // With no media, no preview and no URL there is nothing to show. A valid response
                // logs an event, status -1 reports IMAGE_FAILED, and closed stays false so
                // showAdInternal will not render.
                if (adResponse.getStatus() != -1)
                    adResponse.reportEvent(StringDecoder.decode(new byte[]{}, 155), TextDecoder.decode(new byte[]{}, 31), "", "");
                else
                    AdSlot2.reportError(adResponse.getParam(TextDecoder.decode(new byte[]{}, 86)), AdSlot2.AdErrorCode.IMAGE_FAILED, adResponse.getRequestId());
                return;
            } else {
                // The callback captures host, so the render after loading goes to the same
                // destination that setup was called with.
                loadImage(url, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // adResponse can be cleared while the load is pending; the result is then
                        // only logged and dropped.
                        if (adResponse == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 103), TextDecoder.decode(new byte[]{}, 149));
                            return;
                        }
                        if (bitmap != null) {
                            // A recycled bitmap cannot be drawn, so it is reported and the view
                            // stays not ready.
                            if (bitmap.isRecycled()) {
                                adResponse.reportEvent(TextDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 171), "", "");
                                return;
                            }
                            // Storing the bitmap on adData is also what lets setGGLogo size its
                            // logo image from it later.
                            adData.setBitmap(bitmap);
                            closed = true;
                            setImageViewParams(bitmap);
                            // Unlike the synchronous branches, this path registers and renders by
                            // itself instead of waiting for showAdInternal.
                            if (binderCallback != null) {
                                registerView(binderCallback.build());
                            }
                            renderAd(host, getAdType());
                        } else {
                            adResponse.reportEvent(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 204), "", "");
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        if (adResponse == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 223), TextDecoder.decode(new byte[]{}, 188));
                            return;
                        }
                        // A failed load is reported the same way as a missing URL: an event for a
                        // valid response, IMAGE_FAILED for status -1.
                        if (adResponse.getStatus() != -1)
                            adResponse.reportEvent(StringDecoder.decode(new byte[]{}, 228), error, "", "");
                        else
                            AdSlot2.reportError(adResponse.getParam(TextDecoder.decode(new byte[]{}, 125)), AdSlot2.AdErrorCode.IMAGE_FAILED, adResponse.getRequestId());
                    }
                });
            }
        }
    }


    /**
     * A null TextView turns every callback into a no-op. Progress is shown as the number followed
     * by a fixed suffix, and on error the ad description replaces the text only when it is
     * non-empty.
     */
    public void setDownloadListener(final TextView textView) {
        adData.setDownloadProgressListener(new AdConstants.DownloadListener() {
            @Override
            public void onStart() {
                if (textView != null) {
                    textView.setText(TextDecoder.decode(new byte[]{}, 11));
                }
            }

            @Override
            public void onFinish() {
                if (textView != null) {
                    textView.setText(TextDecoder.decode(new byte[]{}, 144));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (textView != null) {
                    StringBuilder builder = new StringBuilder();
                    TextAppender.appendWithValue(new byte[]{}, 238, builder, progress);
                    textView.setText(builder.append(StringDecoder.decode(new byte[]{}, 177)).toString());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (textView != null && !TextUtils.isEmpty(adData.getDescription())) {
                    textView.setText(adData.getDescription());
                }
            }
        });
    }

    public void setGGLogo(LinearLayout llLogoParent) {
        try {
            // The source is lower-cased before the match, and a match skips both the title and the
            // logo.
            if (adResponse != null && adResponse.getSource().toLowerCase().contains(TextDecoder.decode(new byte[]{}, 160))) {
                return;
            }
            if (adData == null) {
                return;
            }
            // The title label is added before the logo, so it comes first in the LinearLayout.
            if (!TextUtils.isEmpty(adData.getTitle())) {
                TextView textView = new TextView(getContext());
                textView.setId(R.id.ad_title_text);
                textView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 227)));
                textView.setText(adData.getTitle());
                textView.setPadding(DensityUtil.dipToPx(getContext(), 5.0F), 0, DensityUtil.dipToPx(getContext(), 5.0F), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(10F);
                textView.setText(adData.getTitle());
                llLogoParent.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            String manufacturer = DeviceUtils.getManufacturer();
            int logoHeight = DensityUtil.dipToPx(getContext(), 15.0F);
            int logoWidth;
            if (adData.getBitmap() != null) {
                // The width keeps the bitmap's aspect ratio at the fixed height. With logoHeight
                // 45px, a 200x100 bitmap gives 200*45/100 = 90px, and integer division truncates
                // any remainder.
                logoWidth = adData.getBitmap().getWidth() * logoHeight / adData.getBitmap().getHeight();
            } else {
                logoWidth = DensityUtil.dipToPx(getContext(), 30.0F);
            }
            if (adData.getBitmap() != null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setId(R.id.ad_logo);
                imageView.setImageBitmap(adData.getBitmap());
                llLogoParent.addView(imageView, new LinearLayout.LayoutParams(logoWidth, logoHeight));

            } else {
                String logoText = TextDecoder.decode(new byte[]{}, 247);
                // The label text depends on whether the manufacturer string contains a given
                // value.
                if (!manufacturer.contains(TextDecoder.decode(new byte[]{}, 251))) {
                    logoText = StringDecoder.decode(new byte[]{}, 108);
                }
                TextView logo = new TextView(getContext());
                logo.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 96)));
                logo.setText(logoText);
                logo.setPadding(DensityUtil.dipToPx(getContext(), 5.0F), 0, DensityUtil.dipToPx(getContext(), 5.0F), 0);
                logo.setGravity(Gravity.CENTER);
                logo.setTextColor(Color.WHITE);
                logo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F);
                logo.setSingleLine(true);
                logo.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtil.dipToPx(getContext(), 30.0F), logoHeight));
                logo.setId(R.id.ad_logo);
                // The params passed to addView replace those set on the label just above; in this
                // branch logoWidth is 30dp.
                llLogoParent.addView(logo, new LinearLayout.LayoutParams(logoWidth, logoHeight));
            }
        } catch (Throwable e) {
            // Any Throwable, such as one from a null source or manufacturer, is printed and
            // logged, so setting up the logo never breaks the view.
            e.printStackTrace();
            AppLog.debugFailure(TextDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 111), e);
        }
    }


}
