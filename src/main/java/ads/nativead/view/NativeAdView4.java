/*
 * Builds a native ad card inside a frame, picking its layout from the ad's layout type and filling
 * the layout's views from adData. setupView inflates the layout, finds its child views, binds text
 * and images, and registers views into the inherited viewList and binderCallback. isReady then
 * reads size and position parameters from adResponse, fits the card to the screen, sets this
 * view's layout params and writes the final size back into adResponse. renderAd shows the close
 * button at once, after a timeout, or not at all. setImageViewParams and setMediaViewParams put an
 * image or video over a background in mediaView, and closeAd recycles that background bitmap.
 */
package ads.nativead.view;

import ad.common.codec.text.TextCodec;
import shield.runtime.logging.core.impl.LogHelper;
import com.bumptech.glide.Glide;
import app.ads.manager.AdManager;
import ad.sdk.core.util.device.DeviceHelper;
import net.jalvovia.client.request.DisplayUtil;
import imagecache.loader.ImageLoader2;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import ad.manager.AdManager2;
import ad.manager.BridgeHost;
import ad.banner.view.BaseAdView2;
import app.sampling.WeightedPicker;
import com.priledor.holder.builder.LayoutHolder;
import com.welvoro.device.DeviceUtils;
import com.dlsj.hojjdt.R;
import com.app.reader.RatioFrameLayout;
import com.garlaTix.O.ad.NativeAdData;
import com.strings.codec.util.StringDecoder;
import com.app.feed.base.AdConstants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The state comes in two groups: views, adType, layoutResId and screen size are set by setupView,
 * and adWidth, adHeight, leftMargin and topMargin are computed by isReady. isReady and renderAd
 * read views that setupView assigns, so setupView has to run first.
 */
