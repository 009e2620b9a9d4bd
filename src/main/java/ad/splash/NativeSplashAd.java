/*
 * Builds and runs a native splash screen. showSplash inflates the layout, attaches it through a
 * BridgeHost or a container, fills the background with the configured default view and starts a
 * hidden countdown. bindNativeAd then places the ad bitmap, reveals the ad marks and skip control,
 * and registers the root for SDK interaction. closeSplash reports to the slot and tears the view
 * down. rootLayout is the shared state that gates these calls: showSplash runs only while it is
 * null, bindNativeAd only while it is set, and closeSplash clears it.
 */
package ad.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dlsj.hojjdt.R;
import com.widget.CountDownView;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.core.StringCipher;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.util.log.AppLog;
import adsdk.core.util.common.view.DeviceHelper;
import app.ads.manager.AdManager;
import app.link.xmlconfig.SplashConfig;

// ============================================================
// NativeSplashAd - 原生广告（开屏）
// ============================================================
public class NativeSplashAd {
    /**
     * Each constructor call overwrites this shared reference, so getInstance returns the most
     * recently built object and creates one only when none exists.
     */
    public static NativeSplashAd instance = null;

    public NativeSplashAd(){
        instance = this;
    }

    public static NativeSplashAd getInstance(){
        if(instance == null){
            instance = new NativeSplashAd();
        }
        return instance;
    }

    public RelativeLayout rootLayout;
    public RelativeLayout backgroundLayout;
    public ImageView adBadge;
    public ImageView adMark;
    public CountDownView skipView = null; // 跳过按钮和倒计时动画
    public ImageView fallbackImage; // 默认广告图
    public ImageView adImage; // 广告图
    public ImageView logoImage; // 横屏显示的 logo
    public ImageView appIcon; // 横屏显示的 app 图标
    public TextView appNameView; // 横屏显示的 app 名字
    /**
     * Captured in showSplash and used by bindNativeAd to choose the centered landscape layout.
     */
    public boolean isLandscape;

    /**
     * Not assigned in this class; while it is null, close, show and click are reported with
     * adSlotId instead of reaching a slot.
     */
    public AdSlot2 adSlot = null;
    public String adSlotId; // 广告id
    /**
     * Becomes true when the SDK reports the ad as shown, and false again in closeSplash.
     */
    public boolean adShown = false;

