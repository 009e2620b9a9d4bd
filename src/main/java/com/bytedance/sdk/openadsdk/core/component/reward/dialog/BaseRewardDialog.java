/*
 * Base for reward dialogs: it loads a template by the component config's name and value, renders
 * it with the data from getJson, and shows it in a transparent dialog. showDialog starts an
 * asynchronous template load and blocks for at most 500 ms on a latch. The load callback renders
 * the view and records lastResult, and a runnable posted to the decor view adds the view, applies
 * the layout and shows the dialog. The shared rendering flag stops a callback that arrives after
 * the wait. Template click events go either to an ad event request or to the callback's close or
 * confirm.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import stringguard.runtime.codec.table.primary.StringDecoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.component.ComponentConfig.ComponentStyle;
import com.bytedance.sdk.component.event.dispatch.request.EventRequest;
import com.bytedance.sdk.component.event.payload.store.EventPayload;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.request.LoadParams;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励弹窗组件的抽象基类。
 * <p>
 * 负责加载Ugeno模板、渲染视图并分发点击事件。
 * 子类通过{@link #buildJson()}提供模板数据，
 * 并可重写{@link #loadAd(RewardCallback)}以调用{@link #showDialog(RewardCallback)}展示弹窗。
 */
public abstract class BaseRewardDialog {

    /**
     * 等待结束后置位，之后到达的加载回调不再处理。
     */
    public AtomicBoolean rendering = new AtomicBoolean(false);

    /**
     * 广告数据模型。
     */
    public  AdInfo2          adInfo;

    /** 当前组件的配置。 */
    public ExtraInfo material;

    /** 外部指定的模板数据，不为空时优先于{@link #buildJson()}。 */
    public String templateJson;

    /** 承载弹窗的Activity。 */
    public Activity activity;

    /** 广告位ID。 */
    public String adSlotId;

    /** 广告位标识。 */
    public String placement;

    /** 当前使用的Ugeno渲染器。 */
    public ViewTreeBuilder renderer;

    /** 模板需要的额外的数据 */
    public Map<String, Object> extras;

    /** 最近一次展示的结果。 */
    public Result2 lastResult = new Result2(false, 0, "");

    /**
     * 提供当前激励弹窗的类型标识。
     *
     * @return 弹窗的类型ID，基类为0。
     */
    public int getType() {
        // Subclasses return their own code; a successful Result2 carries this value as its code.
        return 0;
    }

    /**
     * 返回弹窗视图的缩放比例，默认0.55。
     *
     * @return 缩放比例。
     */
    public float getRatio() {
        return 0.55f;
    }

    /**
     * 加载组件，基类直接返回失败结果。
     *
     * @param callback 外部提供的回调。
     */
    public Result2 loadAd(RewardCallback callback) {
        return new Result2(false, 0, "");
    }

    /**
     * 渲染模板需要的json
     *
     * @return json串。
     */
    public String getJson() {
        // A template set from outside takes priority. ComponentChain passes its own getJson result
        // here. A null or empty value falls back to the subclass's buildJson.
        return !TextUtils.isEmpty(templateJson) ? templateJson : buildJson();
    }

    /**
     * 构建模板的数据依赖json。
     *
     * @return 数据的json。
     */
    public abstract String buildJson();

    /**
     * 基类直接返回失败结果。
     *
     * @return 失败结果。
     */
    public Result2 fetchAd(RewardCallback callback) {
        return new Result2(false, 0, "");
    }

