/*
 * Drives an InteractionDetector of type 1 from a template component and fires the component's
 * event callback when the detector reports a type-1 trigger. dispatch registers this component as
 * the node's lifecycle, copies up to seven typed values from the animator parameters into the
 * detector, and returns false. The listener is installed in onResume, only when the node's view is
 * shown, just before the detector starts. onVisibilityChanged and onPause start or stop the
 * detector with a seconds value read from the node's JSON, or from the animator data when that
 * JSON is null.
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

public class ShowCountdown extends BaseComponent implements WidgetLifecycle {
    /**
     * Built in the constructor; dispatch replaces it only if it is null.
     */
    private InteractionDetector timer;

    public ShowCountdown(Context context) {
        super(context);
        timer = new InteractionDetector(context, 1, AdSdkManager.getSettings().getDetectorConfig());
    }

    /**
     * Returns 0 when there is no node. The node's JSON is used whenever it exists, even without
     * the key (optInt then gives 0); the animator data serves only as a fallback for a null JSON.
     */
    private int getCountdownSeconds() {
        if (nodeView == null) {
            return 0;
        }
        JSONObject jsonObject = nodeView.getJson();
        if (jsonObject != null) {
            return jsonObject.optInt(StringDecoder.decode(new byte[]{}, 190));
        }
        AnimatorSpec a = nodeView.getAnimator();
        if (a != null) {
            JSONObject json = a.getData();
            if (json != null) {
                return json.optInt(StringDecoder.decode(new byte[]{}, 86));
            }
        }
        return 0;
    }

    @Override
    public void onPause() {
        if (timer != null) {
            // The seconds value is read fresh on each call, for stopping as well as starting.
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
            // A new listener is set on every resume in which the view is shown. A hidden view gets
            // neither a listener nor a start here, and a start through onVisibilityChanged before
            // such a resume runs without a listener from this class.
            if (nodeView.getView().isShown()) {
                timer.setListener(new InteractionDetector.Listener() {

                    @Override
                    public void onTriggered(int type) {
                        // 可以回调触发事件
                        if (getRenderCallback(ShowCountdown.this) != null) {
                            // Only type 1 is forwarded, together with the node view, the tag and
                            // the config's style.
                            if (type == 1) {
                                getRenderer(ShowCountdown.this).onEvent(getView(ShowCountdown.this), getTemplateId(ShowCountdown.this), getListener(ShowCountdown.this).getStyle());
                            }
                        }
                    }
                });
                timer.start(getCountdownSeconds());
            }
        }
    }

    @Override
    public boolean dispatch(Object... args) {
        // Registration comes before the animator check, so it also happens for a node without an
        // animator.
        nodeView.setLifecycle(this);
        if (timer == null) {
            timer = new InteractionDetector(
                    context, 1, AdSdkManager.getSettings().getDetectorConfig());
        }
        AnimatorSpec a = nodeView.getAnimator();
        if (a != null) {
            Map<String, Object> m = a.getParams();
            if (m != null) {
                Object interval = m.get(ByteStringDecoder.decode(new byte[]{}, 235));
                // Each value below is applied only when it is an Integer or a JSONObject as
                // checked; anything else leaves that setting untouched. The local names do not
                // match their targets: for example, startAngle feeds setSecondaryValue, endDeg
                // feeds setSecondaryConfig and progressDirection feeds setSecondaryLevel.
                if (interval instanceof Integer) {
                    timer.setPrimaryValue(((Integer) interval).floatValue());
                }
                Object accuracy = m.get(ByteStringDecoder.decode(new byte[]{}, 223));
                if (accuracy instanceof Integer) {
                    timer.setPrimaryLevel((Integer) accuracy);
                }
                Object jumpParams = m.get(ByteStringDecoder.decode(new byte[]{}, 109));
                if (jumpParams instanceof JSONObject) {
                    timer.setExtraConfig((JSONObject) jumpParams);
                }
                Object startAngle = m.get(ByteStringDecoder.decode(new byte[]{}, 154));
                if (startAngle instanceof Integer) {
                    timer.setSecondaryValue(((Integer) startAngle).floatValue());
                }
                Object diffParams = m.get(StringDecoder.decode(new byte[]{}, 126));
                if (diffParams instanceof JSONObject) {
                    timer.setPrimaryConfig((JSONObject) diffParams);
                }
                Object endDeg = m.get(ByteStringDecoder.decode(new byte[]{}, 135));
                if (endDeg instanceof JSONObject) {
                    timer.setSecondaryConfig((JSONObject) endDeg);
                }
                Object progressDirection = m.get(StringDecoder.decode(new byte[]{}, 166));
                if (progressDirection instanceof Integer) {
                    timer.setSecondaryLevel((Integer) progressDirection);
                }
            }
        }
        // Always returns false, whether or not any parameter was applied.
        return false;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBindTarget(AnimationTarget animatorTarget) {

    }

    @Override
    public void onDataUpdated(JSONObject adInfo) {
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

    public static ComponentConfig getListener(ShowCountdown showCountdown) {
        return showCountdown.config;
    }

    public static EventCallback getRenderCallback(ShowCountdown showCountdown) {
        return showCountdown.callback;
    }

    public static EventCallback getRenderer(ShowCountdown showCountdown) {
        return showCountdown.callback;
    }

    public static String getTemplateId(ShowCountdown showCountdown) {
        return showCountdown.tag;
    }

    public static BaseWidget getView(ShowCountdown showCountdown) {
        return showCountdown.nodeView;
    }
}
