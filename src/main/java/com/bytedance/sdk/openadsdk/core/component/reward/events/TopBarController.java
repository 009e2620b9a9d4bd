/*
 * Builds and drives the top bar of the reward video activity. A call to init stores the ad data,
 * finds the proxy, title and banner views, and swaps the proxy for a concrete top layout that it
 * keeps in the topLayout field. It then builds three listener objects and attaches the default
 * one. Most public setters pass straight to that top layout and do nothing while it is null, so
 * the controller stays quiet if the proxy view was never found. The extra setters only forward to
 * the main ones under other names, or to the activity.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import shield.strings.runtime.codec.decoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;

public class TopBarController {
    /**
     * The concrete bar that replaces the proxy view. It is null until attachTopLayout runs, and
     * every delegating method checks for that.
     */
    private com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout topLayout;
    /**
     * The listeners below are built together in init. selectTopLayout picks which one the top
     * layout gets.
     */
    private com.bytedance.sdk.openadsdk.core.component.reward.top.DefaultTopLayout defaultTopLayout;
    private com.bytedance.sdk.openadsdk.core.component.reward.top.FullscreenTopLayout fullscreenTopLayout;
    private UgenBanner banner;
    private TextView titleView;
    private AdInfo2 adInfo;
    private AdSlot2 adSlot;
    /**
     * Provides the view lookups and the countdown view. It is the only field set in the
     * constructor.
     */
    private final TTBaseVideoActivity activity;
    private com.bytedance.sdk.openadsdk.core.component.reward.top.CardTopLayout cardTopLayout;

    public TopBarController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * This must run after adInfo is set, because attachTopLayout reads adInfo to choose a layout
     * kind. If the proxy id is not found, topLayout stays null and the bar setters do nothing.
     */
    private void initViews() {
        TopProxyLayout proxyLayout = activity.findViewById(2114387727);
        if (proxyLayout != null) {
            attachTopLayout(proxyLayout);
        }
        titleView = activity.findViewById(2114387807);
        banner = activity.findViewById(2114387907);
    }

    public void setShowSound(boolean z) {
        if (topLayout != null) {
            topLayout.setShowSound(z);
        }
    }

    public void setDislikeLeft(boolean isLeft) {
        if (topLayout != null) {
            topLayout.setDislikeLeft(isLeft);
        }
    }

    public void setSoundMute(boolean z) {
        if (topLayout != null) {
            topLayout.setSoundMute(z);
        }
    }

    public void setShowDislike(boolean z) {
        if (topLayout != null) {
            topLayout.setShowDislike(z);
        }
    }

    public void setShowAgain(boolean z) {
        if (topLayout != null) {
            topLayout.setShowAgain(z);
        }
    }

    public void setShowBack(boolean show) {
        if (topLayout != null) {
            topLayout.setShowBack(show);
        }
    }

    /**
     * Call this once before the bar setters. Until then topLayout, the listeners, banner and
     * titleView are all null.
     */
    public void init(AdInfo2 adInfo, RewardCallback rewardCallback, boolean isRv, AdSlot2 adSlot) {
        this.adInfo = adInfo;
        this.adSlot = adSlot;

        // The views come first so that topLayout exists when selectTopLayout(1) attaches a
        // listener. If the order were swapped, setTopLayoutListener would skip the call.
        initViews();

        // Each listener is passed this controller and the same callback and isRv flag.
        defaultTopLayout = new com.bytedance.sdk.openadsdk.core.component.reward.top.DefaultTopLayout(activity, adInfo, rewardCallback, this, isRv);
        fullscreenTopLayout = new com.bytedance.sdk.openadsdk.core.component.reward.top.FullscreenTopLayout(activity, adInfo, rewardCallback, this, isRv);
        cardTopLayout = new com.bytedance.sdk.openadsdk.core.component.reward.top.CardTopLayout(activity, adInfo, rewardCallback, this, isRv);
        // The value 1 falls into the default case, so a new bar starts with defaultTopLayout.
        selectTopLayout(1);
    }

    /**
     * Returns false when no top layout was attached.
     */
    public boolean isSkipOrCloseVisible() {
        if (topLayout != null) {
            return topLayout.getSkipOrCloseVisible();
        }
        return false;
    }

    public void pause() {
        if (topLayout != null) {
            topLayout.pause();
        }
    }

    public View getCloseButton() {
        if (topLayout != null) {
            return topLayout.getCloseButton();
        }
        return null;
    }

    public void showTopLayout() {
        if (topLayout != null) {
            topLayout.show();
        }
    }

    public void hideBanner() {
        if (banner == null) return;
        banner.hide();
    }

    public void showBanner() {
        if (banner == null) return;
        banner.show(adInfo, adSlot);
    }

    /**
     * A null titleView makes this a no-op.
     */
    public void showTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);

            // Hide the title again after three seconds
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each call posts its own hide task, and earlier tasks are not cancelled. A
                    // title shown again within three seconds is hidden when the first task fires.
                    titleView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    // Replaces the placeholder proxy layout with the concrete top layout
    public void attachTopLayout(TopProxyLayout topLayout) {
        FrameLayout hookParent;
        com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout topView;

        // The mode check on adInfo picks the mixed browser bar. Any other ad gets the standard
        // TopLayoutImpl.
        if (DynamicConfig.isModeThreeWithTitle(adInfo)) {
            RewardBrowserMixTopLayoutImpl impl = new RewardBrowserMixTopLayoutImpl(topLayout.getContext()).init(adInfo);
            hookParent = impl;
            topView = impl;
        } else {
            TopLayoutImpl impl = new TopLayoutImpl(topLayout.getContext()).init(adInfo);
            hookParent = impl;
            topView = impl;
        }

        if (hookParent != null) {
            this.topLayout = topView;
        } else {
            LogUtils.log(com.shield.text.cipher.StringCipher.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 129));
        }

        // The parameter shadows the field, so this is the proxy's parent. If the proxy is not
        // inside a ViewGroup, the new layout becomes the field but is never added to the screen.
        ViewParent parent = topLayout.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            replaceView(topLayout, hookParent, group);
        }
    }

    /**
     * Puts newView into the exact slot original held in target.
     */
    private void replaceView(View original, View newView, ViewGroup target) {
        // The index is read before removal, so a proxy at child 0 is replaced at child 0 and the
        // sibling order is kept.
        int index = target.indexOfChild(original);
        target.removeViewInLayout(original);
        // The params are still readable after removal, so the new view takes the proxy's size and
        // margins.
        ViewGroup.LayoutParams layoutParams = original.getLayoutParams();
        if (layoutParams != null) {
            target.addView(newView, index, layoutParams);
        } else {
            target.addView(newView, index);
        }
    }

    public void setTopLayoutVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setVisible(visible);
        }
    }

    public void updateInfo(boolean isDynamicShow, String name, String descriptionText, boolean hasPlayAgain, boolean useMute) {
        if (topLayout != null) {
            topLayout.updateInfo(isDynamicShow, name, descriptionText, hasPlayAgain, useMute);
        }
    }

    // The progress reward page's names for the bar's setters.
    public void updateCountdown(boolean isDynamicShow, String name, String descriptionText, boolean hasPlayAgain, boolean useMute) {
        updateInfo(isDynamicShow, name, descriptionText, hasPlayAgain, useMute);
    }

    public void setSoundVisible(boolean visible) {
        setShowSound(visible);
    }

    public void setFeedbackVisible(boolean visible) {
        setShowDislike(visible);
    }

    public void setVisible(boolean visible) {
        setTopLayoutVisible(visible);
    }

    // The draw page's names: its countdown is the activity's, its tip config is kept with the bar.
    public void setCountdownVisible(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so the hidden countdown takes up no space.
        activity.setCountdownVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stored by setConfig here.
     */
    private org.json.JSONObject tipConfig;

    public void setConfig(org.json.JSONObject tipConfig) {
        this.tipConfig = tipConfig;
    }

    /**
     * This is a no-op when there is no top layout, since getCloseButton returns null.
     */
    public void setCloseVisible(boolean visible) {
        View close = getCloseButton();
        if (close != null) {
            close.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshTopLayout() {
        if (topLayout != null) {
            topLayout.refresh();
        }
    }

    // 2 selects the card listener, 4 the fullscreen one, anything else the default
    public void selectTopLayout(int orientation) {
        // For example, 4 gives fullscreenTopLayout, while 1 or 3 give defaultTopLayout. Called
        // before init, all three are null, so a null listener is passed on.
        switch (orientation) {
            case 2:
                setTopLayoutListener(cardTopLayout);
                break;
            case 4:
                setTopLayoutListener(fullscreenTopLayout);
                break;
            default:
                setTopLayoutListener(defaultTopLayout);
                break;
        }
    }

    /**
     * The listener is dropped when no top layout exists. Selecting before initViews has no effect.
     */
    public void setTopLayoutListener(com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener listener) {
        if (topLayout != null) {
            topLayout.setListener(listener);
        }
    }

    public void setPlayAgainText(String text) {
        if (topLayout != null) {
            topLayout.setPlayAgainEntranceText(text);
        }
    }
}
