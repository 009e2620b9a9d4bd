/*
 * Abstract base for a template-rendered ad view. loadData builds the subclass's recycler items
 * through createComponents, fetches template JSON for dataSource through ComponentLoader, then
 * renderData passes both to a RendererHolder. On success, that path attaches the widget to the
 * container, optionally adds a timed overlay dialog, and notifies the ResultCallback. The
 * constructor registers the instance with the renderer as lifecycle and visibility listener, and
 * as extra listener too when the ad has video info. Clicks arrive at onClickVideo, which either
 * toggles a sibling video or runs one-time click reports and then binds a download/click task,
 * directly or after an AdStatusLoader check.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import strings.codec.runtime.text.decoder.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.strings.codec.secondary.StringDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.base.StateReceiver;
import com.bytedance.sdk.openadsdk.core.appinfo.UrlBuilder;
import com.bytedance.sdk.openadsdk.core.click.ClickableAdView;
import com.bytedance.sdk.openadsdk.core.appcheck.AdStatusLoader;
import com.bytedance.sdk.openadsdk.core.click.condition.playback.AdPlaybackCondition;
import com.bytedance.sdk.openadsdk.core.condition.report.VideoReportCondition;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.AdShowCounter;
import com.bytedance.sdk.openadsdk.core.device.AssetLoader;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.download.DownloadController;
import com.bytedance.sdk.openadsdk.core.download.status.DownloadTracker;
import com.bytedance.sdk.openadsdk.core.download.status.ProgressListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressViewListener;
import com.bytedance.sdk.openadsdk.core.loader.ProgressStats;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.ResultCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItem;
import com.bytedance.sdk.openadsdk.core.ugeno.view.ClickOverlayView;
import com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicStyleView;
import com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo;
import com.bytedance.sdk.openadsdk.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four listener interfaces let the RendererHolder created in the constructor call back into
 * this view; onVisibilityChanged is the one implemented here.
 */
public abstract class BaseUgenoView implements ExpressViewListener, ExtraListener, VisibilityListener, LifecycleListener {

    /**
     * Together with shownCount and totalCount, this feeds getRemainingCount, which subtracts
     * whichever of the two is larger from totalCount.
     */
    public int pendingCount;
    public JSONObject dataJson;
    public StatsTracker eventCallback;
    public String slotId;
    public List<RecyclerItem> components;
    public int shownCount;
    public int totalCount;
    public int retryCount;
    public Map<Integer, Boolean> visibilityMap;
    public DynamicView listener;
    public ResultCallback callback;
    public Map<String, Object> extraParams;
    /**
     * Starts at 0 and is the value handleResponse reports; a nonzero count is one of the two
     * conditions that trigger its JSON report.
     */
    public AtomicInteger clickCount;
    /**
     * When true, renderData overlays the dialog from createDialogView on the container after a
     * successful render; set only through setEnabled.
     */
    private boolean enabled;
    public RenderCallback renderListener;
    public AtomicInteger remainingTries;

    /**
     * Set on render success from the renderer's getComponent(), while renderedComponent holds the
     * widget passed to onSuccess itself; the dialog's click handler scrolls and refreshes this
     * one.
     */
    public BaseWidget<View> currentComponent;
    public BaseWidget<View> renderedComponent;
    public Context context;
    /**
     * Null until createDialogView first runs; each later call replaces it, so getDialogLayout
     * always returns the newest dialog.
     */
    private FrameLayout dialogLayout;
    public AdInfo2 adInfo;
    /**
     * True until the first non-video click in onClickVideo, which sends its one-time callback
     * reports and then clears this flag.
     */
    private boolean firstRender;
    /**
     * Set true in the constructor; handleResponse sends its JSON report when this is false or when
     * clickCount is nonzero.
     */
    private boolean reportEnabled;
    public ViewGroup container;
    public String dataSource;
    private RendererHolder renderer;

    /**
     * Stored in renderListener by setRenderCallback.
     */
    public interface RenderCallback {
        void onRendered();
    }

