/*
 * Builds and runs a full-screen splash ad view. setupView inflates one of two layouts chosen by
 * SplashConfig's page index, fills the title, promotion line, action button and host-app info from
 * the NativeAdData and response type, wires the click handlers and attaches the layout.
 * setImageViewParams and setMediaViewParams then place a bitmap or a media view in the ratio
 * container, with a logo row in its bottom-right corner; both use views that setupView creates, so
 * it must run first. renderAd starts a four-second countdown that shows the remaining seconds and
 * closes the ad when it ends, and closeAd cancels that timer before the base close.
 */
package ads.nativead.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.lib.text.codec.strings.TextDecoder;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.banner.view.BaseAdView2;
import imagecache.loader.ImageLoader2;
import net.jalvovia.client.request.LogHub;
import app.link.xmlconfig.SplashConfig;
import com.garlaTix.O.ad.NativeAdData;
import com.priledor.holder.builder.LayoutHolder;
import com.dlsj.hojjdt.R;
import com.guard.text.codec.StringDecoder;
import com.app.reader.ButtonContainer;
import com.app.reader.RatioFrameLayout;

/**
 * 开屏视图，包括整个开屏的内容
 */
public class SplashAdView extends BaseAdView2 {

    private  static final String tag = TextDecoder.decode(new byte[] {},18) ;

    private boolean hasImage;
    private RatioFrameLayout ratioContainer;
    /**
     * Created in setupView, started by renderAd and cancelled in closeAd; it stays null until
     * setupView runs.
     */
    private CountDownTimer countDownTimer;
    private ViewGroup rootView;
    private boolean closed2;
    private TextView countdownView;
    /**
     * Created in setupView and later added to the ratio container's bottom-right corner once the
     * picture or media view is placed.
     */
    private LinearLayout logoLayout;

    public SplashAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Places the ad picture in mediaLayout, either from the given bitmap or, when it is null,
     * downloaded from the ad's image URL; each branch also stacks the bmq drawable, stretched over
     * the whole container, above the picture. With no bitmap and an empty URL nothing is added.
     */
    private void fillContainer(RatioFrameLayout mediaLayout, final Bitmap image) {

        if (image != null) {
            final ImageView imageView = createImageView(getContext(), image);
            mediaLayout.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView closeBtnView = new ImageView(getContext());
            closeBtnView.setScaleType(ImageView.ScaleType.FIT_XY);
            closeBtnView.setImageResource(R.drawable.bmq);
            mediaLayout.addView(closeBtnView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        } else {
            // 从地址加载图片
            final String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // The view is added empty so the layout is in place at once; the load callback
                // fills it when the download ends.
                final ImageView imageView = createImageView(getContext(), null);
                mediaLayout.addView(imageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView closeBtnView = new ImageView(getContext());
                closeBtnView.setScaleType(ImageView.ScaleType.FIT_XY);
                closeBtnView.setImageResource(R.drawable.bmq);
                mediaLayout.addView(closeBtnView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String imgUrl, String msg) {
                        // A failed download only logs, so the empty image view stays in the
                        // container.
                        LogHub.debug(TextDecoder.decode(new byte[] {},68), TextDecoder.decode(new byte[] {},104) + msg);
                    }

                    @Override
                    public void onLoadSuccess(String imgUrl, Bitmap loadedImage) {
                        // When the view has no ad response any more, the loaded bitmap is dropped
                        // without touching the image view.
                        if(getAdSlot(SplashAdView.this) == null){
                            LogHub.debugMessage(TextDecoder.decode(new byte[] {},47), StringDecoder.decode(new byte[] {},207));
                            return;
                        }
                        if (loadedImage == null) {
                            LogHub.debug(StringDecoder.decode(new byte[] {},190), TextDecoder.decode(new byte[] {},253));
                        } else {
                            LogHub.debug(TextDecoder.decode(new byte[] {},98), TextDecoder.decode(new byte[] {},214));
                            imageView.setImageBitmap(loadedImage);
                        }
                    }
                });
            }
        }

