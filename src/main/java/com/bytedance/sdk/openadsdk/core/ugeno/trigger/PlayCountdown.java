/*
 * Wraps an InteractionDetector of type 2 inside a template component and fires the component's
 * event callback when the detector reports a type-2 trigger. dispatch registers this component as
 * the node's lifecycle, copies typed tuning values and JSON configs from the node's animator
 * parameters into the detector, and installs the listener. The visibility, resume and pause
 * callbacks then start or stop the detector. Each time they pass a seconds value read from the
 * node's JSON or, when that JSON is null, from the animator data. The static accessors expose the
 * inherited config, callback, tag and node view to the anonymous listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.trigger;

import textguard.codec.runtime.bytes.core.ByteStringDecoder;

import android.content.Context;

import com.stringguard.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.animation.AnimationTarget;
import com.bytedance.adsdk.ugeno.animation.AnimatorSpec;
import com.bytedance.adsdk.ugeno.animation.WidgetLifecycle;
import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.component.EventCallback;
import com.bytedance.adsdk.ugeno.cy.components.BaseComponent;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.utils.InteractionDetector;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.util.Map;

import org.json.JSONObject;

public class PlayCountdown extends BaseComponent implements WidgetLifecycle {
    /**
     * Created in the constructor; dispatch recreates it only if it is null.
     */
    private InteractionDetector timer;

    public PlayCountdown(Context context) {
        super(context);
        timer = new InteractionDetector(context, 2, AdSdkManager.getSettings().getDetectorConfig());
    }

    @Override
    public boolean dispatch(Object... args) {
        // The lifecycle is registered before the animator check, so registration happens even for
        // a node without an animator.
        nodeView.setLifecycle(this);
        if (timer == null) {
            timer = new InteractionDetector(
                    context, 2, AdSdkManager.getSettings().getDetectorConfig());
        }
        AnimatorSpec a = nodeView.getAnimator();
        if (a != null) {
            Map<String, Object> m = a.getParams();
            if (m != null) {
                Object interval = m.get(StringDecoder.decode(new byte[]{}, 203));
                // Each parameter is applied only when it has the expected runtime type. A value of
                // another type, such as a Long or a String, is skipped, and the detector keeps its
                // earlier setting.
                if (interval instanceof Integer) {
                    timer.setSecondaryValue(((Integer) interval).floatValue());
                }
                Object accuracy = m.get(StringDecoder.decode(new byte[]{}, 206));
                if (accuracy instanceof Integer) {
                    timer.setSecondaryLevel((Integer) accuracy);
                }
                Object jumpParams = m.get(StringDecoder.decode(new byte[]{}, 57));
                if (jumpParams instanceof JSONObject) {
                    timer.setPrimaryConfig((JSONObject) jumpParams);
                }
                Object diffParams = m.get(StringDecoder.decode(new byte[]{}, 187));
                if (diffParams instanceof JSONObject) {
                    timer.setSecondaryConfig((JSONObject) diffParams);
                }
            }
            // The listener is installed only when an animator exists, so a node without one gets
            // no listener from this class.
            timer.setListener(new InteractionDetector.Listener() {
                @Override
                public void onTriggered(int type) {
                    // 可以回调触发事件
                    if (getRenderCallback(PlayCountdown.this) != null) {
                        // Only type 2 is forwarded; the event carries the node view, the tag and
                        // the config's style.
                        if (type == 2) {
                            getRenderer(PlayCountdown.this).onEvent(getView(PlayCountdown.this),
                                    getTemplateId(PlayCountdown.this), getListener(PlayCountdown.this).getStyle());
                        }
                    }
                }
            });
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean start) {
        if (timer != null) {
            if (start) {
                timer.start(getCountdownSeconds());
            } else {
                timer.stop(getCountdownSeconds());
            }
        }
    }

    /**
     * Returns 0 when there is no node. The node's own JSON wins whenever it exists, even if it
     * lacks the key, in which case optInt gives 0; the animator data is read only when that JSON
     * is null.
     */
    private int getCountdownSeconds() {
        if (nodeView == null) {
            return 0;
        }
        JSONObject jsonObject = nodeView.getJson();
        if (jsonObject != null) {
            return jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 77));
        } else {
            AnimatorSpec a = nodeView.getAnimator();
            if (a != null) {
                JSONObject json = a.getData();
                if (json != null) {
                    return json.optInt(StringDecoder.decode(new byte[]{}, 19));
                }
            }
        }
        return 0;
    }

    @Override
    public void onPause() {
        if (timer != null) {
            timer.stop(getCountdownSeconds());
        }
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onResume() {
        if (timer != null) {
            // Resume restarts the detector only when the node's view is currently shown, so a
            // hidden view stays stopped after a pause.
            if (nodeView.getView().isShown()) {
                timer.start(getCountdownSeconds());
            }
        }
    }

    @Override
    public void onBindTarget(AnimationTarget animatorTarget) {

    }

    @Override
    public void onDataUpdated(JSONObject adInfo) {

    }

    @Override
    public void onRelease() {

    }

    public static ComponentConfig getListener(PlayCountdown playCountdown) {
        return playCountdown.config;
    }

    public static EventCallback getRenderCallback(PlayCountdown playCountdown) {
        return playCountdown.callback;
    }

    public static String getTemplateId(PlayCountdown playCountdown) {
        return playCountdown.tag;
    }

    public static BaseWidget getView(PlayCountdown playCountdown) {
        return playCountdown.nodeView;
    }

    public static EventCallback getRenderer(PlayCountdown playCountdown) {
        return playCountdown.callback;
    }
}
