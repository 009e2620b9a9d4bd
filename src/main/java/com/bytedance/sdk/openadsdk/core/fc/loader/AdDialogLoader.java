/*
 * Shows an ad's confirmation dialog and reports its progress as events. The loader is built with a
 * context and ad info, and a load task is bound to it with bindStrategy or setCacheLoader.
 * startLoad configures that task and starts it. load picks the payload, identifier and parameter
 * either from a WebCache or from the ad info, sometimes fetching the cache on a background thread
 * first. It reports render readiness, extends the payload for some show modes, and opens the
 * dialog through AdClickHandler, either with a Ugeno render payload or with the raw payload.
 * Dialog and render callbacks report events tagged with the bound task's type and pass
 * confirmations and closes on to the registered listeners.
 */
package com.bytedance.sdk.openadsdk.core.fc.loader;

import com.bytedance.sdk.openadsdk.core.download.click.callback.DialogCloseCallback;
import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.storage.cache.KeyValueStore;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.download.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ConfirmListener;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.settings.WebCache;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener;
import com.obfuscation.strings.decoder.StringDecoder;

import obfuscation.strings.decoder.alternate.AlternateStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDialogLoader {
    /**
     * Copied into a task only when the task is bound. Calling setEnabled after bindStrategy does
     * not affect the task that is already bound.
     */
    private boolean enabled = true;
    private Context context2;
    /**
     * The task that startLoad starts. Its getType value goes into every event this loader reports.
     */
    private AbstractLoadTask strategy;
    /**
     * mode, skipDialog and forceFlag reach the task only when it is a ConfigurableLoadTask, and
     * only at the time startLoad runs.
     */
    private int mode = 0;
    private AdInfo2 adInfo2;
    private boolean skipDialog = false;
    private boolean forceFlag = false;
    /**
     * Despite its name, this holds the ConfirmListener that is told when the user confirms the
     * dialog.
     */
    private ConfirmListener cacheLoader;
    private DialogCloseCallback closeCallback;

    public AdDialogLoader(Context context, AdInfo2 adInfo) {
        this.context2 = context;
        this.adInfo2 = adInfo;
    }
    
    /**
     * Returns true without doing anything when no task is bound. The force flag passed to the task
     * is the OR of the argument and the stored forceFlag, so either one forces.
     */
    public boolean startLoad(boolean force) {
        if (this.strategy == null) {
            return true;
        }
        
        if (this.strategy instanceof ConfigurableLoadTask) {
            ConfigurableLoadTask configurable = (ConfigurableLoadTask) this.strategy;
            configurable.setForceFlag(force || this.forceFlag);
            configurable.setSkipDialog(this.skipDialog);
            configurable.setMode(this.mode);
        }
        
        return this.strategy.tryStart();
    }
    
    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }
    
    public void setSkipDialog(boolean skipDialog) {
        this.skipDialog = skipDialog;
    }

    /**
     * Only for show mode 4. The static listener reports status 0 on success or status 1 with the
     * message on failure. It then clears itself, so it reports at most once.
     */
    private void registerDelegate(final String tag) {
        // 只有 AdSettings2.getShowMode(this.adInfo2) == 4 时才注册
        if (AdSettings2.getShowMode(this.adInfo2) != 4) {
            return;
        }
        TTDelegateActivity.setRenderListener(new RenderListener() {
            @Override
            public void onRenderFail(int code, String message) {
                AdDialogLoader.this.sendStatus(tag, 1, message);
                TTDelegateActivity.setRenderListener(null);
            }

            @Override
            public void onRenderSuccess(BaseWidget<View> widget) {
                AdDialogLoader.this.sendStatus(tag, 0, "");
                TTDelegateActivity.setRenderListener(null);
            }
        });
    }

    public void setCacheLoader(AbstractLoadTask task) {
        this.bindStrategy(task, this.adInfo2);
    }
    
    /**
     * Passes the loader's context, the given ad info and the current enabled flag to the task.
     * Passing null unbinds the task: after that, startLoad returns true and events report type 0.
     */
    public void bindStrategy(AbstractLoadTask task, AdInfo2 adInfo) {
        this.strategy = task;
        if (task != null) {
            task.setContext(this.context2);
            task.setAdInfo(adInfo);
            task.setEnabled(this.enabled);
        }
    }

    /**
     * Returns null when no store exists. Otherwise it returns the stored value, or an empty string
     * when the key is absent.
     */
    private String getCachedString(String key) {
        KeyValueStore store = CacheHolder.getStore();
        if (store == null) {
            return null;
        } else {
            String cacheValue = store.getString(key, "");
            return cacheValue;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.cacheLoader = listener;
    }

    public void setCloseCallback(DialogCloseCallback callback) {
        this.closeCallback = callback;
    }

    private void onDialogClosed() {
        if (closeCallback != null) {
            closeCallback.onClosed();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    
    public void load(String tag, final ReportCallback callback) {
        if (this.adInfo2 == null) {
            return;
        }
        
        this.doLoad(null, tag, callback);
    }

    /**
     * With no cache given, cache mode 2, and a task that is not a DefaultDeepLinkHandler, the
     * cache is loaded on a monitored background thread and doLoad runs there. The method returns
     * before the dialog is shown.
     */
    public void load(WebCache webCache, final String tag, final String cacheKey, final ReportCallback callback) {
        if (this.adInfo2 == null) {
            return;
        }
        
        // 缓存模式为 2 且未传入缓存时，先在后台线程加载缓存
        if (webCache == null && this.adInfo2.getCacheMode() == 2 && !(this.strategy instanceof DefaultDeepLinkHandler)) {
            MonitoredThread.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 251)) {
                @Override
                public void run() {
                    WebCache newWebCache = AppContextHolder.getInstance()
                            .loadWebCache(AdDialogLoader.this.adInfo2, cacheKey);
                    // The loaded cache may be null, in which case doLoad falls back to the ad
                    // info's own payload, identifier and main parameter.
                    AdDialogLoader.this.doLoad(newWebCache, tag, callback);
                }
            });
            return;
        }
        
        this.doLoad(webCache, tag, callback);
    }
    
    /**
     * Errors while building the JSON are only logged. If one happens before the dialog call, no
     * dialog is shown and the listener created here is never used.
     */
    private void doLoad(WebCache webCache, final String tag, final ReportCallback callback) {
        final AdClickHandler.DialogListener dialogListener = this.createDialogListener(tag, callback);
        try {
            String payload;
            String identifier;
            String paramValue;
            if (webCache != null) {
                // The ad material's info and data are passed to the cache before its payload,
                // identifier and parameter value are read.
                AdMaterial material = this.adInfo2.getAdMaterial();
                if (material != null) {
                    webCache.apply(material.getMaterialInfo());
                    webCache.apply(material.getMaterialData());
                }
                payload = webCache.getPayload();
                identifier = webCache.getIdentifier();
                paramValue = webCache.getParamValue();
            } else {
                payload = this.adInfo2.getPayload();
                identifier = AdUtils.getIdentifier(this.adInfo2);
                AdParam param = this.adInfo2.getMainParam();
                // Defaults to an empty string when the ad has no main parameter.
                paramValue = "";
                if (param != null) {
                    paramValue = param.getValue();
                }
            }

            // For Ugeno-capable ads that are not yet ready, prepare is called and its result is
            // reported as the status of an event. Ads that are not Ugeno-capable report a fallback
            // event carrying only the task type.
            if (UgenoHelper.isSupported(this.adInfo2)) {
                if (!UgenoHelper.isReady(this.context2, this.adInfo2, identifier)) {
                    this.sendEvent(this.adInfo2, tag, UgenoHelper.prepare(this.context2, this.adInfo2, identifier), 0,
                            "");
                }
            } else {
                AdEventReporter.reportJsonFallback(this.adInfo2, tag,
                        AlternateStringDecoder.decode(new byte[]{}, 253), this.tryStart());
            }

            JSONObject extra = new JSONObject();
            extra.put(AlternateStringDecoder.decode(new byte[]{}, 192), identifier);
            extra.put(StringDecoder.decode(new byte[]{}, 123), paramValue);
            extra.put(StringDecoder.decode(new byte[]{}, 95), this.adInfo2.getAdExtraInfo());

            payload = this.appendExtraInfo(payload);
            // Registered before the dialog is opened, so the static listener is already in place
            // when a render result arrives.
            this.registerDelegate(tag);

            // Readiness is checked again after any prepare call above. Ready ads get a Ugeno
            // render payload and a render callback. All others get the extended raw payload.
            if (UgenoHelper.isReady(this.context2, this.adInfo2, identifier)) {
                this.sendRequest(tag, dialogListener, payload, paramValue, extra);
            } else {
                AdClickHandler.showDialog(this.context2, this.adInfo2.getSource(), payload, extra.toString(), dialogListener, this.adInfo2);
            }
        } catch (JSONException e) {
            LogUtils.error(e);
        }

    }

    /**
     * Show mode 4 parses the payload and adds the title, description and formatted count. When
     * item info exists, it also adds the item size in megabytes and the item error code. Show mode
     * 3 adds one fixed key and value. Other modes, or a payload that is not valid JSON, return the
     * payload unchanged.
     */
    private String appendExtraInfo(String payload) {
        int adType = AdSettings2.getShowMode(this.adInfo2);
        try {
            if (adType == 4) {
                JSONObject json = new JSONObject(payload);
                json.put(AlternateStringDecoder.decode(new byte[]{}, 59),
                        this.adInfo2.getTitle());
                json.put(AlternateStringDecoder.decode(new byte[]{}, 212),
                        this.adInfo2.getDescription());
                json.put(AlternateStringDecoder.decode(new byte[]{}, 218),
                        this.formatCount(this.adInfo2.getCount()));
                ItemInfo itemInfo = this.adInfo2.getItemInfo();
                if (itemInfo == null) {
                    // Without item info, only the three ad fields are added.
                    return json.toString();
                }

                json.put(StringDecoder.decode(new byte[]{}, 90),
                        this.formatMegabytes(itemInfo.getSize()));
                json.put(StringDecoder.decode(new byte[]{}, 212),
                        this.formatCountWithUnit((long) itemInfo.getErrorCode()));
                return json.toString();
            } else if (adType == 3) {
                JSONObject json = new JSONObject(payload);
                json.put(StringDecoder.decode(new byte[]{}, 66),
                        StringDecoder.decode(new byte[]{}, 179));
                return json.toString();
            } else {
                return payload;
            }
        } catch (JSONException e) {
            return payload;
        }
    }

    /**
     * Builds on the base JSON that holds the task type. Failures while adding the message or
     * status are ignored, so the event is still reported.
     */
    private void sendStatus(String tag, int status, String message) {
        JSONObject json = this.tryStart();

        try {
            json.put(AlternateStringDecoder.decode(new byte[]{}, 248), message);
            json.put(AlternateStringDecoder.decode(new byte[]{}, 119), status);
        } catch (Exception ignored) {
        }
        AdEventReporter.reportJsonFallback(this.adInfo2, tag,
                StringDecoder.decode(new byte[]{}, 5), json);
    }
    
    /**
     * On Yes, the report callback is notified first, then the confirm listener, then
     * LoadState.dialogConfirmed is set, an event is reported, and the close callback runs. No only
     * runs the close callback and reports nothing. Cancel reports an event and then runs the close
     * callback.
     */
    private AdClickHandler.DialogListener createDialogListener(final String tag, final ReportCallback callback) {
        return new AdClickHandler.DialogListener() {
            @Override
            public void onDialogBtnYes() {
                if (callback != null) {
                    callback.onConfirm();
                }
                if (AdDialogLoader.this.cacheLoader != null) {
                    AdDialogLoader.this.cacheLoader.onConfirm();
                }
                LoadState.dialogConfirmed = true;
                AdEventReporter.reportJsonFallback(AdDialogLoader.this.adInfo2, tag,
                        AlternateStringDecoder.decode(new byte[]{}, 122),
                        AdDialogLoader.this.tryStart());
                onDialogClosed();
            }

            @Override
            public void onDialogBtnNo() {
                onDialogClosed();
            }

            @Override
            public void onDialogCancel() {
                AdEventReporter.reportJsonFallback(AdDialogLoader.this.adInfo2, tag,
                        StringDecoder.decode(new byte[]{}, 45),
                        AdDialogLoader.this.tryStart());
                onDialogClosed();
            }
        };
    }
    
    /**
     * Sets an extra flag to true before the JSON is serialized, so only render-payload dialogs
     * carry it. The render callback from createDelegateCallback reports the render outcome.
     */
    private void sendRequest(String tag, AdClickHandler.DialogListener dialogListener, String payload, String paramValue, JSONObject extra) throws JSONException {
        extra.put(AlternateStringDecoder.decode(new byte[]{}, 212), true);
        String renderPayload = UgenoHelper.buildPayload(this.context2, payload, this.adInfo2, paramValue);
        AdClickHandler.showDialog(this.context2, this.adInfo2.getSource(), renderPayload, extra.toString(), dialogListener,
                this.createDelegateCallback(tag), this.adInfo2);
    }
    
    /**
     * The error code, message and cached string are added only for status 6. The cached string is
     * read under the key of the ad's main parameter. The status itself is always added, and any
     * failure while adding fields is ignored.
     */
    private void sendEvent(AdInfo2 adInfo, String tag, int status, int errorCode, String message) {
        JSONObject json = this.tryStart();

        try {
            if (6 == status) {
                json.put(AlternateStringDecoder.decode(new byte[]{}, 146), errorCode);
                if (adInfo != null) {
                    String key = adInfo.getMainParam().getKey();
                    json.put(StringDecoder.decode(new byte[]{}, 207), message);
                    json.put(StringDecoder.decode(new byte[]{}, 97), this.getCachedString(key));
                }
            }

            json.put(AlternateStringDecoder.decode(new byte[]{}, 79), status);
        } catch (Exception ignored) {
        }

        AdEventReporter.reportJsonFallback(this.adInfo2, tag,
                AlternateStringDecoder.decode(new byte[]{}, 9), json);
    }
    
    /**
     * Does not start anything, unlike AbstractLoadTask.tryStart. It returns a fresh JSON object
     * holding the bound task's type, or 0 when no task is bound, and every event builds on this
     * object.
     */
    private JSONObject tryStart() {
        JSONObject json = new JSONObject();
        try {
            int type = 0;
            if (this.strategy != null) {
                type = this.strategy.getType();
            }
            json.put(AlternateStringDecoder.decode(new byte[]{}, 240), type);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return json;
    }
    
    /**
     * Rounds to the nearest unit. For example, 150,000,000 gives round(1.5) = 2 in the first
     * format, and 15,000 gives 2 in the second. Values from 1 to 9999 are shown as they are, and
     * zero or negative values use a fixed string.
     */
    public String formatCount(long count) {
        String result;
        if (count >= 100000000L) {
            count = Math.round((double) count / 1.0E8D);
            result = String.format(AlternateStringDecoder.decode(new byte[]{}, 127),
                    new Object[]{count});
        } else if (count >= 10000L) {
            count = Math.round((double) count / 10000.0D);
            result = String.format(StringDecoder.decode(new byte[]{}, 33),
                    new Object[]{count});
        } else if (count > 0L) {
            result = String.valueOf(count);
        } else {
            result = StringDecoder.decode(new byte[]{}, 231);
        }

        return result;
    }
    
    /**
     * Truncates instead of rounding. For example, 199,999,999 gives 1 in the first format, and
     * 19,999 gives 1 in the second. Values from 1 to 9999 are shown as they are, and zero or
     * negative values use a fixed string.
     */
    public String formatCountWithUnit(long count) {
        String result;
        if (count >= 100000000L) {
            count /= 100000000L;
            result = String.format(StringDecoder.decode(new byte[]{}, 30),
                    new Object[]{count});
        } else if (count >= 10000L) {
            count /= 10000L;
            result = String.format(StringDecoder.decode(new byte[]{}, 15),
                    new Object[]{count});
        } else if (count > 0L) {
            result = String.valueOf(count);
        } else {
            result = AlternateStringDecoder.decode(new byte[]{}, 14);
        }

        return result;
    }
    
    /**
     * Divides by 1024 twice. For example, 5,242,880 bytes becomes 5120.0 and then 5.0 before
     * formatting. Zero or negative sizes use a fixed string.
     */
    public String formatMegabytes(long bytes) {
        String result;
        if (bytes > 0L) {
            double kilobytes = (double) bytes;
            kilobytes /= 1024.0D;
            result = String.format(
                    AlternateStringDecoder.decode(new byte[]{}, 179),
                    new Object[]{kilobytes / 1024.0D});
        } else {
            result = StringDecoder.decode(new byte[]{}, 91);
        }

        return result;
    }
    
    /**
     * A successful render reports status 5. A failed render reports status 6 with the error code
     * and message. Both then clear the static listener, so each render is reported only once.
     */
    private RenderListener createDelegateCallback(final String tag) {
        return new RenderListener() {

            @Override
            public void onRenderFail(int code, String message) {
                AdDialogLoader.this.sendEvent(AdDialogLoader.this.adInfo2, tag, 6, code, message);
                TTDelegateActivity.setRenderListener(null);
            }

            @Override
            public void onRenderSuccess(BaseWidget<View> widget) {
                AdDialogLoader.this.sendEvent(AdDialogLoader.this.adInfo2, tag, 5, 0, "");
                TTDelegateActivity.setRenderListener(null);
            }
        };
    }

}