        LogHub.debug(StringDecoder.decode(new byte[] {},114), StringDecoder.decode(new byte[] {},93));
    }

    /**
     * 展示app信息
     */
    private void showAppInfo() {
        // Fills the name, version and icon views from the host app's own package info, not from
        // the ad data.
        TextView appName = (TextView) rootView.findViewById(R.id.rfd);
        TextView appVersion = (TextView) rootView.findViewById(R.id.q50);
        ImageView appIcon = (ImageView) rootView.findViewById(R.id.tof);
        PackageManager packageManager;
        PackageInfo packageInfo;
        try {
            packageManager = getContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName.setText(getContext().getResources().getString(labelRes));
            appVersion.setText(packageInfo.versionName);
            appIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置必要的交互
     *
     * @param bt button按钮
     */
    private void setListener(ButtonContainer bt) {
        // An empty listener makes the whole view clickable, so taps on blank areas are consumed
        // here instead of reaching views behind the splash.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the countdown label skips the rest of the countdown and closes the ad at once.
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Click handling for the action button is handed to the base class.
        setDownloadListener(bt.getButtonView());
    }

    /**
     * Static accessors that let the anonymous callbacks reach adResponse and countdownView.
     */
    public static AdSlot2 getAdSlot(SplashAdView splashAdView)
    {
        return splashAdView.adResponse;
    }

    public static TextView getCountdownView(SplashAdView splashAdView)
    {
        return splashAdView.countdownView;
    }

    @Override
    public void setupView() {
        // The page index picks both the layout and the orientation given to ratioContainer below:
        // 0 selects q9i with orientation 0, any other value bv_ with orientation 1.
        final int index = SplashConfig.getInstance().getPageIndex();
        if (index == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.q9i, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.bv_, null);
        }

        final TextView title = (TextView) rootView.findViewById(R.id.ugm);
        countdownView =  (TextView) rootView.findViewById(R.id.szf);
        ratioContainer = (RatioFrameLayout) rootView.findViewById(R.id.u20);
        TextView promotion = (TextView) rootView.findViewById(R.id.y_);
        final ButtonContainer bt = (ButtonContainer) rootView.findViewById(R.id.r32);
        // The button gets a fixed id so the holder built below can find it through setButtonId.
        bt.getButtonView().setId(R.id.w7u);
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.t2_);

        // Maps the layout's ids onto the roles the holder expects; the id t2_ set on the logo row
        // just above is the one registered as the close id.
        binderCallback = new LayoutHolder.Builder(rootView).setButtonId(R.id.w7u).setIconId(R.id.ugm).setMessageId(R.id.y_).setFooterId(R.id.u20).setCloseId(R.id.t2_);

        if (index == 0) {
            ratioContainer.setScreenOrientation(0);
        } else {
            ratioContainer.setScreenOrientation(1);
        }

        // 倒计时4s
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 3950 ms gives 3 and the label shows 4, 950 ms gives
                // 0 and it shows 1, while a first tick at 4000 ms gives 4 and is skipped by the
                // check below.
                long second = millisUntilFinished / 1000;
                if (getCountdownView(SplashAdView.this) != null && second < 4) {
                    getCountdownView(SplashAdView.this).setVisibility(View.VISIBLE);
                    getCountdownView(SplashAdView.this).setText(StringDecoder.decode(new byte[]{}, 216) + (second + 1) + TextDecoder.decode(new byte[]{}, 74));
                }
            }

            @Override
            public void onFinish() {
                // Reaching the end of the countdown closes the ad without any user action.
                closeAd();
            }
        };
        final View wawRoot = rootView.findViewById(R.id.aww);
        wawRoot.setBackgroundColor(Color.WHITE);
        wawRoot.setPadding(0, 0, 0, 0);
        // The cast assumes aww's parent in the inflated layout is a FrameLayout.
        FrameLayout.LayoutParams wawRootLayoutParams = (FrameLayout.LayoutParams) wawRoot.getLayoutParams();
        wawRootLayoutParams.setMargins(0, 0, 0, 0);
        wawRoot.setLayoutParams(wawRootLayoutParams);

        // Registered before the adData check, so it is in viewList even when there is no ad data.
        viewList.add(wawRoot);

        // Without ad data the method stops here, before rootView is added to this view, so none of
        // the layout is shown.
        if (adData == null) {
            return;
        }

        bt.setButtonColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 162)));
        bt.setRipplesColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 202)));

        String promotionInfo = "";
        // An empty description leaves promotionInfo empty, while title and action text fall back
        // to fixed strings instead.
        if (!TextUtils.isEmpty(adData.getDescription())) {
            promotionInfo = adData.getDescription();
        }

        String titleInfo = "";
        if (!TextUtils.isEmpty(adData.getTitle())) {
            titleInfo = adData.getTitle();
        } else {
            titleInfo = TextDecoder.decode(new byte[]{}, 172);
        }

        String action = "";
        if (!TextUtils.isEmpty(adData.getActionText())) {
            action = adData.getActionText();
        } else {
            action = TextDecoder.decode(new byte[]{}, 26);
        }

        String shownTitle = "";
        // For this one response type the action text is cleared and shownTitle stays empty, so the
        // title view keeps its layout text and the promotion line can only show the description;
        // if both are empty, the promotion view keeps its inflated state.
        if (adResponse != null && TextUtils.equals(adResponse.getType(), StringDecoder.decode(new byte[]{}, 181))) {
            action = "";
        } else {
            shownTitle = titleInfo;
        }

        if (title != null && !TextUtils.isEmpty(shownTitle)) {
            title.setText(shownTitle);
        }

        // 没有推广语时用标题代替
        if (!TextUtils.isEmpty(promotionInfo) || !TextUtils.isEmpty(shownTitle)) {
            promotion.setVisibility(View.VISIBLE);
            promotion.setText(TextUtils.isEmpty(promotionInfo) ? shownTitle : promotionInfo);
        }

        // The media container and the button join wawRoot in viewList only after the texts are
        // chosen.
        viewList.add(ratioContainer);
        viewList.add(bt);
        bt.getButtonView().setText(action);

        // Both calls read views from rootView, so they run after inflation and after the button
        // text is set.
        showAppInfo();
        setListener(bt);

        LogHub.debug(TextDecoder.decode(new byte[] {},115), TextDecoder.decode(new byte[] {},62));

        LogHub.debug(TextDecoder.decode(new byte[] {},126), StringDecoder.decode(new byte[] {},76) + adResponse.getType());

        // && binds tighter than ||, so promotion and button are hidden when the type equals this
        // constant or when the type is empty; INVISIBLE keeps their space so the rest of the
        // layout does not shift.
        if (adResponse != null && TextUtils.equals(adResponse.getType(), StringDecoder.decode(new byte[]{}, 15)) || TextUtils.isEmpty(adResponse.getType())) {
            if (promotion != null) {
                promotion.setVisibility(View.INVISIBLE);
            }

            bt.setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // rootView fills this view and is attached only here, after all bindings are done.
        addView(rootView, layoutParams);
    }

    @Override
    public void closeAd() {
            // Cancelling first stops a pending onFinish from calling closeAd a second time after
            // the user has skipped through the countdown label.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            super.closeAd();
    }

    @Override
    public boolean isReady() {

            // Always reports ready; its only work is giving this view full-size, centred layout
            // params.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            setLayoutParams(layoutParams);
            return true;
    }

    @Override
    public void renderAd(BridgeHost bridgeHost, String slotId) {
        super.renderAd(bridgeHost, slotId);
        // The countdown starts only after the base render, and only if setupView has created the
        // timer.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 215);
    }

    @Override
    public void setImageViewParams(Bitmap image) {
        // A null bitmap makes the slot try its next source while one remains (index not -1), and
        // otherwise report NO_IMAGE to the listener; nothing is added to the container and closed
        // is reset to false.
        if (image == null) {
            LogHub.debug(TextDecoder.decode(new byte[] {},213), TextDecoder.decode(new byte[] {},166));
            hasImage = false;
            if (adResponse.getNextSourceIndex() != -1) {
                adResponse.loadNextSource(TextDecoder.decode(new byte[]{}, 239), "");
            } else {
                AdSlot2.notifyError(adResponse.getListener(StringDecoder.decode(new byte[]{}, 110)), AdSlot2.AdErrorCode.NO_IMAGE, adResponse.getSlotId());
            }
            closed = false;
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(image);
            imageView.setId(R.id.lxd);

            int width = image.getWidth();
            int height = image.getHeight();

            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;

            // Images under 150 px on either side keep their own pixel size, so a 120 x 300 bitmap
            // stays 120 x 300, centred in the container instead of stretched to fill it.
            if (width < 150 || height < 150) {
                layoutParams.width = width;
                layoutParams.height = height;
            }

            // Only landscape images reshape the container; the 1.0f forces float division, so 640
            // x 360 gives a ratio of about 1.78 instead of 1, while square and portrait images
            // leave the ratio unchanged.
            if (width > height) {
                float ratio = 1.0f * width / height;
                ratioContainer.setRatio(ratio);
            }

            ratioContainer.addView(imageView, layoutParams);

            // The logo row is added after the picture so it draws above it in the bottom-right
            // corner, then setGGLogo fills it.
            FrameLayout.LayoutParams logoLayoutParam = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            logoLayoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            ratioContainer.addView(logoLayout, logoLayoutParam);
            setGGLogo(logoLayout);
        }
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view spans the full width at its own height, centred in a container fixed at a
        // 4:3 ratio.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        ratioContainer.setRatio(4.0f / 3);
        LogHub.debug(TextDecoder.decode(new byte[] {},5), TextDecoder.decode(new byte[] {},225) +  (4.0f / 3));

        fillContainer(ratioContainer, null); // 填充一个背景图，如果没有图片，那么这个图不会显示

        // Added after the background so the media view draws on top of it, and the logo row is
        // added after both so it stays uppermost.
        ratioContainer.addView(mediaView, layoutParams);
        FrameLayout.LayoutParams logoLayoutParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLayoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ratioContainer.addView(logoLayout, logoLayoutParam);
        setGGLogo(logoLayout);
    }

}
