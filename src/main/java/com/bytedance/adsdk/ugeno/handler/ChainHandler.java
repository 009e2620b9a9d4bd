/*
 * Base link in a chain of action handlers. process runs this link's handle when canHandle passes;
 * otherwise it passes the same arguments to the next link. resolve always delegates. The enabled
 * flag, version and data are set from outside and must all be in place before process, or the call
 * falls through to the next link.
 */
package com.bytedance.adsdk.ugeno.handler;

import com.stringguard.codec.text.TextDecoder;

import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;

import org.json.JSONObject;

public abstract class ChainHandler implements ActionHandler {
    public ActionHandler next;
    public boolean cached = false;
    public JSONObject data;
    public boolean enabled = true;
    public String version;

    public ChainHandler(ActionHandler next) {
        this.next = next;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void forwardToNext(LayoutNode node, RenderData data, RenderView view) {
        if (next == null) {
            return;
        }

        next.process(node, data, view);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canHandle() {
        // String.compareTo compares character by character, not by numeric value, so version must
        // sort at or after the decoded constant. A null version or null data always defers to the
        // next link.
        return enabled && version != null && TextDecoder.decode(new byte[]{-71}, 29).compareTo(version) <= 0 && data != null;
    }

    @Override
    public void process(LayoutNode model, RenderData data, RenderView view) {
        if (canHandle()) {
            handle(model, data, view);
        } else {
            // With no next link, the call ends without doing anything.
            forwardToNext(model, data, view);
        }
    }

    public abstract void handle(LayoutNode model, RenderData data, RenderView view);

    @Override
    public void resolve(BaseWidget widget, String key, ComponentConfig.ComponentStyle style) {
        if (next == null) {
            return;
        }

        next.resolve(widget, key, style);
    }
}