    /**
     * 判断弹窗是否满足展示条件
     *
     * @return true代表可展示，false代表跳过。
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * 加载模板并渲染展示弹窗，最多等待500毫秒。
     *
     * @return 渲染结果。
     */
    public Result2 showDialog(final RewardCallback callback) {

        // An unavailable component fails at once, before any dialog or load, so a chain can move
        // on to its next component.
        if (!isAvailable()) {
            return new Result2(false, 0, "");
        }
        final RewardDialog dialog = new RewardDialog(activity);
        setTransparentBackground(dialog);
        final ViewGroup container = new FrameLayout(activity);

        // On dismiss, the event listener is detached from the latest renderer, so template events
        // stop reaching this dialog and the callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (renderer != null) {
                    renderer.setEventListener((ActionHandler) null);
                }
            }
        });
        // 创建组件加载参数
        final LoadParams params = new LoadParams();
        params.setName(material.getName());
        params.setValue(material.getValue());
        // The config name serves as both the name and the key of the load request.
        params.setKey(material.getName());
        // A count of one is enough, because each branch of the load callback counts down exactly
        // once.
        final CountDownLatch latch = new CountDownLatch(1);
        // 开始加载组件模板
        ComponentLoader.load(params, new ComponentLoader.LoadCallback() {

            @Override
            public void onLoaded(JSONObject json) {
                // This is set once the wait below has ended; a late template is then dropped, and
                // the caller has already received lastResult.
                if (rendering.get()) {
                    return;
                }
                if (json == null) {
                    // A missing template records a failure and releases the waiting thread early.
                    lastResult = new Result2(false, 0, "");
                    latch.countDown();
                } else {
                    renderView(dialog, container, callback, json);
                    // The success result holds the dialog so the caller can later check isShowing
                    // or dismiss it; the dialog itself is shown later, by the posted runnable.
                    lastResult = new Result2(true, getType(), material.getName(), dialog);
                    latch.countDown();
                }
            }
        });

        try {
            // 最多等待500毫秒
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtils.printException(e);
        }

        // 等待结束，之后到达的回调不再处理
        rendering.set(true);
        return lastResult;
    }


    /**
     * 构造函数，完成基础字段装配。
     *
     * @param activity 承载弹窗的宿主Activity。
     * @param adInfo   当前广告的数据模型。
     * @param material 当前组件的配置。
     */
    public BaseRewardDialog(Activity activity, AdInfo2 adInfo, ExtraInfo material) {
        // Delegates to the two-argument constructor, then adds the component config that
        // showDialog reads for the load request.
        this(activity, adInfo);
        this.material = material;
    }

    /**
     * 构造函数，不带组件配置。
     *
     * @param activity 承载弹窗的宿主Activity。
     * @param adInfo   当前广告的数据模型。
     */
    public BaseRewardDialog(Activity activity, AdInfo2 adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }


    /**
     * 配置广告位ID。
     *
     * @param adSlotId 广告位ID。
     */
    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    /**
     * 配置广告位标识。
     *
     * @param placement 广告位标识
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * The outcome of one show attempt: a success flag, a code (the component type on success), a
     * message (the config name on success), and the dialog when one was created.
     */
    public static class Result2 {

        private Dialog dialog;

        public Result2(boolean success, int code, String message, Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public Result2(boolean success, int code, String message) {
            this(success, code, message, null);
        }



        /**
         * 提供是否成功的信息
         *
         * @return 是否成功。
         */
        public boolean isSuccess() {
            return success;
        }
        /**
         * 弹窗是否正在展示，没有弹窗时为false。
         *
         * @return 是否正在展示。
         */
        public boolean isShowing() {

            // Failure results have no dialog, so they always report not showing.
            if (dialog == null) {
                return false;
            }

            return dialog.isShowing();

        }


        /**
         * 结果的描述。
         */
        private String message;

        /**
         * @return 结果的描述。
         */
        public String getMessage() {
            return message;
        }

        /**
         * 结果的代码。
         */
        private int code;

        /**
         * @return 结果的代码。
         */
        public int getCode() {
            return code;
        }

        /**
         * 是否成功。
         */
        private boolean success;


        public void dismiss() {

            // Dismissing a result that has no dialog does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }


    /**
     * 通知外部关闭事件。
     *
     * @param callback 外部提供的回调。
     */
    public void notifyClose(RewardCallback callback) {
        // A null callback is skipped, so dialogs can be shown without a listener.
        if (callback != null) {
            callback.onClose();
        }

    }

    /**
     * 供子类重写的空方法。
     */
    public void onShow() {

    }

    /**
     * 供子类重写的空方法。
     */
    public void onDismiss3() {

    }

    /**
     * 供子类重写的空方法。
     */
    public void prepare() {

    }


    /**
     * 指定模板数据，不为空时替代{@link #buildJson()}的结果。
     *
     * @param templateJson json的模板数据。
     */
    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public boolean isReady() {
        return false;
    }


    public void setTransparentBackground(RewardDialog dialog) {
        // 设置 dialog 本身的背景透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * 合并额外数据。
     *
     * @param extras 扩展信息。
     */
    public void mergeExtras(Map<String, Object> extras) {

        if (extras == null) {
            return;
        }
        // The first non-null map is kept by reference, so later merges write into that caller's
        // map.
        if (this.extras == null) {
            this.extras = extras;
        }else {
            this.extras.putAll(extras);
        }
    }
    /**
     * 构建并返回View。
     *
     * @param templateJson 模板
     * @param dynamicData 模板数据
     * @param actionHandler 事件监听
     * @return View，渲染失败时为null
     */
    public View createView(JSONObject templateJson, JSONObject dynamicData, ActionHandler actionHandler) {

        // Each call replaces the renderer field, so the dismiss listener and later calls refer to
        // the most recent view tree.
        renderer = new ViewTreeBuilder(activity);

        BaseWidget<View> ref = renderer.renderFromJson(templateJson);
        renderer.setEventListener(actionHandler);
        renderer.updateTemplateData(dynamicData);

        // A template that fails to render gives null, and renderView then returns without posting
        // the show.
        if (ref == null) {
            return null;
        } else {
            return ref.getView();
        }
    }

    public void applyLayout(Dialog dialog, final View view, float ratio) {

        if (dialog == null || view == null) {
            return;
        } // 方式 1: 控制窗口位置（改变窗口 Y 坐标）
        // Layout mode 1 moves the window, mode 2 scales the view, and any other value leaves the
        // default layout.
        int type = adInfo.getLayoutMode();

        if (type == 1) {
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            int dpAboveBottom = -20;
            // Minus 20 dp is converted to pixels for the window's y offset.
            attrs.y = ScreenUtils2.dpToPx(activity, dpAboveBottom);
            dialog.getWindow().setAttributes(attrs);
        }

        // 方式 2: 缩放视图并设置边距
        if (type == 2) {
            view.setScaleX(ratio);
            view.setScaleY(ratio);

            view.setPivotY(0);
            // Measuring with 0 for both specs (unspecified) gives the view's natural size, which
            // the margins below use.
            view.measure(0, 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    view.getMeasuredHeight());
            // Example with ratio 0.6, a measured size of 1000 by 800, a screen height of 2000 and
            // a status bar of 60: leftMargin = 1000 * 0.4 = 400, topP = (2000 - 480) / 2 = 760,
            // and topMargin = max(760 - 60, 60) = 700.
            layoutParams.leftMargin = (int) (view.getMeasuredWidth() * (1 - ratio));
            float topP = (ScreenUtils2.getScreenHeight((Context) activity) - view.getMeasuredHeight() * ratio) / 2;
            // The lower bound keeps the view's top at least one status-bar height down from the
            // container's top.
            layoutParams.topMargin = (int) Math.max(topP - ScreenUtils2.getStatusBarHeight(activity), ScreenUtils2.getStatusBarHeight(activity));

            view.setLayoutParams(layoutParams);

        }
    }

    /**
     * 将给定模板与渲染过程结合，显示UI。
     *
     * @param dialog 弹窗
     * @param container 容器view
     * @param json 模板
     */
    public void renderView(final RewardDialog dialog, final ViewGroup container, final RewardCallback callback, final JSONObject json) {
        JSONObject data;

        try {
            // Data that is not valid JSON falls back to an empty object, so the template still
            // renders without dynamic values.
            data = new JSONObject(getJson());
        } catch (JSONException e) {
            data = new JSONObject();
        }

        final View view = createView(json, data, new ActionHandler() {

            @Override
            public void onEvent(LayoutNode layoutNode, RenderData renderData, RenderView renderView) {


                JSONObject object = layoutNode.getJson();
                // Nodes without json carry no event and are ignored.
                if (object == null) {
                    return;
                }

                String eventType = object.optString(TextDecoder.decode(new byte[]{}, 34));
                JSONObject deeplinkJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 103));
                boolean isAdNormal = object.optBoolean(StringDecoder.decode(new byte[]{}, 100), false);
                // The ad event path needs a deeplink object in the template json, the node's flag
                // set to true, and ad data present; otherwise the event falls through to the close
                // and confirm handling.
                if (deeplinkJson != null && isAdNormal && adInfo != null) {
                    dialog.dismiss();
                    // 执行点击事件
                    AdSdkUtils.registerJsBridgeHandlers();
                    // The payload is stored before the request is sent, and the callback travels
                    // in the request extras rather than being called here.
                    EventPayload.set(deeplinkJson);
                    final Map<String, Object> ext = new HashMap<>();
                    ext.put(StringDecoder.decode(new byte[]{}, 250), callback);

                    new EventRequest(eventType)
                            .setAdData(adInfo.toJson())
                            .setExtras(ext)
                            .build()
                            .send();

                    // Returning here skips the close and confirm switch, so a click is never
                    // handled twice.
                    return;

                }
                // Each case compares the full string after the hash matches; any other event type
                // does nothing.
                switch (eventType.hashCode()) {
                    case 1923611447:
                        if (eventType.equals(StringDecoder.decode(new byte[]{}, 240))) {

                            dialog.dismiss();

                            // Close dismisses the dialog and then notifies the callback; the other
                            // case dismisses and calls onConfirm instead.
                            notifyClose(callback);
                        }
                        break;
                    case 496177774:
                        if (eventType.equals(StringDecoder.decode(new byte[]{}, 225))) {

                            dialog.dismiss();

                            if (callback != null) {
                                callback.onConfirm();
                            }
                        }

                        break;
                }

            }

            @Override
            public void onWidgetEvent(BaseWidget widget, String actionName, ComponentStyle animatorNode) {

            }
        });
        // With no view, nothing is posted and the dialog is never shown.
        if (view == null) {
            return;
        }
        // 在主线程添加视图并展示弹窗
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                container.addView(view);
                // applyLayout runs after addView, so the layout params it sets replace the ones
                // addView assigned.
                applyLayout(dialog, view, getRatio());
                dialog.setRootView(container);
                dialog.show();
            }
        });
    }
}