    public final boolean showSplash(Activity activity, BridgeHost bridgeHost){
        // A non-null root means a splash is already on screen, so a second call does nothing and
        // returns false.
        if(rootLayout != null){
            return false;
        }
        isLandscape = DeviceHelper.isLandscape(activity);
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
        // With a host, the view is handed to it under a decoded key; otherwise it is added full
        // size (-1 is MATCH_PARENT) to a container looked up by a decoded name.
        if (bridgeHost != null) {
            bridgeHost.showView(rootLayout, StringCipher.decode(new byte[]{}, 33));
        }else {
            AdManager2.getContext().findContainer(StringCipher.decode(new byte[]{}, 160)).addView(rootLayout,new ViewGroup.LayoutParams(-1, -1));
        }
        backgroundLayout = (RelativeLayout) rootLayout.findViewById(R.id.tt_native_splash_bg);
        // The placeholder comes from SplashConfig and is built for the top activity known to
        // AdManager, which need not be the activity passed in.
        View view = SplashConfig.getInstance().createDefaultView(AdManager.getInstance().getTopActivity(), false);
        AppLog.debug(HeadlineAdapter.TAG, StringCipher.decode(new byte[]{}, 24) + (rootLayout == null) + StringCipher.decode(new byte[]{}, 119) + (view == null?true:false));
        backgroundLayout.addView(view);
        adBadge = (ImageView) rootLayout.findViewById(R.id.ie2);
        adMark = (ImageView) rootLayout.findViewById(R.id.e1p);
        skipView = (CountDownView) rootLayout.findViewById(R.id.muk);
        fallbackImage = (ImageView) rootLayout.findViewById(R.id.hk7);
        adImage = (ImageView)  rootLayout.findViewById(R.id.s82);
        logoImage = (ImageView) rootLayout.findViewById(R.id.jal);
        appIcon = (ImageView) rootLayout.findViewById(R.id.zqp);
        appNameView = (TextView) rootLayout.findViewById(R.id.tv_app_name);

        // When the countdown ends, the splash closes as finished (closeSplash(false)), which calls
        // onFinish on the slot rather than onClose.
        skipView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            public void onFinish() {
                closeSplash(false);
            }

            public void onTick() {
            }
        });
        skipView.setOnClickListener(new ClickForwarder(this));
        skipView.startCountDown();
        skipView.bringToFront(); //倒计时view默认相对渲染控件显示在上层
        // The skip control and ad marks stay invisible (4) until bindNativeAd shows them.
        skipView.setVisibility(4);
        adMark.setVisibility(4);
        adBadge.setVisibility(4);

        return true;
    }

    /**
     * true sends onClose to the slot, and false, the countdown path, sends onFinish with two empty
     * strings; either way endCall follows. The root is then removed, the countdown stopped and
     * rootLayout cleared so showSplash can run again.
     */
    public final void closeSplash(boolean skipped) {
        if (adSlot != null) {
            if (skipped) {
                adSlot.onClose();
            } else {
                adSlot.onFinish("","");
            }
            adSlot.endCall();
        } else {
            AdSlot2.report(StringDecoder.decode(new byte[]{}, 205), AdSlot2.AdErrorCode.CLOSE,adSlotId);
        }
        adShown = false;
        DeviceHelper.removeView(rootLayout);
        if (skipView != null) {
            skipView.stop();
        }
        rootLayout = null;
    }

    public final void bindNativeAd(Activity activity, TTNativeAd ttNativeAd, Bitmap adBitmap) {
        // Ignored when the splash was already closed or never shown, for example if the ad arrives
        // after the countdown closed it.
        if(rootLayout == null){
            return;
        }
        skipView.startCountDown();
        skipView.bringToFront(); //倒计时view默认相对渲染控件显示在上层

        // Only a landscape screen with a bitmap no taller than it is wide gets the centered
        // layout; portrait screens and tall bitmaps go to the fallback image instead.
        if (isLandscape && adBitmap.getHeight() <= adBitmap.getWidth()) {
            rootLayout.setBackgroundResource(R.drawable.ifj);
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The ad is scaled to 90% of the screen width with its aspect ratio kept: on a
            // 1920-pixel-wide screen a 1280x720 bitmap becomes 1728 wide and 1728*720/1280 = 972
            // high, with integer division truncating.
            int width = dm.widthPixels * 9 / 10;
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(width, width * adBitmap.getHeight() / adBitmap.getWidth());
            // Rule 13 is CENTER_IN_PARENT, which centers the image in the root.
            adParams.addRule(13);
            adImage.setLayoutParams(adParams);
            adImage.setImageBitmap(adBitmap);
            logoImage.setVisibility(View.VISIBLE);
            appIcon.setImageBitmap(drawableToBitmap(getApplicationIcon(activity)));
            appNameView.setText(getApplicationName(activity));
        } else {
            fallbackImage.setImageBitmap(adBitmap);
        }
        // The placeholder is hidden once the ad image is in place, and the marks and skip control
        // left invisible by showSplash now appear.
        backgroundLayout.setVisibility(View.INVISIBLE);
        adMark.setVisibility(View.VISIBLE);
        adBadge.setVisibility(View.VISIBLE);
        skipView.setVisibility(View.VISIBLE);

        // The whole root is registered as both container and clickable view, so taps on the splash
        // reach the SDK and come back through the listener below.
        ttNativeAd.registerViewForInteraction(rootLayout, rootLayout, new TTNativeExpressAdInteractionListenerImpl());
    }

    /**
     * Looks up the app's own ApplicationInfo to get its launcher icon for the landscape layout.
     */
    private static Drawable getApplicationIcon(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageManager.getApplicationIcon(info);
    }

    // 自适应图标需先绘制到画布上才能得到 Bitmap
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // Applies from API 26, where AdaptiveIconDrawable exists; the canvas matches the icon's
        // intrinsic size. Any other drawable is cast to BitmapDrawable.
        if (Build.VERSION.SDK_INT >= 26 && drawable instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Returns the label shown beside the icon in landscape, read from the app's own
     * ApplicationInfo.
     */
    private static String getApplicationName(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageManager.getApplicationLabel(info).toString();
    }

    /**
     * Receives SDK events for the view registered in bindNativeAd; both click kinds go to
     * handleAdClick.
     */
    private class TTNativeExpressAdInteractionListenerImpl implements TTNativeAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            handleAdClick(NativeSplashAd.this, adSlot);
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            handleAdClick(NativeSplashAd.this,  adSlot);
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            // The field is read once into a local so the null check and the onShow call use the
            // same slot.
            AdSlot2 adSlot_ = adSlot;
            AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 93));
            adShown = true;
            if (adSlot_ != null) {
                adSlot_.onShow();
            } else {
                AdSlot2.report(StringDecoder.decode(new byte[]{}, 226), AdSlot2.AdErrorCode.SHOW,adSlotId);
            }
            AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 75));
        }
    }

    /**
     * Static so that both click callbacks can share it; the host is needed only for adSlotId when
     * a click is reported without a slot.
     */
    public static void handleAdClick(NativeSplashAd host, AdSlot2 adSlot_) {
        AppLog.debugTraced(HeadlineAdapter.TAG, StringCipher.decode(new byte[]{}, 107));
        if (adSlot_ != null) {
            adSlot_.onClick();
        } else {
            AdSlot2.report(StringCipher.decode(new byte[]{}, 184), AdSlot2.AdErrorCode.CLICK,host.adSlotId);
        }
    }
}
