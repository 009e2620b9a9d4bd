/*
 * Builds and shows a native ad view whose layout depends on the slot's template type. Types 9, 10
 * and 11 get a small frame that holds the ad's own view and a close image. Every other type
 * inflates a layout with a title, a description, a call-to-action and an optional info row with
 * three buttons. setupView builds the layout and binds clicks. setImageViewParams or
 * setMediaViewParams then fills the media container, and both finish by adding the label and logo
 * strip to the bottom bar. isReady sizes the view from the template type, showAd uses its answer
 * to pick a render path, renderAd pulses the call-to-action, and closeAd releases the kept bitmap.
 */
package ads.nativead.view;

import ad.util.log.AppLog;
import static ad.text.cipher.StringCipher.decode;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.banner.view.BaseAdView2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import com.common.text.codec.StringDecoder;
import com.app.reader.RatioFrameLayout;
import com.welvoro.device.DeviceUtils;
import com.dlsj.hojjdt.R;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;
import imagecache.loader.ImageLoader2;
import net.jalvovia.client.request.DisplayUtil;
import net.jalvovia.client.request.LogHub;

public class NativeAdView6 extends BaseAdView2 {
    private ViewGroup rootView;

    private TextView titleView;

    private TextView infoTitleView;
    private TextView sponsorView;
    private TextView footerView;
    private TextView headlineView;
    private TextView ctaView;
    private TextView linkButton;
    private TextView secondaryButton;
    private TextView tertiaryButton;

    private ImageView closeButton;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap from a successful
     * image load; closeAd recycles it and clears the field.
     */
    private Bitmap backgroundBitmap;
    private LinearLayout bottomBar;
    private RatioFrameLayout mediaContainer;
    /**
     * Read from the slot in setupView before any other method uses it; 9, 10 and 11 select the
     * icon-only layout, 4 selects the full-width action view, and isReady maps each value to a
     * height.
     */
    public int templateType;
    /**
     * The pixel height isReady derives from the template's dp height and applies as this view's
     * layout height.
     */
    public int heightPx;
    private final String presetText = decode(new byte[]{}, 208);

    public NativeAdView6(Context context, NativeAdData adController) {
        super(context, adController);
    }

    /**
     * 通用的点击上报方法
     */
    private void reportMediaClick(View view) {
        // Reports a click of the media kind through the ad data, passing the clicked view along.
        adData.trackEvent(AdConstants.ClickTarget.Kind.MEDIA, view);
    }