public class NativeAdView4 extends BaseAdView2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 39);
    /**
     * Frame that setImageViewParams and setMediaViewParams stack a background, an overlay and the
     * content into; isReady gives it a 16:9 ratio for layout type 1.
     */
    private RatioFrameLayout mediaView;
    private ViewGroup adView;
    private ImageView closeView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView imageView;
    /**
     * Call-to-action button; it stays null when the chosen layout has no such id, and it is then
     * left out of viewList and the button sizing for types 0 and 3.
     */
    private TextView downloadView;
    /**
     * Layout type after resolveLayoutResId; values outside 0 to 7 are stored as 0, so the sizing
     * branches in isReady see only these values.
     */
    private int adType;
    private int layoutResId;
    /**
     * Card size in pixels from isReady; adHeight equals adWidth except for type 3, where it is
     * three quarters of the width, and type 1, where both take the screen size.
     */
    private int adWidth;
    private int adHeight;
    private int leftMargin;
    private int topMargin;
    private int screenWidth;
    private int screenHeight;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or a bitmap delivered by the URL
     * load; closeAd recycles whichever is stored last.
     */
    private Bitmap backgroundBitmap;
    private boolean hasPendingLoad;
    private TextView ctaView;
    private TextView primaryButton;
    private TextView secondaryButton;
    private TextView tertiaryButton;
    private int adStyle;
    private BridgeHost openOptions;
    private TextView descriptionView;
    private TextView nameView;
    private LinearLayout footerLayout;
    private boolean layoutReady;
    private int extraInt;


    public NativeAdView4(@NonNull Context context, @NonNull NativeAdData adData) {
        super(context, adData);
    }

    private void resolveLayoutResId() {
        // Maps the ad's layout type to a layout resource. Types 3 and 7 share one layout. Any
        // other unlisted value falls to default, which also resets adType, e.g. a type of 9 gives
        // adType 0 and the default layout.
        adType = adResponse.getLayoutType();

        switch (adType) {
            case 0: // 默认
                layoutResId = R.layout.h5e;
                break;
            case 1:
                layoutResId = R.layout.gmc;
                break;
            case 2:
                layoutResId = R.layout.yh4;
                break;
            case 3:
            case 7:
                layoutResId = R.layout.byr;
                break;
            case 4:
                layoutResId = R.layout.khr;
                break;
            case 5:
                layoutResId = R.layout.r31;
                break;
            case 6:
                layoutResId = R.layout.ubw;
                break;
            default:
                adType = 0;
                layoutResId = R.layout.h5e;
                break;
        }
    }

    /**
     * Adds two full-size layers to container: a background image and an overlay drawable stretched
     * with FIT_XY. With a bitmap, the background is drawn center-cropped right away. Without one,
     * a placeholder is added and the URL from getImageUrl is loaded asynchronously into it. An
     * empty URL gives a plain background colour. Callers add their content view after this call,
     * so the content sits on top of both layers in the FrameLayout's drawing order.
     */
    private void setupBackgroundImage(RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams bgParams =
                    new FrameLayout.LayoutParams(-1, -1);
            container.addView(imageView, bgParams);
            ImageView gifView = new ImageView(getContext());
            gifView.setScaleType(ImageView.ScaleType.FIT_XY);
            gifView.setImageResource(R.drawable.bmq);
            container.addView(gifView, new FrameLayout.LayoutParams(-1, -1));

        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams bgParams =
                        new FrameLayout.LayoutParams(-1, -1);
                // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1).
                bgParams.gravity = 17;
                container.addView(imageView, bgParams);
                ImageView gifView = new ImageView(getContext());
                gifView.setScaleType(ImageView.ScaleType.FIT_XY);
                gifView.setImageResource(R.drawable.bmq);
                container.addView(gifView, new FrameLayout.LayoutParams(-1, -1));
                // The callback keeps a reference to the placeholder imageView and container. If
                // adResponse has become null by the time it runs, it only logs and returns without
                // touching any view.
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        if (adResponse == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 150));
                            return;
                        }
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 76), TextCodec.decode(new byte[]{}, 19) + error);
                        // A failed load leaves the placeholder empty and paints a solid colour on
                        // the container instead.
                        container.setBackgroundColor(Color.parseColor(TextCodec.decode(new byte[]{}, 112)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (adResponse == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 73), TextCodec.decode(new byte[]{}, 220));
                            return;
                        }
                        // A success that delivers no bitmap is handled like a failure: the
                        // container gets a solid colour.
                        if (bitmap == null) {
                            AppLog.debug(TextCodec.decode(new byte[]{}, 106), TextCodec.decode(new byte[]{}, 17));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 213)));
                            return;
                        }
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 36));
                        // The bitmap is kept in backgroundBitmap so that closeAd can recycle it
                        // later.
                        backgroundBitmap = bitmap;
                        imageView.setImageBitmap(backgroundBitmap);
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 74)));
            }
        }
        AppLog.debug(TextCodec.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 158));
    }

    // 点击回调上报接口
    private void trackFirstAction(View clickableView) {
        // These three helpers report a click on clickableView to adData, tagged with the first,
        // second or third action position respectively.
        adData.reportAction(AdConstants.Action.Position.FIRST, clickableView);
    }

    private void trackSecondAction(View clickableView) {
        adData.reportAction(AdConstants.Action.Position.SECOND, clickableView);
    }

    private void trackThirdAction(View clickableView) {
        adData.reportAction(AdConstants.Action.Position.THIRD, clickableView);
    }

    // 文字信息的展示
    private void bindAdText() {
        // Only a non-empty headline fills the text row. The headline goes into nameView, the
        // advertiser into descriptionView and the description into ctaView. Three buttons get
        // labels and their own listeners, each built with this view. Any Throwable is caught and
        // logged, for example a NullPointerException when the layout lacks one of these ids, so
        // setupView carries on with the rest of the card.
        try {
            String adHeadline = adData.getHeadline();

            if (!TextUtils.isEmpty(adHeadline)) {
                String deviceModel = DeviceUtils.getDeviceModel();
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 139) + deviceModel);
                String btn1 = TextCodec.decode(new byte[]{}, 206);
                String btn2 = TextCodec.decode(new byte[]{}, 41);
                String btn3 = TextCodec.decode(new byte[]{}, 8);
                // Button labels start as one set and are replaced by a second set when the device
                // model string contains a given substring.
                if (deviceModel.contains(TextCodec.decode(new byte[]{}, 159))) {
                    btn1 = StringDecoder.decode(new byte[]{}, 145);
                    btn2 = StringDecoder.decode(new byte[]{}, 246);
                    btn3 = TextCodec.decode(new byte[]{}, 104);
                }
                RelativeLayout ups = adView.findViewById(R.id.pow);
                nameView = adView.findViewById(R.id.q7_);
                descriptionView = adView.findViewById(R.id.ns5);
                ctaView = adView.findViewById(R.id.u3u);
                primaryButton = adView.findViewById(R.id.fmx);
                secondaryButton = adView.findViewById(R.id.wm7);
                tertiaryButton = adView.findViewById(R.id.f68);

                // The row holding these views is made visible only on this path; with an empty
                // headline its visibility is left as the layout defines it.
                ups.setVisibility(View.VISIBLE);

                String adName = adData.getAdvertiser();
                String description = adData.getDescription();
                nameView.setText(adHeadline);
                descriptionView.setText(adName);
                ctaView.setText(description);
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 122), TextCodec.decode(new byte[]{}, 129) + adHeadline + TextCodec.decode(new byte[]{}, 92) + adName + StringDecoder.decode(new byte[]{}, 66) + description);
                primaryButton.setText(btn1);
                primaryButton.setOnClickListener(new CardClickListener(this));
                secondaryButton.setText(btn2);
                secondaryButton.setOnClickListener(new AdTapListener(this));
                tertiaryButton.setText(btn3);
                tertiaryButton.setOnClickListener(new ActionClickListener2(this));
            } else {
                AppLog.debugMessage(TextCodec.decode(new byte[]{}, 0), TextCodec.decode(new byte[]{}, 172));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.debug(TextCodec.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 163) + e);
        }
    }

    // 绑定所有的展示相关的动作以及回调
    private void setupClickListeners() {
        // setOnClickListener makes the whole card clickable. Taps that no child view handles are
        // consumed here and do nothing, instead of passing to what lies behind the card.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        // 按钮控件下载点击事件
        if (downloadView != null) {
            setDownloadListener(downloadView);
        }
    }

    // 设置广告VIEW
    @Override
    public void setupView() {
        // The layout type has to be resolved first, because inflate below needs layoutResId.
        resolveLayoutResId();
        // Screen size in pixels is read from the default display. isReady uses it for horizontal
        // centring and for the full-screen size of type 1.
        WindowManager wm = (WindowManager) getContext().getSystemService(TextCodec.decode(new byte[]{}, 14));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // root is added at the end with MATCH_PARENT and centre gravity.
        adView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        closeView = adView.findViewById(R.id.szf);
        mediaView = adView.findViewById(R.id.u20);
        subtitleView = adView.findViewById(R.id.y_);
        downloadView = adView.findViewById(R.id.w7u);
        imageView = adView.findViewById(R.id.km6);
        titleView = adView.findViewById(R.id.ugm);
        footerLayout = adView.findViewById(R.id.t2_);
        View view1 = adView.findViewById(R.id.aww);

        // Text binding runs before the builder is created, but the builder does not depend on what
        // bindAdText sets.
        bindAdText();


        // The builder is also stored in the inherited binderCallback, so the later setTitleId,
        // setMessageId and setButtonId calls go to the same builder.
        LayoutHolder.Builder builder = binderCallback = new LayoutHolder.Builder(adView).setFooterId(R.id.u20).setCloseId(R.id.t2_);
        if (imageView != null) {
            builder.setIconId(imageView.getId());
        }
        mediaView.setScreenOrientation(1);
        // view1 and mediaView are always appended to the inherited viewList, and the download
        // button is appended later when present.
        viewList.add(view1);
        viewList.add(mediaView);


        // The icon loads asynchronously. On success the bitmap goes into the inherited bitmap
        // field and then into imageView. On failure the icon stays empty.
        if (imageView != null && !TextUtils.isEmpty(adData.getImageUrl())) {
            loadImage(adData.getImageUrl(), new ImageLoader2.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    if (adResponse == null) {
                        AppLog.debugMessage(TextCodec.decode(new byte[]{}, 119), TextCodec.decode(new byte[]{}, 142));
                        return;
                    }
                    NativeAdView4.this.bitmap = bitmap;
                    NativeAdView4.this.imageView.setImageBitmap(NativeAdView4.this.bitmap);
                }

                @Override
                public void onLoadFail(String url, String error) {

                }
            });
        }

        // Title and button text fall back to fixed strings when adData gives none. The subtitle
        // has no fallback and stays empty.
        String title = "";
        if (!TextUtils.isEmpty(adData.getTitle())) {
            title = adData.getTitle();
        } else {
            title = StringDecoder.decode(new byte[]{}, 224);
        }

        String subTitle = "";
        if (!TextUtils.isEmpty(adData.getSubtitle())) {
            subTitle = adData.getSubtitle();
        }

        String btnText = "";
        if (!TextUtils.isEmpty(adData.getCtaText())) {
            btnText = adData.getCtaText();
        } else {
            btnText = TextCodec.decode(new byte[]{}, 195);
        }

        if (titleView != null) {
            titleView.setText(title);
            binderCallback.setTitleId(titleView.getId());
        }

        // The subtitle view shows the subtitle, or the title when the subtitle is empty, so it is
        // not left blank while a title exists.
        if (!TextUtils.isEmpty(subTitle) || !TextUtils.isEmpty(title)) {
            String tempText = "";
            if (!TextUtils.isEmpty(subTitle)) {
                tempText = subTitle;
            } else {
                tempText = title;
            }

            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(tempText);
                binderCallback.setMessageId(subtitleView.getId());
            }
        }
        if (downloadView != null) {
            viewList.add(downloadView);
            downloadView.setText(btnText);
            // The button id is registered by its layout id and not via getId, so it matches
            // R.id.w7u in every layout that has the button.
            binderCallback.setButtonId(R.id.w7u);
        }


        // INVISIBLE keeps the close button's space in the layout. renderAd decides later whether
        // to show it or remove it with GONE.
        closeView.setVisibility(View.INVISIBLE);//关闭按钮先不可见,用户暂时无法关闭广告

        setupClickListeners();


        // The inflated card fills this view and is centred, since gravity 17 is CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        addView(adView, layoutParams);

    }

    /**
     * 关闭
     */
    @Override
    public void closeAd() {
        // adResponse.getAdId is called before the null check, so adResponse is expected to be
        // non-null here. super.closeAd runs before the bitmap is recycled.
        AppLog.debugMessage(TextCodec.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 81) + adResponse.getAdId());
        super.closeAd();
        // The isRecycled check and the reset to null make a second closeAd skip recycling.
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
    }

    // 是否可以展示
    @Override
    public boolean isReady() {
        // Computes the card's size and position and applies them as this view's layout params.
        // Integer.parseInt throws on a missing or non-numeric parameter. That exception, and any
        // other Exception, reaches the catch at the end, which reports an error and returns false.
        // true is returned only after the params are set and written back into adResponse.
        try {
            AppLog.debug(TextCodec.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 192) + adResponse.getAdId());
            // The container size comes from the application context's screen size, while
            // screenWidth and screenHeight come from setupView's display metrics. Both are used
            // below.
            IntPair screenDimensions = DeviceInfo.getScreenSize(AdManager2.getContext().getAppContext());
            int containerWidth = screenDimensions.getFirst();
            int containerHeight = screenDimensions.getSecond();

            int heightParam = Integer.parseInt(adResponse.getParam(StringDecoder.decode(new byte[]{}, 215)));
            int widthParam = Integer.parseInt(adResponse.getParam(StringDecoder.decode(new byte[]{}, 168)));


            boolean isEnabled = false;
            // isEnabled stays false unless one of these two parameters is zero and
            // DeviceHelper.isEmulator returns true. Later it picks a square of container width
            // rather than container height when the card size is zero.
            if (widthParam == 0 || heightParam == 0) {
                isEnabled = DeviceHelper.isEmulator(AdManager.getInstance().getContext());
                if (isEnabled) {
                    heightParam = containerWidth;
                    widthParam = -2;
                } else {
                    heightParam = -2;
                    widthParam = containerHeight;
                }
            }
            String weight = adResponse.getParam(StringDecoder.decode(new byte[]{}, 202));
            // The picked pair gives horizontal and vertical position percentages. The layout
            // listener below treats -1 in either one as not set.
            Pair<Integer, Integer> weightOfXY = WeightedPicker.pickWeighted(weight);
            int x = weightOfXY.first;
            int y = weightOfXY.second;

            // One step is one percent of the container, e.g. a width of 1080 gives xStep 10.8.
            float xStep = containerWidth / 100f;
            float yStep = containerHeight / 100f;

            // These default margins are used only by the layout listener, for a position string
            // that matches none of its three cases.
            int defaultLeftMargin = Integer.parseInt(adResponse.getParam(StringDecoder.decode(new byte[]{}, 220)));
            int defaultTopMargin = Integer.parseInt(adResponse.getParam(TextCodec.decode(new byte[]{97, 81, 61, 61, 10}, 226)));
            adWidth = Integer.parseInt(adResponse.getParam(StringDecoder.decode(new byte[]{119, 30, 120, 1, 97}, 200)));
            leftMargin = Integer.parseInt(adResponse.getParam(TextCodec.decode(new byte[]{108, 103, 61, 61, 10}, 231)));
            topMargin = Integer.parseInt(adResponse.getParam(TextCodec.decode(new byte[]{51, 119, 61, 61, 10}, 235)));

            AppLog.debug(StringDecoder.decode(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 244), StringDecoder.decode(new byte[]{-91, -51, -96, -38, -109, -55, -5, 97, 40, 32, 47}, 243) + adResponse.getAdId());
            AppLog.debug(StringDecoder.decode(new byte[]{-128, -27, -112, -45, -70, -16, -117, 86, 19, 50, 115, -115, -109, -80, -73, 87}, 183), TextCodec.decode(new byte[]{69, 88, 73, 67, 97, 103, 100, 88, 69, 116, 67, 85, 106, 78, 89, 61, 10}, 145) + containerWidth);
            AppLog.debug(TextCodec.decode(new byte[]{72, 72, 107, 77, 84, 121, 90, 115, 70, 56, 113, 80, 114, 117, 56, 82, 68, 121, 119, 114, 121, 119, 61, 61, 10}, 121), StringDecoder.decode(new byte[]{97, 2, 114, 26, 119, 39, 125, -77, -6, -15, -85, 70}, 153) + containerHeight);
            AppLog.debug(TextCodec.decode(new byte[]{110, 118, 117, 79, 122, 97, 84, 117, 108, 85, 103, 78, 76, 71, 50, 84, 106, 97, 54, 112, 83, 81, 61, 61, 10}, 170), StringDecoder.decode(new byte[]{103, 14, 104, 17, 113}, 194) + heightParam);
            AppLog.debug(TextCodec.decode(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 0), TextCodec.decode(new byte[]{65, 109, 99, 77, 90, 103, 90, 77, 10}, 237) + widthParam);
            AppLog.debug(StringDecoder.decode(new byte[]{92, 57, 76, 15, 102, 44, 87, -118, -49, -18, -81, 81, 79, 108, 107, -117}, 153), StringDecoder.decode(new byte[]{119, 30, 114, 32, 80}, 48) + x);
            AppLog.debug(StringDecoder.decode(new byte[]{-60, -95, -44, -105, -2, -76, -49, 18, 87, 118, 55, -55, -41, -12, -13, 19}, 157), TextCodec.decode(new byte[]{67, 87, 65, 77, 88, 105, 56, 61, 10}, 63) + y);
            AppLog.debug(StringDecoder.decode(new byte[]{-24, -115, -8, -69, -46, -104, -29, 62, 123, 90, 27, -27, -5, -40, -33, 63}, 235), StringDecoder.decode(new byte[]{-13, -112, -32, -120, -27, -75, -16}, 236) + screenWidth);
            AppLog.debug(TextCodec.decode(new byte[]{87, 68, 49, 73, 67, 50, 73, 111, 85, 52, 55, 76, 54, 113, 116, 86, 83, 50, 104, 118, 106, 119, 61, 61, 10}, 83), TextCodec.decode(new byte[]{56, 53, 68, 103, 105, 79, 87, 49, 55, 119, 61, 61, 10}, 236) + screenHeight);

            // 自适应,避免超出屏幕
            if (topMargin + adWidth > containerHeight) {
                int adV = containerHeight - topMargin;
                adWidth = adV;
                leftMargin = (screenWidth - adV) / 2;
            } else if (topMargin > containerHeight) {
                // A top margin below the container is reported as an error and the ad is not
                // ready; closed is set to false before returning.
                adResponse.reportError(StringDecoder.decode(new byte[]{45, 28, 39}, 152), TextCodec.decode(new byte[]{97, 89, 119, 79, 118, 49, 76, 73, 102, 84, 75, 111, 83, 112, 50, 49, 99, 116, 48, 71, 66, 71, 49, 101, 90, 65, 61, 61, 10}, 162), "", "");
                closed = false;
                return false;
            }
            // The card is square unless the type 3 or type 1 branches below change adHeight.
            adHeight = adWidth;


            AppLog.debug(TextCodec.decode(new byte[]{47, 112, 118, 117, 114, 99, 83, 79, 57, 83, 104, 116, 84, 65, 51, 122, 55, 99, 55, 74, 75, 81, 61, 61, 10}, 134), TextCodec.decode(new byte[]{89, 81, 108, 107, 72, 107, 56, 61, 10}, 25) + topMargin);
            AppLog.debug(StringDecoder.decode(new byte[]{-2, -101, -18, -83, -60, -114, -11, 40, 109, 76, 13, -13, -19, -50, -55, 41}, 38), StringDecoder.decode(new byte[]{17, 121, 20, 110, 62}, 17) + leftMargin);
            AppLog.debug(StringDecoder.decode(new byte[]{36, 65, 52, 119, 30, 84, 47, -14, -73, -106, -41, 41, 55, 20, 19, -13}, 109), TextCodec.decode(new byte[]{81, 121, 116, 71, 80, 71, 77, 61, 10}, 86) + adWidth);
            AppLog.debug(TextCodec.decode(new byte[]{84, 67, 108, 99, 72, 51, 89, 56, 82, 53, 114, 102, 47, 114, 57, 66, 88, 51, 120, 55, 109, 119, 61, 61, 10}, 1), TextCodec.decode(new byte[]{65, 50, 115, 71, 102, 68, 119, 61, 10}, 110) + adHeight);

            FrameLayout.LayoutParams params;
            if (adWidth != 0 && adHeight != 0) {
                params = new FrameLayout.LayoutParams(adWidth, adHeight);
            } else {
                // With no usable size, the card becomes a square of the container's width or
                // height, and its margins are calculated once the view has been laid out.
                if (isEnabled) {
                    params = new FrameLayout.LayoutParams(containerWidth, containerWidth);
                } else {
                    params = new FrameLayout.LayoutParams(containerHeight, containerHeight);
                }
                // 尺寸未定时,布局完成后按位置权重计算边距
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener keeps its own margins and the last size it measured. lastWidth
                    // and lastHeight start at 0, so the first pass with a non-zero size always
                    // calculates.
                    public int marginLeft;
                    public int marginTop;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Returning on an unchanged size stops a loop: setLayoutParams at the end
                        // requests another layout, and that layout fires this listener again with
                        // the same size.
                        if (lastHeight == NativeAdView4.this.getHeight() && lastWidth == NativeAdView4.this.getWidth()) {
                            return;
                        }
                        int topPercent = y;
                        int leftPercent = x;
                        lastHeight = NativeAdView4.this.getHeight();
                        lastWidth = NativeAdView4.this.getWidth();
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 204) + adResponse.getPosition() + this);
                        String containerWidthTag = TextCodec.decode(new byte[]{}, 90);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 71)), containerWidth, containerWidthTag);
                        String containerHeightTag = StringDecoder.decode(new byte[]{}, 121);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 233)), containerHeight, containerHeightTag);
                        AppLog.debugTraced(TextCodec.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 192) + leftPercent);
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 239) + topPercent);
                        String lastWidthTag = TextCodec.decode(new byte[]{}, 250);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 144)), lastWidth, lastWidthTag);
                        String lastHeightTag = TextCodec.decode(new byte[]{}, 168);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 216)), lastHeight, lastHeightTag);
                        // With no picked position, the position string decides the point the card
                        // centres on. The first match puts it at 20 percent along the longer axis
                        // and the second at 80 percent, both centred on the other axis. The third
                        // puts it in the middle. Any other string uses the default margins.
                        if (topPercent == -1 && leftPercent == -1) {
                            if (StringDecoder.decode(new byte[]{}, 41).equals(adResponse.getPosition())) {
                                if (containerHeight > containerWidth) {
                                    topPercent = 20;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 20;
                                    topPercent = 50;
                                }
                                // Each margin is the target point minus half the card's size,
                                // which centres the card on that point. Example: container 1080 by
                                // 2000 in portrait, card 1080 by 600: marginTop = 20 * 20 - 300 =
                                // 100 and marginLeft = 50 * 10.8 - 540 = 0.
                                marginTop = (int) (topPercent * yStep) - lastHeight / 2;
                                marginLeft = (int) (leftPercent * xStep) - lastWidth / 2;
                            } else if (TextCodec.decode(new byte[]{}, 57).equals(adResponse.getPosition())) {
                                if (containerHeight > containerWidth) {
                                    topPercent = 80;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 80;
                                    topPercent = 50;
                                }
                                marginTop = (int) (topPercent * yStep) - lastHeight / 2;
                                marginLeft = (int) (leftPercent * xStep) - lastWidth / 2;
                            } else if (adResponse.getPosition().equals(TextCodec.decode(new byte[]{}, 0))) {
                                float f = 50;
                                marginTop = (int) (yStep * f) - lastHeight / 2;
                                marginLeft = (int) (f * xStep) - lastWidth / 2;
                                topPercent = 50;
                                leftPercent = 50;
                            } else {
                                marginTop = defaultTopMargin;
                                marginLeft = defaultLeftMargin;
                            }
                        } else {
                            // A picked position fills a missing axis with 50. The vertical
                            // percentage is turned into 100 minus itself, so it counts from the
                            // bottom. Example: y 30 on a 2000 px container gives topPercent 70 and
                            // marginTop = 1400 - lastHeight / 2.
                            if (topPercent == -1) {
                                topPercent = 50;
                            }
                            topPercent = 100 - topPercent;
                            marginTop = (int) (topPercent * yStep) - lastHeight / 2;
                            if (leftPercent == -1) {
                                leftPercent = 50;
                            }
                            marginLeft = (int) (leftPercent * xStep) - lastWidth / 2;
                        }
                        ViewGroup.LayoutParams layoutParams2 = NativeAdView4.this.getLayoutParams();
                        // The margins take effect only when this view's params are FrameLayout
                        // params. Otherwise they are only computed, but setLayoutParams is still
                        // called.
                        if (layoutParams2 instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layoutParams2;
                            params1.topMargin = marginTop;
                            params1.leftMargin = marginLeft;
                        }
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 227), TextCodec.decode(new byte[]{}, 105) + leftPercent);
                        AppLog.debugTraced(TextCodec.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 84) + topPercent);
                        String marginLeftTag = TextCodec.decode(new byte[]{}, 49);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 179)), marginLeft, marginLeftTag);
                        String marginTopTag = TextCodec.decode(new byte[]{}, 132);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 140)), marginTop, marginTopTag);
                        String paramsWidthTag = TextCodec.decode(new byte[]{}, 39);
                        LogHelper.appendAndLog(new StringBuilder().append(TextCodec.decode(new byte[]{}, 69)), layoutParams2.width, paramsWidthTag);
                        String paramsHeightTag = TextCodec.decode(new byte[]{}, 63);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 180)), layoutParams2.height, paramsHeightTag);
                        String finalWidthTag = TextCodec.decode(new byte[]{}, 49);
                        LogHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 225)), lastWidth, finalWidthTag);
                        String finalHeightTag = TextCodec.decode(new byte[]{}, 225);
                        LogHelper.appendAndLog(new StringBuilder().append(TextCodec.decode(new byte[]{}, 81)), lastHeight, finalHeightTag);
                        NativeAdView4.this.setLayoutParams(layoutParams2);
                    }
                });
            }
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            int type = adType;
            // Types 4 to 6 resize the download button. Types 4 and 6 set the width to 3/7 of the
            // card and the height to 4/9 of that width, e.g. adWidth 700 gives 300 by 133. Type 5
            // keeps the layout width and uses a sixth of the card height. These branches read
            // downloadView without checking it, so those layouts are expected to contain the
            // button.
            if (type > 3 && type < 7) {
                ViewGroup.LayoutParams layoutParams = downloadView.getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;
                if (adType != 4) {
                    if (adType == 5) {
                        height = adHeight / 6;
                    } else if (adType == 6) {
                        try {
                            // Type 6 pushes the media down by a twentieth of the card height. If
                            // mediaView's params are not RelativeLayout params, the cast fails,
                            // the exception is printed and sizing continues.
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                            layoutParams1.topMargin = adHeight / 20;
                            mediaView.setLayoutParams(layoutParams1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        width = adWidth * 3 / 7;
                        height = width * 4 / 9;
                    }
                } else {
                    width = adWidth * 3 / 7;
                    height = width * 4 / 9;
                }
                // The computed height only ever lowers the layout's height and never raises it.
                // The width is always replaced.
                if (layoutParams.height > height) {
                    layoutParams.height = height;
                }
                layoutParams.width = width;
                // Text size is two fifths of the button height, converted from px to sp. The
                // button caps it at 18 sp, the subtitle uses it uncapped and the title gets 5 sp
                // more. Example: a height of 100 px gives pxToSp of 40 px.
                float textSize = DisplayUtil.pxToSp(getContext(), layoutParams.height * 2 / 5);
                downloadView.setTextSize(textSize > 18.0F ? 18.0F : textSize);
                downloadView.setLayoutParams(layoutParams);
                subtitleView.setTextSize(textSize);
                TextView view = adView.findViewById(R.id.ugm);
                if (view != null) {
                    view.setTextSize(textSize + 5.0F);
                }
            } else if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (titleView != null) {
                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX. Sizes scale from a 720 px
                            // reference width, e.g. adWidth 720 gives a 30 px title, 33 px
                            // subtitle, 54 px icon and a 360 by 132 button.
                            titleView.setTextSize(0, adWidth * 30 / 720);
                        }
                        if (subtitleView != null) {
                            subtitleView.setTextSize(0, adWidth * 33 / 720);
                        }
                        if (imageView != null) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = layoutParams.width = adWidth * 18 * 3 / 720;
                            imageView.setLayoutParams(layoutParams);
                        }
                        if (downloadView != null) {
                            ViewGroup.LayoutParams layoutParams = downloadView.getLayoutParams();
                            layoutParams.width = adWidth / 2;
                            layoutParams.height = adWidth * 110 / 598;
                            downloadView.setTextSize(DisplayUtil.pxToSp(getContext(), adWidth * 110.0F / 598.0F) * 4 / 10);
                            downloadView.setLayoutParams(layoutParams);
                        }
                        ImageView borderView = adView.findViewById(R.id.ly0);
                        // Glide loads the border drawable into the view with id ly0; that id is
                        // looked up without a null check.
                        Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(borderView);
                    } else {
                        // Type 3 is a 4:3 card: its height becomes three quarters of params.width,
                        // e.g. 720 gives 540, and adHeight is updated so the value written back
                        // matches.
                        params.height = adHeight = params.width * 3 / 4;
                        if (titleView != null) {
                            titleView.setTextSize(0, adWidth * 40 / 720);
                        }
                        if (subtitleView != null) {
                            subtitleView.setTextSize(0, adWidth * 33 / 720);
                        }
                        if (downloadView != null) {
                            ViewGroup.LayoutParams layoutParams = downloadView.getLayoutParams();
                            layoutParams.width = adWidth / 2;
                            layoutParams.height = adWidth * 110 / 598;
                            downloadView.setTextSize(DisplayUtil.pxToSp(getContext(), adWidth * 110.0F / 598.0F) * 4 / 10);
                            downloadView.setLayoutParams(layoutParams);
                        }
                        ImageView borderView = adView.findViewById(R.id.ly0);
                        Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(borderView);
                    }
                }
            } else {
                // Type 1 fills its parent with no margins. The reported size becomes the screen
                // size, and the media frame gets a 16:9 ratio (1.7777778 is about 16/9).
                params.width = -1;
                params.height = -1;
                params.topMargin = 0;
                params.leftMargin = 0;
                adWidth = screenWidth;
                adHeight = screenHeight;
                leftMargin = 0;
                topMargin = 0;
                mediaView.setRatio(1.7777778F);
            }
            // The margins are set again because the type 1 branch zeroes topMargin and leftMargin
            // after the first assignment above.
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            setLayoutParams(params);
            // The final size and position go back into adResponse as strings. For type 1 they are
            // the screen size and zero margins, not MATCH_PARENT.
            adResponse.putParam(StringDecoder.decode(new byte[]{}, 131), "" + adWidth);
            adResponse.putParam(TextCodec.decode(new byte[]{}, 129), "" + adHeight);
            adResponse.putParam(TextCodec.decode(new byte[]{}, 243), "" + leftMargin);
            adResponse.putParam(TextCodec.decode(new byte[]{}, 144), "" + topMargin);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 230), TextCodec.decode(new byte[]{}, 0) + leftMargin);
            AppLog.debug(TextCodec.decode(new byte[]{}, 1), TextCodec.decode(new byte[]{}, 232) + topMargin);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 0), TextCodec.decode(new byte[]{}, 171) + adWidth);
            AppLog.debug(TextCodec.decode(new byte[]{}, 243), TextCodec.decode(new byte[]{}, 204) + adHeight);
            AppLog.debug(TextCodec.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 208) + params.width);
            AppLog.debug(TextCodec.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 28) + params.height);
            return true;
        } catch (Exception e) {
            // Any failure while sizing, including an unparsable parameter, is reported to
            // adResponse and makes the ad not ready.
            adResponse.reportError(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 155), "", "");
            AppLog.debugFailure(TextCodec.decode(new byte[]{}, 184), TextCodec.decode(new byte[]{}, 15) + adResponse.getAdId() + StringDecoder.decode(new byte[]{}, 139), e);
            return false;
        }
    }


    @Override
    public void renderAd(BridgeHost options, String moduleId) {
        // Only when one extras key holds one particular value is the close button removed with
        // GONE for the whole display. Otherwise it appears after getTimeout milliseconds, or at
        // once when the timeout is zero or less. new Handler() binds to the calling thread's
        // Looper, so this has to run on a thread that has one, such as the main thread. Any
        // Throwable is only printed.
        super.renderAd(options, moduleId);
        try {
            ArrayMap<String, String> map = adResponse.getExtras();
            boolean isTrue = false;

            if (map != null && map.size() > 0) {
                if (TextUtils.equals(map.get(TextCodec.decode(new byte[]{}, 62)), TextCodec.decode(new byte[]{}, 120))) {
                    isTrue = true;
                }
            }
            AppLog.debugTraced(TextCodec.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 7) + isTrue);

            if (!isTrue) {
                int delay = getTimeout(adResponse);
                if (delay > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeView.setVisibility(View.VISIBLE);
                        }
                    }, delay);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                }
            } else {
                closeView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdType() {
        // Returns a fixed type string for this view.
        return StringDecoder.decode(new byte[]{}, 252);
    }

    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.lxd);
        final int imgWidth = bitmap.getWidth();
        final int imgHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        if (imgWidth < 150.0f || imgHeight < 150.0f) {
            params.width = imgWidth;
            params.height = imgHeight;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 220), TextCodec.decode(new byte[]{}, 168) + adType + StringDecoder.decode(new byte[]{}, 250) + mediaView.getRatio());
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupBackgroundImage(mediaView, backgroundBitmap);
        mediaView.addView(imageView, params);
        setGGLogo(footerLayout);

    }


    @Override
    public void setMediaViewParams(View videoView) {
        FrameLayout.LayoutParams bgParams =
                new FrameLayout.LayoutParams(-1, -2);
        bgParams.gravity = 17;
        setupBackgroundImage(mediaView, adData.getCoverBitmap());

        // Add video view
        mediaView.addView(videoView, bgParams);
        setGGLogo(footerLayout);
    }
}
