/*
 * Shows a full-screen action bar on the splash screen when the ad's info asks for it, and turns
 * gestures on that bar into ad clicks. onCreate looks up the bar view, which onBind needs before
 * it can set the bar's visibility. onBind also caches whether full-screen clicks are allowed, and
 * the secondary-action callback reads that cached flag.
 */
package com.kwad.components.ad.splashscreen.presenter;

import guard.runtime.strings.core.codec.Decoder;
import ad.text.format.TextHelper;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdClickHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.widget.ViewActionDetector;
import com.kwad.sdk.widget.ViewActionListener;

public final class ActionBarPresenter extends SplashPresenter implements ViewActionListener {
    private View actionBarView;
    private boolean fullScreenClickable;

    @Override
    public final void onBind() {
        super.onBind();
        CallerContext context = this.callerContext;
        // Without a caller context the method returns before touching the view, so the bar keeps
        // whatever visibility the layout gave it.
        if (context == null) {
            return;
        }
        this.fullScreenClickable = AdClickHelper.isFullScreenClickable(context.mAdTemplate);
        boolean showActionBar = SplashHelper.isActionBarFullScreen(AdTemplateHelper.getAdInfo(((CallerContext) this.callerContext).mAdTemplate));
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden bar takes no layout space.
        this.actionBarView.setVisibility(showActionBar ? 0 : 8);
        if (showActionBar) {
            // attaches the gesture callbacks of this presenter to the action bar
            new ViewActionDetector(this.actionBarView.getContext(), this.actionBarView, this);
        }
    }

    @Override
    public final void onPrimaryAction(View view) {
        this.callerContext.handleClick(1, view.getContext(), 53, 2);
    }

    @Override
    public final void onSecondaryAction(View view) {
        String label = Decoder.decode(new byte[]{}, 177);
        TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 75)), this.fullScreenClickable, label);
        // A secondary gesture is logged every time but becomes a click only when the ad allows
        // full-screen clicks.
        if (!this.fullScreenClickable) {
            return;
        }
        this.callerContext.handleClick(1, view.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.actionBarView = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