    private void populateViews() {
        // Inflated without a parent, so the layout params come from the addView call below; the
        // findViewById lookups that follow only work once it is attached to this view.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ki2, null);

        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = (TextView) findViewById(R.id.xz8);
        headlineView = (TextView) findViewById(R.id.m9g);
        closeButton = (ImageView) findViewById(R.id.n5e);
        // Keeps the close image drawn above its siblings in its parent.
        closeButton.bringToFront();
        bottomBar = (LinearLayout) findViewById(R.id.t2_);
        mediaContainer = (RatioFrameLayout) findViewById(R.id.u20);
        View adChoicesView = findViewById(R.id.hrf);
        //绑定点击相关
        binderCallback = new LayoutHolder.Builder(rootView).setFooterId(R.id.u20).setCloseId(R.id.t2_);
        //设置按钮文字内容
        String ctaLabelText = StringDecoder.decode(new byte[]{}, 152);
        // The builder set up above uses the media container as footer and the bottom bar as close
        // target; the decoded default label stays unless the ad supplies a non-empty
        // call-to-action text.
        if (!TextUtils.isEmpty(adData.getCtaLabel())) {
            ctaLabelText = adData.getCtaLabel();
        }
        //设置标题
        if (!TextUtils.isEmpty(adData.getHeadline())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(adData.getHeadline());
        } else {
            titleView.setVisibility(GONE);
        }
        //设置副标题
        if (!TextUtils.isEmpty(adData.getDescription())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(adData.getDescription());
        } else {
            headlineView.setVisibility(GONE);
        }

        //标题为空时显示默认标题
        if (TextUtils.isEmpty(adData.getHeadline())) {
            // When the headline is empty the title is made visible again with a fallback text, so
            // after this block the title view is always visible, whatever the branch above chose.
            titleView.setVisibility(VISIBLE);
            titleView.setText(StringDecoder.decode(new byte[]{}, 210));
        }

        ViewGroup.LayoutParams adChoicesLayout = adChoicesView.getLayoutParams();
        // Template 4 uses the action view wca and stretches the ad-choices view to full width,
        // while all other templates use w7u with wrap width; the chosen id is also registered as
        // the button id, so click binding targets the same view that gets the label.
        if (templateType == 4) {
            ctaView = (TextView) findViewById(R.id.wca);
            binderCallback.setButtonId(R.id.wca);
            adChoicesLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ctaView = (TextView) findViewById(R.id.w7u);
            binderCallback.setButtonId(R.id.w7u);
            adChoicesLayout.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ctaView.setVisibility(VISIBLE);
        ctaView.setText(ctaLabelText);

        adChoicesView.setLayoutParams(adChoicesLayout);

        String sourceName = adResponse.getSourceName();
        // Only when the source name equals a decoded constant does the close image get an
        // align-parent-right rule; the cast expects the close image to sit inside a
        // RelativeLayout.
        if (!TextUtils.isEmpty(sourceName) && decode(new byte[]{}, 115).equals(sourceName)) {
            ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
            RelativeLayout.LayoutParams closeLayout = (RelativeLayout.LayoutParams) closeParams;
            closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }

    }

    private void reportCtaClick(View view) {
        // Reports a click of the call-to-action kind, passing the clicked view along.
        adData.trackEvent(AdConstants.ClickTarget.Kind.CTA, view);
    }

    /**
     * 通用的关闭上报方法
     */
    private void reportCloseClick(View view) {
        adData.trackEvent(AdConstants.ClickTarget.Kind.CLOSE, view);
    }

    /**
     * Must run after a layout builder, since it reads closeButton and ctaView, which only those
     * builders assign.
     */
    private void bindClickListeners() {

        //关闭按钮点击
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Goes through this class's closeAd, so a tap on the close image also recycles
                    // the kept bitmap.
                    closeAd();

                }
            });
        }

        //其他事件
        setOnClickListener(new View.OnClickListener() {
            // Setting a listener makes the whole view clickable; this one takes no action on the
            // tap.
            @Override
            public void onClick(View v) {
            }
        });

        //业务地址点击
        if (ctaView != null) {
            // The icon-only layout never assigns ctaView, so for templates 9 to 11 this step is
            // skipped.
            setDownloadListener(ctaView);
        }
    }

    /**
     * Fills the container in one of three ways. A given bitmap becomes a center-cropped image.
     * Without one, an image URL, if present, gets an empty image view that an asynchronous load
     * fills later. With neither, the container is painted a decoded color. The first two paths add
     * the bmq frame after the image, so the frame is drawn on top; the log at the end runs on
     * every path.
     */
    private void setupMediaImage(RatioFrameLayout videoHolder, Bitmap mediaBitmap) {
        if (mediaBitmap != null) {
            AppLog.debugTraced(decode(new byte[]{}, 226), decode(new byte[]{}, 13));
            int bmpWidth = mediaBitmap.getWidth();
            int bmpHeight = mediaBitmap.getHeight();

            ImageView imageView = createImageView(getContext(), mediaBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoHolder.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView imgBackground = new ImageView(getContext());
            imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
            imgBackground.setImageResource(R.drawable.bmq);
            videoHolder.addView(imgBackground, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {

            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                AppLog.debugTraced(decode(new byte[]{}, 26), decode(new byte[]{}, 208));
                // Created empty; the load callback below sets its bitmap once the download
                // succeeds.
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams flMargin = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flMargin.gravity = Gravity.CENTER;
                videoHolder.addView(imageView, flMargin);

                ImageView imgBackground = new ImageView(getContext());
                imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                imgBackground.setImageResource(R.drawable.bmq);
                videoHolder.addView(imgBackground, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                //图片
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String error) {
                        // The callback may run after the view has lost its slot, so it checks
                        // first and only logs when the slot is gone; getAdInfo and getAdData both
                        // read the same adResponse field.
                        if (getAdInfo(NativeAdView6.this) == null) {
                            AppLog.debugMessage(decode(new byte[]{}, 80), decode(new byte[]{}, 15));
                            return;
                        }
                        AppLog.debug(decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 192) + error);
                        // On a failed load the container shows a solid decoded color instead of
                        // the image.
                        videoHolder.setBackgroundColor(Color.parseColor(decode(new byte[]{}, 14)));
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        if (getAdData(NativeAdView6.this) == null) {
                            AppLog.debugMessage(decode(new byte[]{}, 243), decode(new byte[]{}, 106));
                            return;
                        }
                        // A success with no bitmap is treated like a failure and paints the
                        // fallback color.
                        if (bitmap == null) {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 73));
                            videoHolder.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 43)));
                            return;
                        }

                        AppLog.debug(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 211));
                        // Stored in the field first and then read back, so the image shows exactly
                        // the bitmap that closeAd will later recycle.
                        setBackgroundBitmap(NativeAdView6.this, bitmap);
                        imageView.setImageBitmap(getBackgroundBitmap(NativeAdView6.this));

                    }

                });
            } else {
                AppLog.debugTraced(decode(new byte[]{}, 13), decode(new byte[]{}, 63));
                // No bitmap and no URL: the container only gets a solid color.
                videoHolder.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 242)));
            }
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 25));
    }

    /**
     * Runs only for the full layout. When the title is empty the info row is left as inflated and
     * only a log is written. Any throwable, such as a missing view or a null ROM string, is caught
     * and logged, so a failure here does not stop setupView.
     */
    private void setupTextAndButtons() {
        try {
            String title = adData.getTitle();
            if (!TextUtils.isEmpty(title)) {
                String roomType = DeviceUtils.getRomType();
                AppLog.debugTraced(decode(new byte[]{}, 11), decode(new byte[]{},158) + roomType);
                String button1 = StringDecoder.decode(new byte[]{}, 96);
                String button2 = StringDecoder.decode(new byte[]{}, 225);
                String button3 = StringDecoder.decode(new byte[]{}, 90);

                // A ROM type that contains the decoded marker swaps all three button labels for a
                // second set.
                if (roomType.contains(decode(new byte[]{}, 38))) {
                    button2 = StringDecoder.decode(new byte[]{}, 164);
                    button1 = decode(new byte[]{}, 180);
                    button3 = StringDecoder.decode(new byte[]{}, 185);
                }
                RelativeLayout infoLayout = (RelativeLayout) findViewById(R.id.pow);
                infoTitleView = (TextView) findViewById(R.id.q7_);
                sponsorView = (TextView) findViewById(R.id.ns5);
                footerView = (TextView) findViewById(R.id.u3u);
                linkButton = (TextView) findViewById(R.id.fmx);
                secondaryButton = (TextView) findViewById(R.id.wm7);
                tertiaryButton = (TextView) findViewById(R.id.f68);

                // The row is shown only on this non-empty-title path.
                infoLayout.setVisibility(VISIBLE);
                String ad_wl = adData.getSponsor();
                String ad_zz = adData.getFooterText();

                infoTitleView.setText(title);
                sponsorView.setText(ad_wl);
                footerView.setText(ad_zz);
                AppLog.debugMessage(decode(new byte[]{},158), StringDecoder.decode(new byte[]{}, 78) + title + decode(new byte[]{}, 233) + ad_wl + decode(new byte[]{}, 201) + ad_zz);

                linkButton.setText(button1);
                // Each of the three buttons gets its own listener class, built with this view.
                linkButton.setOnClickListener(new ActionClickListener(this));
                secondaryButton.setText(button2);
                secondaryButton.setOnClickListener(new SecondaryClickListener(this));
                tertiaryButton.setText(button3);
                tertiaryButton.setOnClickListener(new PrimaryClickListener(this));
            } else {
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 120), decode(new byte[]{}, 67));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.debug(StringDecoder.decode(new byte[]{}, 127), decode(new byte[]{}, 6) + e);
        }
    }

    /**
     * Static accessors give the anonymous load callback access to the private bitmap field and to
     * adResponse.
     */
    public static Bitmap getBackgroundBitmap(NativeAdView6 nativeAdView) {
        return nativeAdView.backgroundBitmap;
    }

    public static AdSlot2 getAdInfo(NativeAdView6 nativeAdView) {
        return nativeAdView.adResponse;
    }

    /**
     * Stores the bitmap on the given view and returns the same bitmap.
     */
    public static Bitmap setBackgroundBitmap(NativeAdView6 nativeAdView, Bitmap bitmap) {
        nativeAdView.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static AdSlot2 getAdData(NativeAdView6 view) {
        return view.adResponse;
    }

    // ---------- UI Setup Methods ----------

    private void setupIconOnlyLayout() {
        // Built in code instead of inflated. The binder's footer id is the id later given to the
        // icon container, so the builder can find it.
        rootView = new FrameLayout(getContext());
        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binderCallback = new LayoutHolder.Builder(rootView).setFooterId(R.id.u20);

        int iconPx = DisplayUtil.dpToPx(getContext(), 18);

        // Only when the ad supplies its own view is an icon container added; otherwise the frame
        // holds just the close image.
        if (adData.getAdView() != null) {
            View icon = adData.getAdView();
            try {
                // A view can only have one parent, so the ad's view is detached from any previous
                // parent before being added here; a failure while detaching is only printed.
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            FrameLayout iconContainer = new FrameLayout(getContext());
            iconContainer.setId(R.id.u20);

            // The container is a 2 dp square whose top and left margins are half the 18 dp close
            // size, which is 9 dp from the top-left corner.
            int iconSize = DisplayUtil.dpToPx(getContext(), 2);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
            iconParams.gravity = Gravity.LEFT | Gravity.TOP;
            iconParams.topMargin = iconPx / 2;
            iconParams.leftMargin = iconPx / 2;
            iconContainer.addView(icon);
            rootView.addView(iconContainer, iconParams);
        }

        // Added last, so it is drawn above the icon container at the same top-left corner, 18 dp
        // square.
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(iconPx, iconPx);
        closeParams.gravity = Gravity.LEFT | Gravity.TOP;

        rootView.addView(closeButton, closeParams);
    }

    @Override
    public void setupView() {
        // The template type is stored here, before isReady reads it, and decides which layout
        // builder runs.
        templateType = adResponse.getTemplateType();
        if (templateType == 9 || templateType == 10 || templateType == 11) {
            setupIconOnlyLayout();
        } else {
            populateViews();
            setupTextAndButtons();
        }
        // Registers this view in the base class's view list before the click listeners are bound.
        viewList.add(this);
        // 绑定点击监听
        bindClickListeners();
    }

    @Override
    public void closeAd() {
        // The base close runs first, and then the kept bitmap is recycled. The isRecycled check
        // prevents a second recycle, and clearing the field stops later use of the released
        // pixels.
        super.closeAd();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public boolean isReady() {
        // Starts from 100 dp and false. Templates 1 to 4 and every unlisted value, including 0,
        // return true and set line counts on text views that only populateViews assigns. Templates
        // 9 to 11 return false and touch no text view, so they never reach the text views the
        // icon-only layout leaves null. For example, template 3 gives 120 dp, three description
        // lines and true; template 11 keeps 100 dp and returns false.
        boolean isSupported = false;
        int height = 100;

        switch (templateType) {
            case 1:
                height = 80;
                headlineView.setLines(2);
                isSupported = true;
                break;

            case 2:
                headlineView.setLines(2);
                isSupported = true;
                break;

            case 3:
                height = 120;
                headlineView.setLines(3);
                isSupported = true;
                break;

            case 4:
                height = 150;
                headlineView.setLines(3);
                isSupported = true;
                break;

            case 9:
                height = 50;
                break;

            case 10:
                height = 80;
                break;

            case 11:
                break;

            default:
                height = 50;
                titleView.setLines(1); // 广告标题为一行
                headlineView.setLines(1);
                isSupported = true;
                break;
        }

        // Each call recomputes the height and replaces this view's layout params, so calling
        // isReady also resizes the view.
        heightPx = DisplayUtil.dpToPx(getContext(), height);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return isSupported;
    }

    @Override
    public void renderAd(BridgeHost callback,String adFormat) {
        // After the base render, the call-to-action gets two animations on decoded property names,
        // each going 1, 0.8, 1. They repeat without end, share the set's 1000 ms duration and
        // start together. The set is kept in the animator field; without a call-to-action view
        // nothing is animated.
        super.renderAd(callback,adFormat);
        if (ctaView == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstPulse = ObjectAnimator.ofFloat(ctaView, decode(new byte[]{}, 23), 1f, 0.8f, 1f);
        ObjectAnimator secondPulse = ObjectAnimator.ofFloat(ctaView, StringDecoder.decode(new byte[]{}, 155), 1f, 0.8f, 1f);
        firstPulse.setRepeatCount(ValueAnimator.INFINITE);
        secondPulse.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(firstPulse).with(secondPulse);
        animator = animatorSet;
        animatorSet.start();
    }


    @Override
    public String getAdType() {
        // The decoded constant returned here is the format that showAd passes to renderAd.
        return StringDecoder.decode(new byte[]{}, 191);
    }

    //向底部栏添加广告标签与logo
    public void setGGLogo2(LinearLayout adsLogo) {
        // Anything thrown here is caught and logged, so a partly built strip can remain. A
        // platform name containing the decoded marker adds nothing, and missing ad data stops
        // before any change.
        try {
            if (adResponse != null) {
                String platformName = adResponse.getPlatformName();
                if (platformName.toLowerCase().contains(StringDecoder.decode(new byte[]{},62))) {
                    return;
                }
            }
            if (adData == null) {
                return;
            }
            String romType = DeviceUtils.getRomType();
            AppLog.debugTraced(StringDecoder.decode(new byte[]{},50), StringDecoder.decode(new byte[]{}, 239) + romType);

            // For ROM types with the decoded marker, the bar becomes a centered horizontal row
            // pinned to the bottom center, using whichever layout params type its parent supplied.
            if (romType.contains(StringDecoder.decode(new byte[]{},90))) {
                adsLogo.setOrientation(LinearLayout.HORIZONTAL);
                adsLogo.setGravity(Gravity.CENTER);

                ViewGroup.LayoutParams layoutParams = adsLogo.getLayoutParams();

                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams templateParams = (FrameLayout.LayoutParams) layoutParams;
                    templateParams.gravity =  Gravity.BOTTOM |  Gravity.CENTER_HORIZONTAL;
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams templateParams = (RelativeLayout.LayoutParams) layoutParams;
                    templateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    templateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }

                adsLogo.setLayoutParams(layoutParams);
            }

            // A non-empty label text adds a white 10 sp text with 5 dp side padding and a 5 dp
            // right margin, before the logo.
            if (!TextUtils.isEmpty(adData.getLabelText())) {
                int marginpx = DisplayUtil.dpToPx(getContext(), 5);

                //标签标识内容
                TextView labelView = new TextView(getContext());
                labelView.setId(R.id.hi0);
                labelView.setBackgroundColor(Color.parseColor(decode(new byte[]{}, 80)));
                labelView.setText(adData.getLabelText());
                labelView.setPadding(marginpx, 0, marginpx, 0);
                labelView.setGravity(Gravity.CENTER);
                labelView.setTextColor(Color.WHITE);
                labelView.setTextSize(10);

                LinearLayout.LayoutParams labelViewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelViewLayout.setMargins(0, 0, marginpx, 0);
                adsLogo.addView(labelView, labelViewLayout);
            }

            int labelheight = DisplayUtil.dpToPx(getContext(), 15);
            int labelwidth;
            if (adData.getLogoBitmap() != null) {
                // Keeps the logo's aspect ratio at a 15 dp height: the ratio is taken as a float
                // and then truncated, so a 60 by 20 logo gives a width of three times the pixel
                // height.
                labelwidth = (int) ((float) adData.getLogoBitmap().getWidth() / adData.getLogoBitmap().getHeight() * labelheight);
            } else {
                labelwidth = DisplayUtil.dpToPx(getContext(), 30);
            }

            if (adData.getLogoBitmap() != null) {
                //logo内容
                ImageView labelView = new ImageView(getContext());
                labelView.setId(R.id.q75);
                labelView.setImageBitmap(adData.getLogoBitmap());
                LinearLayout.LayoutParams labelViewLayout = new LinearLayout.LayoutParams(labelwidth,
                        labelheight);
                adsLogo.addView(labelView, labelViewLayout);
            } else {
                //标签标识内容
                String adsLogoText = StringDecoder.decode(new byte[]{},67);
                // Without a logo, the badge text is the first decoded string when the ROM type
                // contains a second marker and another decoded string otherwise.
                if (romType.contains(StringDecoder.decode(new byte[]{},21))) {
                    adsLogoText = adsLogoText;
                } else {
                    adsLogoText =decode(new byte[]{}, 153);
                }
                TextView labelView = new TextView(getContext());
                labelView.setBackgroundColor(Color.parseColor(decode(new byte[]{}, 45)));
                labelView.setText(adsLogoText);
                int labelmargin = DisplayUtil.dpToPx(getContext(), 5);
                labelView.setPadding(labelmargin, 0, labelmargin, 0);
                labelView.setGravity(Gravity.CENTER);
                labelView.setTextColor(Color.WHITE);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                labelView.setSingleLine(true);

                labelView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), 30), labelheight));
                labelView.setId(R.id.q75);

                // These params replace those set two lines above when the view is added; without a
                // logo the width is the 30 dp fallback, so the badge is 30 by 15 dp either way.
                LinearLayout.LayoutParams labelViewLayout = new LinearLayout.LayoutParams(labelwidth,
                        labelheight);
                adsLogo.addView(labelView, labelViewLayout);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 41), decode(new byte[]{}, 159) + e);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.lxd);

        float ration = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaContainer.setRatio(ration);
        FrameLayout.LayoutParams FrameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameParams.gravity = Gravity.CENTER;

        // A mutable RGB_565 copy is kept in the field, and that copy, not the original, is what
        // setupMediaImage draws and closeAd recycles.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        setupMediaImage(mediaContainer, backgroundBitmap);
        // The image with the original bitmap is added after setupMediaImage's image and frame, so
        // it is drawn on top of both.
        mediaContainer.addView(imageView, FrameParams);
        int mediaChildCount = mediaContainer.getChildCount();
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 148) + mediaChildCount);
        setGGLogo2(bottomBar);
    }

    @Override
    public void setMediaViewParams(View view) {
        // A fixed ratio of 1.6 makes the container 1.6 times as wide as it is tall, whatever the
        // media view's size.
        mediaContainer.setRatio(1.6f);
        FrameLayout.LayoutParams FrameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameParams.rightMargin = DisplayUtil.dpToPx(getContext(), 4);
        FrameParams.gravity = Gravity.CENTER;

        // The ad's media bitmap may be null, in which case setupMediaImage uses the image URL or
        // the fallback color.
        setupMediaImage(mediaContainer, adData.getMediaBitmap());

        // The media view is added last, so it sits above the image and frame, centered with wrap
        // height and a 4 dp right margin.
        mediaContainer.addView(view, FrameParams);
        AppLog.debugTraced(decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 246));
        setGGLogo2(bottomBar);
    }

    @Override
    public void showAd(BridgeHost callback) {
        // A view that already has a parent is not shown again; a failure is reported to the slot
        // and nothing else happens.
        if (this.getParent() != null) {
            AppLog.debugMessage(decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 29) + this);
            adResponse.reportFailure(decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 39), "", "");
            return;
        }
        // isReady also resizes the view. Templates it does not support are marked closed,
        // registered with the built binder if one exists and rendered directly; supported ones go
        // through showAdInternal.
        if (!isReady()) {
            this.closed = true;
            if (binderCallback != null) {
                this.registerView(binderCallback.build());
            }
            renderAd(callback,getAdType());
            return;
        }
        showAdInternal(callback);
    }
}
