// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.TsView: the splash ad's view (the
// SDK's layout is absent: a plain frame holding a countdown, skip, voice, logo and dislike view), telling its attach
// listener when it is attached or its visibility changes. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownView;
import com.bytedance.sdk.openadsdk.core.interaction.ClickableAdView;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class TsView extends FrameLayout {
    public interface AttachListener {
        void onViewAttached();
        void onViewVisibilityChanged(boolean shown);
    }

    private final CountdownView countDownView;
    private final View skipView;
    private final ImageView voiceView;
    private final View logoView;
    private final View dislikeView;
    private AttachListener attachListener;
    private AdInfo2 adModel;
    private boolean showSuccess;

    public TsView(Context context, String codeId, AdInfo2 ad) {
        super(context);
        adModel = ad;
        countDownView = new CountdownView(context);
        skipView = countDownView;
        voiceView = new ImageView(context);
        logoView = new View(context);
        dislikeView = new View(context);
        addView(countDownView);
        addView(voiceView);
        addView(logoView);
        addView(dislikeView);
    }
    public void setAttachedToWindowListener(AttachListener listener) { attachListener = listener; }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachListener != null) attachListener.onViewAttached();
    }
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (attachListener != null) attachListener.onViewVisibilityChanged(visibility == VISIBLE);
    }
    public CountdownView getCountDownView() { return countDownView; }
    public void setCountDownTime(int seconds) { countDownView.setCountdownTime(seconds); }
    public void setCountDownViewPosition(AdInfo2 ad) { }
    public void setSkipIconVisibility(int visibility) { skipView.setVisibility(visibility); }
    public void setSkipListener(View.OnClickListener listener) { skipView.setOnClickListener(listener); }
    public void setVideoViewVisibility(int visibility) { voiceView.setVisibility(visibility); }
    public void setVoiceViewListener(View.OnClickListener listener) { voiceView.setOnClickListener(listener); }
    public void setVoiceViewImageDrawable(Drawable drawable) { voiceView.setImageDrawable(drawable); }
    public void setAdlogoViewVisibility(int visibility) { logoView.setVisibility(visibility); }
    public View getDislikeView() { return dislikeView; }
    public void setIsShowSuccess(boolean success) { showSuccess = success; }
    public void bindAdModel(AdInfo2 ad) { adModel = ad; }
    public void setSlideUpTouchListener(View.OnTouchListener listener) { setOnTouchListener(listener); }
    // The click area's rule is the SDK's; here the whole view takes the click.
    public void bindClickArea(int clickArea, final ClickableAdView clickHandler) {
        setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }
}