    /**
     * Example: with totalCount 10, pendingCount 5 and shownCount 3, shown < pending gives 10 - 3 =
     * 7. With shownCount 6 it gives 10 - 5 = 5. The result is clamped so it never goes below 0.
     */
    public int getRemainingCount() {
        int remaining = 0;
        if (this.shownCount < this.pendingCount) {
            remaining = this.totalCount - this.shownCount;
        } else {
            remaining = this.totalCount - this.pendingCount;
        }
        return Math.max(remaining, 0);
    }


    /**
     * Returns false before a render has succeeded. It returns true only if the alias lookup finds
     * a widget that has a view whose visibility is 0, which is View.VISIBLE.
     */
    public boolean isRenderedVisible() {
        BaseWidget<View> comp = this.renderedComponent;
        if (comp != null) {
            BaseWidget targetView = comp.findByAlias(StringDecoder.decode(new byte[]{}, 37));
            if (targetView != null && targetView.getView() != null && targetView.getView().getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * adData must be non-null because its data source is read straight away; the renderer receives
     * the same context, tracker, ad, slot and clickType.
     */
    public BaseUgenoView(Context context, ViewGroup container, StatsTracker callback,
                         AdInfo2 adData, String slotId, int clickType) {
        this.firstRender = true;
        this.reportEnabled = true;
        this.remainingTries = new AtomicInteger(2);
        this.context = context;
        this.container = container;
        this.eventCallback = callback;
        this.adInfo = adData;
        this.slotId = slotId;
        this.dataSource = adData.getDataSource();
        this.clickCount = new AtomicInteger();
        this.visibilityMap = new HashMap<>();
        this.renderer = new RendererHolder(this.context, this.eventCallback, adData, slotId, clickType);
        this.renderer.addLifecycleListener(this);
        this.renderer.addVisibilityListener(this);
        // Only ads that carry video info get this view registered as the renderer's extra
        // listener.
        if (this.adInfo.getVideoInfo() != null) {
            this.renderer.addExtraListener(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createDialogView() {
        this.dialogLayout = new FrameLayout(this.context);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(18.0F);
        background.setColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 31)));
        // Shape 0 is GradientDrawable.RECTANGLE, so the 18 px corner radius gives rounded corners.
        background.setShape(0);
        this.dialogLayout.setBackground(background);
        GifView gifView = new GifView(this.context);
        // The image is loaded with up to 3 retries in RGB_565. GIF bytes go to the GifView as
        // animation data and other bytes are decoded into a drawable. Decode errors are swallowed,
        // and a failure leaves the image area empty.
        ImageLoader.load(UrlBuilder.buildUrl(TextDecoder.decode(new byte[]{}, 114))).retry(3)
                .config(Bitmap.Config.RGB_565).listener(new ImageLoadListener() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(ImageResult result) {
                        Object obj = result.getData();
                        try {
                            if (obj instanceof byte[]) {
                                if (result.isGif()) {
                                    gifView.setImageData((byte[]) obj, false);
                                } else {
                                    Drawable drawable = AssetLoader.decodeDrawable((byte[]) obj, 0);
                                    gifView.setImageDrawable(drawable);
                                }
                            }
                        } catch (Throwable th) {
                        }
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFail(int resource, String error, Throwable cause) {
                    }
                });
        // The image is a centered 120 dp square (gravity 17 is Gravity.CENTER), with a 10 dp
        // bottom margin.
        int markerSize = ScreenUtils2.dpToPx(this.context, 120.0F);
        FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(markerSize, markerSize);
        imgLp.gravity = 17;
        imgLp.bottomMargin = ScreenUtils2.dpToPx(this.context, 10.0F);
        gifView.setLayoutParams(imgLp);
        this.dialogLayout.addView(gifView);
        TextView textView = new TextView(this.context);
        textView.setText(StringDecoder.decode(new byte[]{}, 58));
        textView.setTextSize(14.0F);
        textView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        textView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 200)));
        // -2 is WRAP_CONTENT; the 70 dp top margin pushes the centered label below the image.
        FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(-2, -2);
        textLp.gravity = 17;
        textLp.topMargin = ScreenUtils2.dpToPx(this.context, 70.0F);
        textView.setLayoutParams(textLp);
        this.dialogLayout.addView(textView);
        this.dialogLayout.setOnTouchListener(new ClickOverlayView(this.context,
                new ClickOverlayView.Callback() {
                    @Override
                    public void onHide() {
                        getDialogLayout(BaseUgenoView.this).setVisibility(View.GONE);
                    }

                    @Override
                    public void onClick() {
                        // A recycler component is scrolled to position 1 before the refresh is
                        // posted. The dialog is then hidden and the click is reported.
                        if (BaseUgenoView.this.currentComponent instanceof RecyclerComponent && BaseUgenoView.this.currentComponent.getView() != null) {
                            ((RecyclerView) BaseUgenoView.this.currentComponent.getView()).scrollToPosition(1);
                        }
                        BaseUgenoView.this.postRefresh(BaseUgenoView.this.currentComponent);
                        getDialogLayout(BaseUgenoView.this).setVisibility(View.GONE);
                        AdEventReporter.reportCallbackEvent(BaseUgenoView.this.adInfo, StringDecoder.decode(new byte[]{}, 62), TextDecoder.decode(new byte[]{}, 99), null);

                    }
                }, 200));
        // Hides the dialog after 3 seconds whether or not it was touched. The layout is read
        // through getDialogLayout when the delay ends, so if a newer dialog exists by then, the
        // newer one is hidden.
        this.dialogLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialogLayout(BaseUgenoView.this).setVisibility(View.GONE);
            }
        }, 3000L);
        return this.dialogLayout;
    }

    public abstract List<RecyclerItem> createComponents();

    /**
     * Components are built before the async load so that the callback can pass them to renderData.
     * A null JSON reports error -1, and an exception thrown while starting the load reports -3;
     * callback may be null in both cases.
     */
    public void loadData() {
        try {
            this.components = createComponents();
            ComponentLoader.load(dataSource, new ComponentLoader.LoadCallback() {
                @Override
                public void onLoaded(JSONObject json) {
                    if (json == null) {
                        BaseUgenoView.this.eventCallback.reportError(-1, StringDecoder.decode(new byte[]{}, 212));
                        if (BaseUgenoView.this.callback != null) {
                            BaseUgenoView.this.callback.onFail(-1);
                        }
                        return;
                    }
                    renderData(json, BaseUgenoView.this.components);
                }

            });
        } catch (Exception e) {
            eventCallback.reportError(-3, e.getMessage());
            if (callback != null) {
                callback.onFail(-3);
            }
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds the click view for one ad. It merges the widget's tag and then extraParams into the
     * video-report params, so an extraParams entry overrides the tag on a shared key. It also
     * wires download progress into ProgressStats under the ad's cache key.
     */
    private void bindAdTask(
            final AdInfo2 adInfo,
            BaseWidget component
    ) {
        // The type name comes from this view's own adInfo, while the click view and tracker are
        // built for the adInfo argument.
        String type = AdSdkUtils.getTypeName(this.adInfo);
        int categoryId = AdSdkUtils.getTypeFromName(type);
        ClickableAdView clickableAdView =
                new ClickableAdView(this.context, adInfo, type, categoryId);
        Map<String, Object> params = clickableAdView.getCondition(VideoReportCondition.class).getExtraParams();
        params.put(StringDecoder.decode(new byte[]{}, 154), component.getTag());
        if (this.extraParams != null) {
            params.putAll(this.extraParams);
        }
        String adKey = adInfo.getCacheKey();
        DownloadTracker progressTracker =
                DownloadController.createTracker(this.context, adInfo, type, false);
        clickableAdView
                .getCondition(AdPlaybackCondition.class).setFallbackListener(progressTracker);

        // The tracker may be null; in that case only the click info is set and no progress
        // listener is attached.
        clickableAdView.setClickInfo(null, new AdClickInfo());
        if (progressTracker != null) {
            progressTracker.setProgressListener(new ProgressListener() {
                @Override
                public void onDownloading(
                        long totalBytes,
                        long downloadedBytes,
                        String fileName,
                        String appName
                ) {
                    // The totalBytes > 0 check prevents division by zero. Multiplying as a long
                    // avoids int overflow: 250 of 1000 bytes gives 250 * 100 / 1000 = 25.
                    if (totalBytes > 0L) {
                        int percent = (int) (downloadedBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(
                                adKey,
                                4,
                                percent
                        );
                    }
                }

                @Override
                public void onPause(
                        long totalBytes,
                        long downloadedBytes,
                        String fileName,
                        String appName
                ) {
                    if (totalBytes > 0L) {
                        int percent = (int) (downloadedBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(
                                adKey,
                                2,
                                percent
                        );
                    }
                }

                @Override
                public void onStart() {
                    // Progress states are recorded as codes: start 1, pause 2, resume 3,
                    // downloading 4, finished 5, failed 6. Finish and fail both record 100.
                    ProgressStats.recordProgress(adKey, 1, 0);
                }

                @Override
                public void onResume(
                        long totalBytes,
                        long downloadedBytes,
                        String fileName,
                        String appName
                ) {
                    if (totalBytes > 0L) {
                        int percent = (int) (downloadedBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(
                                adKey,
                                3,
                                percent
                        );
                    }
                }

                @Override
                public void onFinished(
                        long totalBytes,
                        String fileName,
                        String appName
                ) {
                    ProgressStats.recordProgress(
                            adKey,
                            5,
                            100
                    );
                }

                @Override
                public void onFailed(String fileName, String appName) {
                    ProgressStats.recordProgress(
                            adKey,
                            6,
                            100
                    );
                }
            });
        }
        // Only a context that implements StateReceiver is moved to state 2; other contexts are
        // left alone.
        if (this.context instanceof StateReceiver) {
            ((StateReceiver) this.context).setState(2);
        }
    }

    /**
     * reportStart runs before the render begins. This view is added as a renderer listener on
     * every call, so calling it twice registers twice unless the renderer deduplicates.
     */
    public void renderData(JSONObject json, List<RecyclerItem> components) {
        this.eventCallback.reportStart();
        this.renderer.addListener(this);
        this.renderer.render(
                json,
                components,
                new RenderResultListener() {
                    @Override
                    public void onSuccess(BaseWidget<View> component) {
                        BaseUgenoView.this.renderedComponent = component;
                        BaseUgenoView.this.currentComponent = getRenderer(BaseUgenoView.this).getComponent();
                        // The rendered view is sized to the widget's max width and height. The
                        // dialog is added afterwards so that it is drawn above the view.
                        BaseUgenoView.this.container.addView(component.getView(), new FrameLayout.LayoutParams(component.getMaxWidth(), component.getMaxHeight()));
                        if (isEnabled(BaseUgenoView.this)) {
                            FrameLayout.LayoutParams dialogParams =
                                    new FrameLayout.LayoutParams(ScreenUtils2.dpToPx(context, 200.0F), ScreenUtils2.dpToPx(context, 200.0F));
                            dialogParams.gravity = 17;
                            BaseUgenoView.this.container.addView(BaseUgenoView.obtainDialogView(BaseUgenoView.this), dialogParams);
                        }
                        if (BaseUgenoView.this.callback != null) {
                            BaseUgenoView.this.callback.onSuccess(component.getView());
                        }
                        AdEventReporter.reportCallbackEvent(BaseUgenoView.this.adInfo, BaseUgenoView.this.slotId, StringDecoder.decode(new byte[]{}, 81), null);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (BaseUgenoView.this.callback != null) {
                            BaseUgenoView.this.callback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Does nothing for a null response or one that AdInfoParser cannot parse. Otherwise it reports
     * a play event with the AtomicInteger clickCount as a property, applies the ad strategy, and
     * records the response against this view's ad type, or 0 when that ad is null.
     */
    public void handleResponse(JSONObject response) {
        if (response == null) {
            return;
        }
        AdInfo2 adInfo = AdInfoParser.parse(response);
        if (adInfo == null) {
            return;
        }
        String type = AdSdkUtils.getTypeName(this.adInfo);
        HashMap<String, Object> props = new HashMap<>();
        props.put(StringDecoder.decode(new byte[]{}, 2), this.clickCount);
        AdEventReporter.reportPlayEvent(adInfo, type, props, null);
        AdStrategy.getInstance().applyStrategy();
        AdShowCounter.recordResponse(this.adInfo != null ? this.adInfo.getAdType() : 0);
        JSONObject result = new JSONObject();
        try {
            // The JSON carries the click counter and the current time in milliseconds; a
            // JSONException is only logged.
            if (!this.reportEnabled || this.clickCount.get() != 0) {
                result.put(TextDecoder.decode(new byte[]{}, 175), this.clickCount);
                result.put(TextDecoder.decode(new byte[]{}, 248), System.currentTimeMillis());
                AdEventReporter.reportJsonCallback(adInfo, type, TextDecoder.decode(new byte[]{}, 213), result, null);
            }
        } catch (JSONException exception) {
            LogUtils.logError(exception);
        }
    }

    /**
     * The refresh for the given widget runs inside a RefreshRunnable handed to
     * MonitoredThread.execute rather than on the calling stack.
     */
    public void postRefresh(final BaseWidget component) {
        MonitoredThread.execute(new RefreshRunnable(this, TextDecoder.decode(new byte[]{}, 111), component));
    }

    /**
     * Static entry point into the private bindAdTask.
     */
    public static void renderAd(BaseUgenoView view, AdInfo2 adInfo, BaseWidget component) {
        view.bindAdTask(adInfo, component);
    }

    @Override
    public void onVisibilityChanged(BaseWidget component) {
        // Forces the widget visible only for ads with video info; for other ads its visibility is
        // left unchanged.
        if (this.adInfo != null && this.adInfo.getVideoInfo() != null) {
            component.setVisibility(View.VISIBLE);
        }
    }

    public void onClickVideo(AdInfo2 adInfo, BaseWidget component) {
        // A widget with the play-control tag toggles the video found under its parent by an alias
        // built from a fixed prefix plus the ad's video key. If that widget is an ImageWidget, its
        // icon is swapped to match the new state.
        if (TextUtils.equals(component.getTag(), TextDecoder.decode(new byte[]{}, 195))) {
            BaseWidget parent = component.getParentWidget();
            if (parent != null) {
                BaseWidget target = parent.findByAlias(TextDecoder.decode(new byte[]{}, 236) + adInfo.getVideoKey());
                if (target instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent) {
                    com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent videoComp = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent) target;
                    if (videoComp.isPlaying()) {
                        videoComp.setPlaying(false);
                        if (component instanceof ImageWidget) {
                            ((ImageWidget) component).setImage(ColorHelper.getResource(this.context, StringDecoder.decode(new byte[]{}, 229)));
                        }
                    } else {
                        videoComp.setPlaying(true);
                        if (component instanceof ImageWidget) {
                            ((ImageWidget) component).setImage(ColorHelper.getResource(this.context, TextDecoder.decode(new byte[]{}, 143)));
                        }
                    }
                }
            }
        } else {
            final BaseWidget finalComponent = component;
            // Runs only on the first non-video click. The settings-based click report is sent only
            // when UgenoHelper finds the ad not eligible, while both callback events are always
            // sent.
            if (this.firstRender) {
                if (!UgenoHelper.isEligible(this.adInfo)) {
                   reportClickEvent(this.adInfo, this.extraParams);
                }
                AdEventReporter.reportCallbackEvent(adInfo, this.slotId, TextDecoder.decode(new byte[]{}, 64), null);
                AdEventReporter.reportCallbackEvent(adInfo, this.slotId, StringDecoder.decode(new byte[]{}, 251), null);
                this.firstRender = false;
            }
            applyAdModel(adInfo);
            // For DynamicStyleView subclasses, the clicked ad is forced to type 1 and takes this
            // view's data source before binding.
            if (BaseUgenoView.this instanceof DynamicStyleView) {
                adInfo.setType(1);
                if (BaseUgenoView.this.adInfo != null) {
                    adInfo.setDataSource(BaseUgenoView.this.adInfo.getDataSource());
                }
            }
            // If the ad passes the status check, binding happens asynchronously through the
            // BindAdRunnable listener. The load callback passed here does nothing. Otherwise the
            // task is bound immediately.
            if (AdStatusLoader.checkAdValid(adInfo, true)) {
                AdStatusLoader loader = new AdStatusLoader(adInfo, this.context);
                loader.setListener(new BindAdRunnable(this, adInfo, finalComponent));
                loader.load(new AdStatusLoader.LoadCallback() {

                    @Override
                    public void onLoaded() {

                    }
                });
            } else {
                bindAdTask(adInfo, finalComponent);
            }
        }
    }

    /**
     * Returns without change if the ad, template info, template JSON or parsed model is missing.
     * Only a model whose status is 0 or 5 replaces the ad's model; any other status keeps the
     * existing one.
     */
    private void applyAdModel(AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }
        DynamicTemplateInfo temInfo = adInfo.getTemplateInfo();
        if (temInfo == null) {
            return;
        }
        JSONObject obj = temInfo.getTemplateJson();
        if (obj == null) {
            return;
        }
        AdModel model = AdModel.fromJson(obj);
        if (model == null) {
            return;
        }
        if (model.getStatus() == 0 || model.getStatus() == 5) {
            adInfo.setAdModel(model);
        }
    }

    /**
     * Creates a new dialog on every call; see createDialogView.
     */
    public static View obtainDialogView(BaseUgenoView info) {
        return info.createDialogView();
    }

    public static FrameLayout getDialogLayout(BaseUgenoView info) {
        return info.dialogLayout;
    }

    public static boolean isEnabled(BaseUgenoView info) {
        return info.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Records a show for this view's ad type, using 0 when adInfo is null.
     */
    public void reportShown() {
        AdShowCounter.recordShown(
                this.adInfo != null ? this.adInfo.getAdType() : 0
        );
    }

    public void setRenderCallback(RenderCallback callback) {
        this.renderListener = callback;
    }

    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    /**
     * The listener is also forwarded to the renderer, which the constructor always creates.
     */
    public void setListener(DynamicView listener) {
        this.listener = listener;
        if (this.renderer != null) {
            this.renderer.setListener(listener);
        }
    }

    public static RendererHolder getRenderer(BaseUgenoView info) {
        return info.renderer;
    }

    /**
     * Returns null rather than an empty list when the input is null or empty. Each ad's JSON gets
     * a type field taken from this view's ad, and a failure to add it is ignored.
     */
    public List<RecyclerItem> convertToComponents(List<AdInfo2> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        List<RecyclerItem> result = new ArrayList<>();
        for (AdInfo2 ad : list) {
            RecyclerItem adComp = new RecyclerItem();
            JSONObject adJson = ad.toJson();
            try {
                adJson.put(StringDecoder.decode(new byte[]{}, 85), DynamicConfig.getType(this.adInfo));
            } catch (JSONException e) {

            }
            // Every item receives the same id, the hash code of a single constant string.
            adComp.setId(TextDecoder.decode(new byte[]{}, 167).hashCode());
            adComp.setJson(adJson);
            result.add(adComp);
        }
        return result;
    }

    /**
     * Builds a settings object in which most measures are -1 and frames are -1024. The index is 1
     * when the SDK is wifi-only and 2 otherwise. Size, scale and rotation carry the app context's
     * density dpi, density and scaled density.
     */
    private void reportClickEvent(final AdInfo2 adInfo, Map<String, Object> params) {
        if (adInfo == null) {
            return;
        }
        String type = AdSdkUtils.getTypeName(adInfo);
        int scaleDensity = ScreenUtils2.getDensityDpi(AppContextHolder.getContext());
        float density = ScreenUtils2.getDensity(AppContextHolder.getContext());
        float scaledDensity = ScreenUtils2.getScaledDensity(AppContextHolder.getContext());
        AdSettings settings = new AdSettings.Builder().setDuration(-1.0F).setScale(-1.0F).setWidth(-1.0F).setAlpha(-1.0F).setEndTime(-1L).setStartTime(-1L).setCount(-1).setDuration(-1).setFrames(-1024).setIndex(AdSdkManager.getInstance().isWifiOnly() ? 1 : 2).setSizeValue(scaleDensity).setScaleValue(density).setRotation(scaledDensity).build();
        AdEventReporter.reportSettingsEvent(TextDecoder.decode(new byte[]{}, 218), adInfo, settings, type, true, params, -1, false);
    }
}
