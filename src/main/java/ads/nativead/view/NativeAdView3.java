/*
 * Builds a native ad view from one of two inflated layouts, chosen by the layout type that
 * adResponse reports. setupView must run first: it inflates the layout, binds the title,
 * call-to-action and description text, and looks up the views that the later calls use. After
 * that, either setImageViewParams or setMediaViewParams fills the media area with a background, a
 * mask overlay, the content and a bottom-right action bar. renderAd shows the close button, at
 * once or after a timeout, and starts a looping pulse animation. backgroundBitmap holds whichever
 * bitmap the view owns, so that closeAd can recycle it.
 */
package ads.nativead.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import imagecache.loader.ImageLoader2;
import ad.util.log.AppLog;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.banner.view.BaseAdView2;
import ad.util.crypto.string.StringCodec;
import com.dlsj.hojjdt.R;
import com.guard.text.codec.StringDecoder;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;
import com.app.reader.RatioFrameLayout;

public class NativeAdView3 extends BaseAdView2 {
    private static final String TAG = StringCodec.decode(new byte[]{}, 132);
    /**
     * Set by setImageViewParams (its own copy), by a successful image load, or by
     * setBackgroundBitmap; closeAd recycles it and clears it.
     */
    private Bitmap backgroundBitmap;
    private View rootView;
    /**
     * Holds 16 or 17 once setupLayout has run; formatCode reads it.
     */
    private int layoutMode;
    private int layoutResId;
    /**
     * Built in code rather than inflated, so setupView gives it the same id that the layout holder
     * uses as its close id.
     */
    private LinearLayout actionBar;
    private RatioFrameLayout mediaView;
    private TextView descriptionView;
    private TextView headlineView;
    private TextView ctaView;
    private ImageView closeButton;

    public NativeAdView3(@NonNull Context context, @NonNull NativeAdData data) {
        super(context, data);
    }

    /**
     * Static accessors let the anonymous listeners reach private and inherited fields; getAdData,
     * getAdInfo, getAdDataSource and getAdConfig all return the same adData.
     */
    public static View getRootView(NativeAdView3 adView) {
        return adView.rootView;
    }

    public static NativeAdData getAdData(NativeAdView3 adView) {
        return adView.adData;
    }

    public static ImageView getCloseButton(NativeAdView3 adView) {
        return adView.closeButton;
    }

    public static NativeAdData getAdInfo(NativeAdView3 adView) {
        return adView.adData;
    }

