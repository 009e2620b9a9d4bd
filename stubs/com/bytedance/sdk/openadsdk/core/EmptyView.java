// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.EmptyView: the empty view an ad view holds to learn
// when it is on screen; once attached (and, when asked to check, once its ad view is shown) it tells its callback that the
// ad was shown, once. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.Map;

public class EmptyView extends View {
    public interface Callback {
        void onShow(View view, Map<String, Object> extraData);
        void onFocusChanged(boolean hasFocus);
        void onDetached();
        void onAttached();
    }

    private final View adView;
    private final int clickType;
    private AdInfo2 ad;
    private String codeId;
    private int adType;
    private boolean needCheckingShow;
    private boolean shown;
    private Callback callback;

    public EmptyView(Context context, View adView, int clickType) {
        super(context);
        this.adView = adView;
        this.clickType = clickType;
    }
    public void bindAd(AdInfo2 ad, String codeId) {
        this.ad = ad;
        this.codeId = codeId;
    }
    public void setAdType(int adType) { this.adType = adType; }
    public void setNeedCheckingShow(boolean check) { needCheckingShow = check; }
    public void setCallback(Callback callback) { this.callback = callback; }
    // The SDK shows a hint over the ad here; the text is kept as the view's content description.
    public void showText(String text) { setContentDescription(text); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) callback.onAttached();
        checkShow();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) callback.onDetached();
    }
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (callback != null) callback.onFocusChanged(hasWindowFocus);
        checkShow();
    }
    private void checkShow() {
        if (shown || callback == null) return;
        if (needCheckingShow && (adView == null || !adView.isShown())) return;
        shown = true;
        callback.onShow(adView, null);
    }
}
