// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashCardRenderer: renders the
// splash card (the SDK's card layout is absent: a plain empty layout here) and hands its close and countdown to the
// callback it is attached with. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.open.bridge.listener.AppDownloadListener;

public class SplashCardRenderer {
    private FrameLayout view;
    private SplashCardPresenter presenter;
    private Callback callback;
    private int showType;

    public SplashCardRenderer() { }
    public void init(Context context, Object ad) {
        if (context != null) view = new FrameLayout(context);
    }
    public void bind(String codeId, int sourceType, SplashCardPresenter presenter, AppDownloadListener listener) {
        this.presenter = presenter;
    }
    public void setShowType(int showType) { this.showType = showType; }
    public ViewGroup getView() { return view; }
    public void show() {
        if (view != null) view.setVisibility(android.view.View.VISIBLE);
    }
    public void attach(NativeVideoController videoController, Callback callback) {
        this.callback = callback;
    }
    public abstract static class Callback {
        public abstract void onClose();
        public abstract void onCountdown(long seconds);
        public abstract void onCountdownCancel();
        public abstract Context getActivity();
    }
}
