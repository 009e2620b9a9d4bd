/*
 * Builds and shows an interactive overlay for an ad. render takes a template JSON from the cache
 * or loads it, then posts an InteractRenderTask onto the container so rendering runs through that
 * view's message queue. The overlay stays hidden until two things have happened: a content view
 * has been set, and the listener's onReady has set the ready flag. showContentView checks both, so
 * whichever of the two arrives last makes the view visible. onDismiss clears ready and hides the
 * view, release drops the view and destroys the express view, and touches are reported through the
 * AdStateReporter only when AdSettings3.isVersionSupported allows it.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import com.guard.codec.text.StringCipher;
import com.bytedance.sdk.openadsdk.dynamic.render.view.listener.RenderCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adstate.AdStateReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView;

import java.util.HashMap;

import org.json.JSONObject;

public class InteractComponent extends BaseInteract {
    private UgenExpressView expressView;
    private View contentView;
    /**
     * Set by onReady and cleared by onDismiss; showContentView reveals the view only while this is
     * true.
     */
    private boolean ready =false;
    private final AdStateReporter touchHelper;
    /**
     * Holds 2 until render copies the type from the size config, so getRenderType returns 2 before
     * the first render.
     */
    private int renderType =2;//默认是2

    private final InteractListener interactCallback = new InteractListener() {
        @Override
        public void onTouch() {
            if(!AdSettings3.isVersionSupported()){
                return;
            }
            if(touchHelper!=null){
                touchHelper.reportLimit(model);
            }
        }

        @Override
        public void onDismiss() {
            ready =false;
            // The view is only hidden, not detached, so it can be shown again once onReady sets
            // ready back to true.
            if(contentView!=null){
                contentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStateChanged(boolean state) {

        }

        @Override
        public void onReady() {
            ready =true;
            showContentView();
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * isPlayable goes into the inherited playable field, and each component gets its own
     * AdStateReporter for the ad model.
     */
    public InteractComponent(AdInfo2 model, boolean isPlayable, AdWrapper adWrapper, InteractEventReporter reporter) {
        super(model, adWrapper, reporter);
        this.touchHelper = new AdStateReporter(model);
        this.playable = isPlayable;
    }

    public UgenExpressView getExpressView() {
        return expressView;
    }

    public void setExpressView(UgenExpressView expressView) {
        this.expressView = expressView;
    }

    public AdStateReporter getTouchHelper() {
        return touchHelper;
    }

    public int getRenderType() {
        return renderType;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public boolean canShow() {
        return AdSettings3.isSizeValid(model);
    }

    /**
     * The content view is cleared first, so a later showContentView does nothing; the express view
     * is destroyed only if one was set.
     */
    public void release() {
        contentView =null;
        if(expressView!=null){
            expressView.destroy();
        }
    }

    @Override
    public int getInteractType() {
        return 1;
    }

    @Override
    public InteractListener getCallback() {
        return interactCallback;
    }

    @Override
    public boolean isTouchInside(int x, int y) {
        return AdSettings3.getSizeConfig(model).isSizeAllowed(x, y);
    }

    public void render(ViewGroup group, View parentView, boolean down){
        // Without a container nothing can be rendered, so a failure event (show false) is reported
        // instead, carrying the interaction type and a fixed value of 100.
        if(group == null){
            HashMap<String, Object> m = new HashMap<>();
            m.put(StringCipher.decode(new byte[]{}, 86), getInteractType());
            m.put(StringDecoder.decode(new byte[]{}, 222), 100);
            this.eventReporter.reportEvent(false, m);
            return;
        }

        // Title, URL and render type all come from the ad's size config, and renderType is updated
        // here even if the template later fails to load.
        String title = AdSettings3.getSizeConfig(model).getTitle();
        String url = AdSettings3.getSizeConfig(model).getUrl();
        renderType = AdSettings3.getSizeConfig(model).getType();

        JSONObject cacheJson = UgenoHelper.getCachedTemplate(title,url);
        // A cached template is used only when it is non-null and has at least one key; an empty
        // JSON object falls through to a fresh load.
        if(cacheJson!=null&&cacheJson.length()>0){
            postRender(cacheJson,group,parentView,down);
        }else{
            UgenoHelper.loadTemplate(title, url, new TemplateCallback() {
                @Override
                public void onTemplateLoaded(String s) {
                    // A response that is not valid JSON is swallowed, so nothing is rendered and
                    // no failure event is reported in that case.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        postRender(jsonObject,group,parentView,down);
                    }catch (Throwable e){

                    }
                }
            });
        }
    }

    /**
     * The render callback sets the view before calling this, and onReady sets ready before calling
     * this, so the view shows only after both have happened.
     */
    void showContentView(){
        if(contentView!=null&&ready){
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posting queues the task on the container's message queue instead of running it inline,
     * whichever thread called render.
     */
    private void postRender(JSONObject materials, ViewGroup container, View parentView, boolean down) {
        container.post(new InteractRenderTask(this,parentView,materials,container,down));
    }

    /**
     * The callback goes to the same AdStateReporter that onTouch reports through and that
     * getTouchHelper returns.
     */
    public void setTouchListener(RenderCallback callback) {
        this.touchHelper.setCallback(callback);
    }
}
