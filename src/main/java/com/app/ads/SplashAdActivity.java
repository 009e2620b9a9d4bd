/*
 * Full-screen ad screen: onCreate reads an int ad id from the launching Intent, fetches that ad's
 * data through NativeBridge, and has an ImageAdView place the ad view and its bottom view into two
 * layout containers. A 15-second timer then swaps the countdown view for the close button. Tapping
 * close closes the ad, releases the ad with the same id from AdManager2 and finishes the activity.
 * The back key is ignored, so once the ad is shown, this class finishes only through the close
 * button.
 */
package com.app.ads;

import ad.manager.AdManager2;
import ad.manager.BridgeHost;
import ad.manager.NativeBridge;
import ads.nativead.view.ImageAdView;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import ad.strings.codec.impl.runtime.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;
import com.garlaTix.O.ad.NativeAdData;
import com.text.codec.util.TextDecoder;
import com.welvoro.device.CountDownCircleView;
import com.priledor.holder.builder.LayoutHolder;

/**
 * 开屏广告页 Activity
 * <p>
 * 功能：显示开屏广告内容，15秒倒计时结束后显示关闭按钮
 * </p>
 */
public class SplashAdActivity extends Activity {
    private static final String TAG = SplashAdActivity.class.getSimpleName();

    // 广告 ID
    private int adId;

    // 广告信息对象
    private NativeAdData adInfo;

    // 广告展示 ImageAdView 对象
    private ImageAdView adManager;

    // ------------------ UI 元素 ------------------

    // 广告内容容器
    private LinearLayout adContainer;

    // 广告底部信息区域
    private LinearLayout bottomContainer;

    // 倒计时视图
    private CountDownCircleView countdownView;

    // 关闭按钮
    private ImageView closeButton;

    public LayoutHolder.Builder adCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 47));

        setContentView(R.layout.sxl);

        // 设置广告 ID
        adId = getIntent().getIntExtra(TextDecoder.decode(new byte[]{}, 117), -1);
        // -1 is the default returned when the extra is absent; finishing here happens before any
        // view lookup, so every other field stays null.
        if (adId == -1) {
            AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 175));
            finish();
            return;
        }

        // 获取广告信息
        adInfo = (NativeAdData) NativeBridge.getInstance().getValue(adId);

        // 初始化广告管理器 ImageAdView
        adManager = new ImageAdView(this, adInfo);

        // 查找页面元素
        adContainer = (LinearLayout) findViewById(R.id.y11);
        bottomContainer = (LinearLayout) findViewById(R.id.dyw);
        countdownView = (CountDownCircleView) findViewById(R.id.uyy);
        closeButton = (ImageView) findViewById(R.id.zb_);

        // 显示广告视图
        adManager.showAd(new BridgeHost() {
            @Override
            public Activity getActivity() {
                return SplashAdActivity.this;
            }

            @Override
            public void showView(View view, String content) {
                // 确保 view 有 LayoutParams
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // A view without LayoutParams gets match-parent in both directions so that it
                // fills the ad container.
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }

                // 设置 view 尺寸
                view.setLayoutParams(lp);

                // Clearing both containers first keeps a single ad view and a single bottom view
                // even if showView is called more than once.
                adContainer.removeAllViews();
                adContainer.addView(view);

                bottomContainer.removeAllViews();
                bottomContainer.addView(adManager.getBottomView());
            }
        });

        // 启动倒计时
        startCountdown();
    }

    /**
     * 启动倒计时逻辑
     * <p>
     * 15秒后切换显示关闭按钮
     * </p>
     */
    private void startCountdown() {
        // Scheduled with the same 15000 ms as setTimeLength below, so the close button is shown
        // about when the countdown ends, and the countdown view is hidden at the same moment.
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // 切换显示关闭按钮
                getCloseButton(SplashAdActivity.this).setVisibility(View.VISIBLE);
                getCountdownView(SplashAdActivity.this).setVisibility(View.GONE);
            }
        }, 15000L); // 15秒

        countdownView.setVisibility(View.VISIBLE);
        // Posting runs this after the current UI-thread message, that is, after onCreate has
        // returned.
        countdownView.post(new Runnable() {
            @Override
            public void run() {
                getCountdownView(SplashAdActivity.this).setTimeLength(15000L);
                getCountdownView(SplashAdActivity.this).start(15L);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The first successful tap sets adManager to null, so later taps before finish
                    // takes effect do nothing.
                    if (getAdManager(SplashAdActivity.this) != null) {
                        getAdManager(SplashAdActivity.this).closeAd();
                        // Besides closing the view, the ad registered under this activity's adId
                        // is released in AdManager2.
                        AdManager2.getContext()
                                .getAd(getAdId(SplashAdActivity.this))
                                .release();
                        setAdManager(SplashAdActivity.this, null);
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception while closing is printed and swallowed; finish is then not
                    // reached and the activity stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty override: the back key neither finishes the activity nor closes the ad.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    /**
     * These static accessors let the anonymous inner classes above read and write the private
     * fields; setAdManager returns the value it stored.
     */
    public static int getAdId(SplashAdActivity activity) {
        return activity.adId;
    }

    public static ImageAdView getAdManager(SplashAdActivity activity) {
        return activity.adManager;
    }

    public static LinearLayout getBottomContainer(SplashAdActivity activity) {
        return activity.bottomContainer;
    }

    public static ImageAdView setAdManager(SplashAdActivity activity, ImageAdView im) {
        activity.adManager = im;
        return im;
    }

    public static LinearLayout getAdContainer(SplashAdActivity activity) {
        return activity.adContainer;
    }

    public static CountDownCircleView getCountdownView(SplashAdActivity activity) {
        return activity.countdownView;
    }

    public static ImageView getCloseButton(SplashAdActivity activity) {
        return activity.closeButton;
    }
}
