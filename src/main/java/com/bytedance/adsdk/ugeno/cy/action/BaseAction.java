/*
 * Base class for widget actions driven by config. The constructor copies the action name, type and
 * params from a component style, and may take a value out of the params. Subclasses implement
 * execute. By default, start sends a follow-up event through an EventDispatcher when that value is
 * non-empty. ActionFactory picks a subclass through ActionRegistry by type and falls back to
 * DefaultAction.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import guard.runtime.text.crypto.util.TextDecrypter;

import android.text.TextUtils;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.core.ActionCreator;
import com.bytedance.adsdk.ugeno.core.ActionRegistry;
import com.bytedance.adsdk.ugeno.core.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseAction {

    public final static HashSet<String> reservedKeys = new HashSet<>(Arrays.asList(new String[]{}));

    public String actionName;
    public String name;
    public String value;
    public Map<String, String> params;
    public BaseWidget engine;
    public ComponentConfig.ComponentStyle config;
    public String viewId;

    public BaseAction(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config) {
        this.engine = engine;
        this.config = config;
        this.viewId = viewId;
        // initFromConfig runs inside the base constructor, so all these fields are set before any
        // subclass constructor body runs.
        this.initFromConfig();
    }

    private void initFromConfig() {
        // A null config leaves actionName, name, params and value null, which is why the execute
        // methods check params for null.
        if (config == null) {
            return;
        }
        actionName = config.getActionName();
        name = config.getType();
        params = config.getParams();
        // value is assigned only when params contain a decoded key. Otherwise it stays null and
        // hasValue returns false, so sendEvent does nothing.
        if (params != null && !params.isEmpty()) {
            String key = TextDecrypter.decrypt(new byte[]{}, 49);
            if (params.containsKey(key)) {
                this.value = params.get(TextDecrypter.decrypt(new byte[]{}, 201));
            }
        }
    }


    // Dispatches a follow-up event carrying the configured value
    public void sendEvent() {
        if (hasValue()) {
            // A new style is built with a decoded action name, a decoded type and a single
            // parameter carrying this.value. This action's name is passed as the dispatcher's
            // viewId.
            ComponentConfig.ComponentStyle value = new ComponentConfig.ComponentStyle();
            value.setActionName(TextDecrypter.decrypt(new byte[]{}, 213));
            value.setType(StringDecoder.decode(new byte[]{}, 69));
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 4), this.value);
            value.setParams(params);
            EventDispatcher dispatcher = new EventDispatcher(engine, name, value);
            dispatcher.execute();
        }
    }

    public boolean hasValue() {
        return !TextUtils.isEmpty(this.value);
    }

    public abstract void execute();


    /**
     * Subclasses may override start to delay or suppress the event.
     */
    public void start() {
        sendEvent();
    }

    public static class ActionFactory {

        /**
         * Returns null only for a null config. If no creator is registered for the type, or the
         * creator returns null, the result is a DefaultAction.
         */
        public static BaseAction create(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle actionCfg) {
            if (actionCfg == null) {
                return null;
            }
            String type = actionCfg.getType();
            ActionCreator action = ActionRegistry.getCreator(type);
            if (action == null) {
                return new DefaultAction(engine, viewId, actionCfg);
            }
            BaseAction value = action.create(engine, viewId, actionCfg);
            if (value == null) {
                return new DefaultAction(engine, viewId, actionCfg);
            }
            return value;
        }

    }
}