    private void populateMediaView(final RatioFrameLayout container, Bitmap bitmap) {
        // Child views are stacked in the order they are added, so the mask drawn after the image
        // always sits on top of it.
        if (bitmap != null) {
            ImageView originImg = createImageView(getContext(), bitmap);
            container.addView(originImg, new FrameLayout.LayoutParams(-1, -1));
            ImageView mask = new ImageView(getContext());
            mask.setScaleType(ImageView.ScaleType.FIT_XY);
            mask.setImageResource(R.drawable.bmq);
            container.addView(mask, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String source = getImageUrl();
            // With no bitmap and no URL, a plain background color is the only fill.
            if (TextUtils.isEmpty(source)) {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 110)));
            } else {
                // The placeholder image and the mask are added right away; the image is filled in
                // later, when the asynchronous load returns.
                final ImageView originImg2 = createImageView(getContext(), null);
                container.addView(originImg2, new FrameLayout.LayoutParams(-1, -1));
                ImageView mask2 = new ImageView(getContext());
                mask2.setScaleType(ImageView.ScaleType.FIT_XY);
                mask2.setImageResource(R.drawable.bmq);
                container.addView(mask2, new FrameLayout.LayoutParams(-1, -1));
                loadImage(source, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap2) {
                        AdSlot2 adSlot2 = NativeAdView3.getLoadListener(NativeAdView3.this);
                        // With no ad slot the callback only logs and leaves the placeholder empty.
                        if (adSlot2 == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 35));
                        } else if (bitmap2 == null) {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 57));
                            container.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[]{}, 179)));
                        } else {
                            AppLog.debug(StringCodec.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 206));
                            // Stored so that closeAd recycles the loaded bitmap as well.
                            NativeAdView3.this.backgroundBitmap = bitmap2;
                            originImg2.setImageBitmap(bitmap2);
                        }
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String description) {
                        AdSlot2 adSlot2 = NativeAdView3.getAdListener(NativeAdView3.this);
                        if (adSlot2 == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 144));
                        } else {
                            AppLog.debug(StringCodec.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 77) + description);
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 101)));
                        }
                    }
                });
            }
        }
        // Runs on every branch, so on the URL branch it logs before the load has finished.
        AppLog.debug(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 249));
    }

    private void setupLayout() {
        // For example, type 16 or 17 selects its own layout, while type 5 falls to the default
        // branch and is treated as 16.
        int type = this.adResponse.getLayoutType();
        switch (type) {
            case 16:
                this.layoutMode = 16;
                this.layoutResId = R.layout.bo1;
                break;
            case 17:
                this.layoutMode = 17;
                this.layoutResId = R.layout.i_g;
                break;
            default:
                // Unknown layout types fall back to layout 16.
                this.layoutMode = 16;
                this.adResponse.putParam(StringCodec.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 171));
                this.layoutResId = R.layout.bo1;
                break;
        }
        // Full width, wrap-content height, gravity 17 (center); the layout is inflated with no
        // parent, so these params are the ones that apply.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 17;
        addView(LayoutInflater.from(getContext()).inflate(this.layoutResId, null), layoutParams);
        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 215)));
        // Only works after addView, since the id is looked up inside the newly inflated layout.
        this.rootView = findViewById(R.id.aww);
    }

    // Inserts a decoded string into the middle of a four-character label when layout 16 is active.
    private String formatCode(String code) {
        // For example, "ABCD" in layout 16 becomes "AB", the decoded text, then "CD"; "ABC", any
        // text in layout 17, and null or empty input are all returned unchanged.
        if (!TextUtils.isEmpty(code) && code.length() == 4 && this.layoutMode == 16) {
            String result = code.substring(0, 2) + StringDecoder.decode(new byte[]{}, 199) + code.substring(2);
            return result;
        }
        return code;
    }

    public static AdSlot2 getAdListener(NativeAdView3 adView) {
        return adView.adResponse;
    }

    public static AdSlot2 getLoadListener(NativeAdView3 adView) {
        return adView.adResponse;
    }

    public static NativeAdData getAdDataSource(NativeAdView3 adView) {
        return adView.adData;
    }

    public static String formatText(NativeAdView3 adView, String text) {
        return adView.formatCode(text);
    }

    public static NativeAdData getAdConfig(NativeAdView3 adView) {
        return adView.adData;
    }

    public static Bitmap setBackgroundBitmap(NativeAdView3 adView, Bitmap bitmap) {
        adView.backgroundBitmap = bitmap;
        return bitmap;
    }

    private void setViewListener(final TextView ctaText) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each callback rewrites the call-to-action label only while adData has a non-empty call
        // to action, and always passes it through formatText, so layout 16 gets the same insertion
        // as in setupView.
        this.adData.setInteractionListener(new AdConstants.Listener() {
            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public void onTitleReady() {
                if (!TextUtils.isEmpty(NativeAdView3.this.adData.getCallToAction()) && ctaText != null) {
                    // Title-ready and description-ready swap in fixed texts, and a CTA change puts
                    // adData's own call to action back.
                    ctaText.setText(NativeAdView3.formatText(NativeAdView3.this, StringCodec.decode(new byte[]{}, 42)));
                }
            }

            @Override
            public void onDescriptionReady() {
                if (!TextUtils.isEmpty(NativeAdView3.this.adData.getCallToAction()) && ctaText != null) {
                    ctaText.setText(NativeAdView3.formatText(NativeAdView3.this, StringDecoder.decode(new byte[]{}, 106)));
                }
            }

            @Override
            public void onCtaChanged(int ctaType, String result) {
                if (!TextUtils.isEmpty(NativeAdView3.this.adData.getCallToAction()) && ctaText != null) {
                    ctaText.setText(NativeAdView3.formatText(NativeAdView3.this, NativeAdView3.this.adData.getCallToAction()));
                }
            }
        });
        // Stretches the child to the root view's size until it covers it.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast needs rootView's parent to supply FrameLayout params, and the same
                // params object is then set on the child as well.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) NativeAdView3.this.rootView.getLayoutParams();
                int fatherWidth = NativeAdView3.getRootView(NativeAdView3.this).getWidth();
                int fatherHeight = NativeAdView3.getRootView(NativeAdView3.this).getHeight();
                // The layout must contain this id, or the width lookup below throws.
                View child = NativeAdView3.getRootView(NativeAdView3.this).findViewById(R.id.kw4);
                int childWidth = child.getWidth();
                int childHeight = child.getHeight();
                // For example, with a parent of 1080x600 and a child of 1080x400, the height is
                // short, so the child is set to 1080x600 and the listener stays registered; on the
                // next pass the sizes match and it removes itself.
                if (childWidth < fatherWidth || childHeight < fatherHeight) {
                    layoutParams.width = fatherWidth;
                    layoutParams.height = fatherHeight;
                    child.setLayoutParams(layoutParams);
                    return;
                }
                NativeAdView3.getRootView(NativeAdView3.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdView3.this.closeAd();
            }
        });
    }

    @Override
    public void setupView() {
        String headline;
        String cta;
        // Must come first, because every findViewById below searches the layout it inflates.
        setupLayout();
        this.binderCallback = new LayoutHolder.Builder(this.rootView).setButtonId(R.id.w7u).setFooterId(R.id.u20).setCloseId(R.id.t2_).setIconId(R.id.ugm).setMessageId(R.id.y_);
        this.closeButton = (ImageView) findViewById(R.id.szf);
        this.actionBar = new LinearLayout(getContext());
        this.descriptionView = (TextView) findViewById(R.id.ugm);
        this.mediaView = (RatioFrameLayout) findViewById(R.id.u20);
        this.headlineView = (TextView) findViewById(R.id.y_);
        this.ctaView = (TextView) findViewById(R.id.w7u);
        this.actionBar.setOrientation(0);
        this.actionBar.setId(R.id.t2_);
        // The root, the media area, the call-to-action and, when present, the description go into
        // the inherited viewList.
        this.viewList.add(this.rootView);
        this.viewList.add(this.mediaView);
        this.viewList.add(this.ctaView);
        if (!TextUtils.isEmpty(this.adData.getTitle())) {
            headline = this.adData.getTitle();
        } else {
            headline = "";
        }
        if (!TextUtils.isEmpty(headline)) {
            this.headlineView.setText(headline);
        } else {
            // 4 is INVISIBLE, so a missing title still keeps its space in the layout.
            this.headlineView.setVisibility(4);
        }
        String callToAction = this.adData.getCallToAction();
        if (!TextUtils.isEmpty(callToAction)) {
            cta = callToAction;
        } else {
            // A null or empty call to action falls back to a fixed label, which still goes through
            // formatCode.
            cta = StringCodec.decode(new byte[]{}, 167);
        }
        this.ctaView.setText(formatCode(cta));
        // The null check lets a layout without this id still bind without error.
        if (this.descriptionView != null) {
            String subHead = !TextUtils.isEmpty(this.adData.getDescription()) ? this.adData.getDescription() : StringDecoder.decode(new byte[]{}, 165);
            this.descriptionView.setText(subHead);
            this.viewList.add(this.descriptionView);
        }
        setViewListener(this.ctaView);
        // Hidden until renderAd shows it.
        this.closeButton.setVisibility(4);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The recycled check and the reset to null make a second closeAd call do nothing to the
        // bitmap.
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
    }

    @Override
    public boolean isReady() {
        // Used as a side effect: it makes this view fill its parent, centered, and it always
        // reports ready.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void renderAd(BridgeHost host, String extra) {
        super.renderAd(host, extra);
        final int time = getTimeout(this.adResponse);
        if (time > 0) {
            // A Handler created with no arguments posts to the current thread's Looper, so this
            // call needs a looper thread; postDelayed reads the timeout in milliseconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeAdView3.getCloseButton(NativeAdView3.this).setVisibility(0);
                }
            }, time);
        } else {
            this.closeButton.setVisibility(0);
        }
        // The layout must contain this id, or the animators get a null target.
        View button = this.rootView.findViewById(R.id.wjv);
        AnimatorSet scaleSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, StringDecoder.decode(new byte[]{}, 122), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, StringCodec.decode(new byte[]{}, 128), 1.0f, 0.8f, 1.0f);
        // -1 is infinite repeat, set on each animator, so the button keeps pulsing from 1.0 to 0.8
        // and back once per 1000 ms.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        scaleSet.setDuration(1000L);
        scaleSet.play(scaleX).with(scaleY);
        // Kept in the inherited animator field.
        this.animator = scaleSet;
        scaleSet.start();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 216);
    }

    @Override
    public void setImageViewParams(Bitmap originBitmap) {
        ImageView originImg = new ImageView(getContext());
        originImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        originImg.setImageBitmap(originBitmap);
        originImg.setId(R.id.lxd);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1, -1);
        imageParams.gravity = 17;
        // The RGB_565 mutable copy is the bitmap that closeAd recycles, so the caller's bitmap is
        // never recycled here; if the copy fails and returns null, populateMediaView falls back to
        // the URL branch.
        this.backgroundBitmap = originBitmap.copy(Bitmap.Config.RGB_565, true);
        populateMediaView(this.mediaView, this.backgroundBitmap);
        // Stacking order is: blurred-style copy, mask, the fit-center original, then the action
        // bar.
        this.mediaView.addView(originImg, imageParams);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 85 is BOTTOM plus RIGHT, which pins the action bar to the bottom-right corner.
        layoutParams.gravity = 85;
        // actionBar is one instance, so only one of setImageViewParams and setMediaViewParams may
        // run, and only once; a second add of the same view throws.
        this.mediaView.addView(this.actionBar, layoutParams);
        setGGLogo(this.actionBar);
    }

    @Override
    public void setMediaViewParams(View videoView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        this.mediaView.setRatio(1.6F);
        AppLog.debug(StringCodec.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 57) + 1.6F);
        // The logo bitmap fills the background; if it is null, the image URL is tried instead.
        populateMediaView(this.mediaView, this.adData.getLogoBitmap());
        // A ConstraintLayout video view keeps the layout params it already carries, while any
        // other view is forced to fill the area and stay centered.
        if (videoView instanceof ConstraintLayout) {
            this.mediaView.addView(videoView);
        } else {
            this.mediaView.addView(videoView, params);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        this.mediaView.addView(this.actionBar, layoutParams);
        setGGLogo(this.actionBar);
    }
}
