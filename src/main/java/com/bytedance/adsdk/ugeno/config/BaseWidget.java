/*
 * Builds one Android view from a JSON template and applies the template's styling, layout, event
 * handling and animations to it. setMetaJson stores attribute templates. bindJson resolves each
 * template against the data JSON and feeds the result to setAttribute, which parses it into
 * fields, and to the parent container's layout attributes. bindView then pushes those fields onto
 * the view and wires its click, touch, sensor and timer handlers. Event-style attributes become
 * LayoutNode entries in the properties map, keyed by event type; later callbacks pass them to the
 * action handler. onAttached and onDetached start and stop animations, timers and the motion
 * sensor.
 */
package com.bytedance.adsdk.ugeno.config;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.OOo.OO.oooO.o;
import com.bytedance.adsdk.ugeno.ExpressionManager;
import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.adsdk.ugeno.WidgetCallback;
import com.bytedance.adsdk.ugeno.animation.AdUtils;
import com.bytedance.adsdk.ugeno.animation.AnimationConfig;
import com.bytedance.adsdk.ugeno.animation.DataProvider;
import com.bytedance.adsdk.ugeno.layout.cache.LayoutState;
import com.bytedance.adsdk.ugeno.animation.AnimationParser;
import com.bytedance.adsdk.ugeno.animation.AnimationSet;
import com.bytedance.adsdk.ugeno.animation.EffectView;
import com.bytedance.adsdk.ugeno.animation.KeyframeAnimation;
import com.bytedance.adsdk.ugeno.component.ComponentManager;
import com.bytedance.adsdk.ugeno.cy.components.BaseComponent;
import com.bytedance.adsdk.ugeno.component.style.StyleInfo;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.NodeData;
import com.bytedance.adsdk.ugeno.model.ComponentListener;
import com.bytedance.adsdk.ugeno.animation.RippleParams;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.model.EventType;
import com.bytedance.adsdk.ugeno.animation.ViewEventListener;
import com.bytedance.adsdk.ugeno.model.ImageTarget;
import com.bytedance.adsdk.ugeno.animation.NodeTree;
import com.bytedance.adsdk.ugeno.animation.ViewAnimator;
import com.bytedance.adsdk.ugeno.model.WidgetClickListener;
import com.bytedance.adsdk.ugeno.model.WidgetLifecycle;
import com.bytedance.adsdk.ugeno.model.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.handler.ChainHandler;
import com.bytedance.adsdk.ugeno.model.touch.ClickHelper;
import com.bytedance.adsdk.ugeno.model.touch.DelayedActionHandler;
import com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider;
import com.bytedance.adsdk.ugeno.model.touch.RefreshTimer;
import com.bytedance.adsdk.ugeno.model.touch.TouchHandler;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.JsonUtils;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.bytedance.adsdk.ugeno.util.ResourceUtil;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控件基类：解析属性、绑定数据并将样式应用到视图
 * @param <T> 视图类型
 */
public abstract class BaseWidget<T extends View> implements View.OnTouchListener, WidgetCallback, ActionHandler.RenderData, ActionHandler.RenderView {

    /**
     * The widget's view, assigned once in the constructor from createView; the base createView
     * returns null, so this stays null unless a subclass overrides it, and most methods here
     * dereference it.
     */
    public T view;
    public Context context;
    public ActionHandler actionHandler;
    public WidgetClickListener clickListener;
    public ViewEventListener viewEventListener;
    public ComponentManager componentManager;
    /**
     * One GradientDrawable shared by setBackgroundColor and setGradient; each of them re-applies
     * corner radii and stroke before installing it on the view.
     */
    private GradientDrawable background;
    /**
     * Event attributes keyed by the numeric type from EventType, filled by putProperty and
     * bindNodeProps. isPropertySet checks only whether a key is present. Keys read in this class
     * are 1, 3, 4, 9, 10, 17, 18 and 22; they are a separate numbering from the local indexes in
     * setAttribute.
     */
    public Map<Integer, LayoutNode> properties;
    /**
     * Data object that attribute templates and expressions are resolved against; bindJson may also
     * write extraJson into it.
     */
    public JSONObject json;
    /**
     * Attribute name to unresolved template; bindJson walks its keys, and when it is null bindJson
     * only stores the data and refreshes the dynamic flag.
     */
    public JSONObject metaJson;
    /**
     * parentContainer is the direct parent used by findByRoot and bindJson; pageContainer is only
     * filled by onEvent with the root found through findByRoot.
     */
    public LayoutContainer<ViewGroup> parentContainer;
    public LayoutContainer<ViewGroup> pageContainer;
    /**
     * When this node is present and its key is empty, initViews sends clicks to clickListener
     * instead of the click event property.
     */
    public NodeTree.Node2 node;
    public ViewGroup.LayoutParams layoutParams;
    public WidgetTouchListener touchListener; // 触摸事件监听器
    public ImageTarget imageTarget;
    private NodeData animationData;
    private ViewAnimator viewAnimator;
    private long lastTouchTime;
    /**
     * Single keyframe animation from setAttribute index 63; it is looked up by id first in
     * findByKeyValue and is prepared, started, drawn, resized and stopped alongside nodeHandler.
     */
    public KeyframeAnimation resourceRequest;

    /**
     * Animation set built from the list at index 64; it is only replaced when the parsed list is
     * non-empty.
     */
    public AnimationSet nodeHandler;
    /**
     * These four handlers are created in initViews from event properties 4, 9, 10 and 1;
     * onAttached starts the timer-based ones and onTouch consults touchHandler and clickHelper.
     */
    @Deprecated
    private TouchHandler touchHandler;
    @Deprecated
    private RefreshTimer refreshTimer;
    @Deprecated
    private DelayedActionHandler delayedHandler;
    @Deprecated
    private ClickHelper clickHelper;

    private StyleInfo styleInfo;

    private WidgetLifecycle lifecycle;

    private String type;
    private DataProvider dataProvider;
    private LayoutState layoutState;
    private AdUtils valueResolver;

    public String id;

    /**
     * Filled by parseScaleType for index 28; scaleTypeSet records that the attribute was given.
     */
    public ImageView.ScaleType scaleType;

    public int backgroundColor;
    public int strokeColor;
    public String imageUrl;
    public String contentDescription;
    private String clickTarget;
    private String animationMode;

    private JSONObject extraJson;

    /**
     * Sizes share the sentinel values of ViewGroup.LayoutParams: -1 is MATCH_PARENT and -2, the
     * default, is WRAP_CONTENT; any other value is a pixel size from DensityUtils.parseDimension.
     */
    public float width = -2.0f, height = -2.0f; // 宽高

    /**
     * Pixel values parsed from attributes; a per-side margin, padding or corner radius is used
     * only when its matching flag below is true, otherwise the shared value applies.
     */
    public float margin,
            marginLeft,
            marginRight,
            marginTop,
            marginBottom,
            topCornerRadius,
            rightCornerRadius,
            bottomCornerRadius,
            leftCornerRadius,
            cornerRadius,
            padding,
            leftPadding,
            rightPadding,
            topPadding,
            bottomPadding,
            strokeWidth,
            blurRadius,
            aspectRatio,
            pivotX,
            pivotY;

    /**
     * Each *Set or has* flag marks that its per-side value was parsed, so a side explicitly set to
     * 0 still overrides the shared value. colorFromResource selects the gradient path in
     * applyBackground, and blurEnabled is set once the blur radius is positive.
     */
    public boolean marginLeftSet,
            marginRightSet,
            marginTopSet,
            marginBottomSet,
            hasTopCornerRadius,
            hasRightCornerRadius,
            hasLeftCornerRadius,
            hasBottomCornerRadius,
            paddingSet,
            leftPaddingSet,
            rightPaddingSet,
            topPaddingSet,
            bottomPaddingSet,
            nested,
            colorFromResource,
            scaleTypeSet,
            blurEnabled;

    /**
     * Threshold handed to the motion sensor in initViews; putProperty overwrites it from event
     * type 3 and falls back to 12 when the resolved text is not a number.
     */
    private float textSize = 12;
    /**
     * aspectFromWidth and aspectFromHeight record which dimension was set, so onMeasure knows
     * which side to derive from the aspect ratio; dynamic is read from the data by refreshDynamic.
     */
    private boolean aspectFromWidth = false, aspectFromHeight = false, dynamic = false;

    /**
     * Set from index 62 and only exposed through isSkipMeasure.
     */
    private boolean skipMeasure;
    /**
     * Compared by applyStroke against two keywords to choose a dashed stroke; any other value
     * gives a solid stroke.
     */
    public String transition = oooOOOo0.oooOOOo0(new byte[]{}, 36);
    /**
     * visibility holds a View constant applied in bindView; visibleFlag comes from index 15 and is
     * only exposed through isVisibleFlag.
     */
    public int visibility = 0;
    public boolean visibleFlag = true;
    public float translationZ = 0;

    public float translationX = 0, translationY = 0, scaleFactor = 1.0f;

    public float scaleX = 1, scaleY = 1,
            rotationAngle = 0, rotationX = 0, rotationY = 0, rotation = 0;
    public float alpha = 1.0f;

    /**
     * The first four flags flip to true once, and only when a lifecycle is set; clickable decides
     * whether clicks for event 1 go through a plain click listener or through ClickHelper in
     * onTouch.
     */
    private boolean measured, started, layoutDone, stopped, clickable;

    /**
     * Transforms are applied only when their flag is set, so unset values leave the view's own
     * values. clipEnabled defaults to true, which makes bindView turn off clipping on the parent;
     * clickEnabled gates both click listeners.
     */
    private boolean
            translationXSet, // 标识是否设置了有效的平移属性
            translationYSet, // 标识是否设置了有效的平移属性
            scaleXSet,    // 标识是否设置了有效的缩放属性
            scaleYSet,    // 标识是否设置了有效的缩放属性
            rotationSet,  // 标识是否设置了有效的旋转属性
            rotateXEnabled,
            rotationYEnabled,
            alphaSet,     // 标识是否设置了有效的透明度属性
            clipEnabled = true,
            clickEnabled = true,
            hasCustomTouch;

    /**
     * Motion sensor from the ExpressionManager provider; it is stopped before replacement, on
     * trigger, on any event and on detach.
     */
    @Deprecated
    private MotionSensorProvider.Sensor videoControl;

    /**
     * Parsed gradient used by setGradient when colorFromResource is true.
     */
    public ValueParser.GradientInfo gradientInfo;

    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * The properties map and shared background are created before createView runs, because a
     * subclass's createView may already touch them. Java runs a subclass override called from a
     * superclass constructor before that subclass's own field initializers.
     */
    public BaseWidget(Context context, LayoutContainer<ViewGroup> parentContainer) {
        this.context = context;
        this.parentContainer = parentContainer;
        properties = new HashMap<>();
        background = new GradientDrawable();
        view = createView();
    }


    /**
     * Applies the fields parsed by setAttribute to the view and wires its handlers, so it belongs
     * after bindJson. Background and transforms go first, then click and touch wiring, then
     * component setup. Property 22 is processed last, after every animation and component has been
     * prepared.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindView() {
        applyBackground();
        applyPadding();
        // Goes through setVisibility so a NestedLayout parent can track the change instead of the
        // view being changed directly.
        setVisibility(visibility);
        applyTransforms();
        initViews();
        // The component manager is set up, has its events registered and has its states applied in
        // that order, before the touch listener is installed.
        if (componentManager != null) {
            componentManager.setUp();
            componentManager.registerEvents();
            componentManager.applyStates();
        }
        view.setOnTouchListener(this);

        applyContentDescription();
        // 父容器 Container 级别剪切控制由当前控件自行控制
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.setClipChildren(!clipEnabled);
        }

        // Prepared here but started only in onAttached, so the animations have their configuration
        // before the first draw.
        if (resourceRequest != null) {
            resourceRequest.prepare();
        }
        if (nodeHandler != null) {
            nodeHandler.prepare();
        }
        if (componentManager != null) {
            componentManager.onBound();
        }
        // Event 22 fires once per bind, after the view, components and animations are ready.
        if (actionHandler != null && isPropertySet(22)) {
            actionHandler.process(properties.get(22), this, this);
        }
    }

    /**
     * Sets visibility directly on the view, bypassing the NestedLayout path used by setVisibility,
     * then builds the click, touch, sensor and timer handlers from event properties.
     */
    @Deprecated
    private void initViews() {
        view.setVisibility(visibility);

        if (rotation != 0) {
            view.setRotation(rotation); // 直接设置旋转角度
        }

        // A node with an empty key takes priority: clicks go to clickListener, and the click event
        // property is not consulted for the listener.
        if (node != null && TextUtils.isEmpty(node.getKey())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && clickEnabled) {
                        clickListener.onClick(BaseWidget.this);
                    }
                }
            });
        } else if (isPropertySet(1) && !clickable) {
            // Event 1 gets a plain click listener only when the widget is not marked clickable; a
            // clickable widget handles event 1 through ClickHelper inside onTouch instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionHandler != null && clickEnabled) {
                        actionHandler.process(properties.get(1), BaseWidget.this, BaseWidget.this);
                    }
                }
            });
        }

        // Event 4 builds a TouchHandler. When event 1 also exists, hasCustomTouch becomes true and
        // both properties are passed, so the touch handler can see the click action as well.
        if (actionHandler != null && isPropertySet(4)) {
            if (isPropertySet(1)) {
                hasCustomTouch = true;
                touchHandler = new TouchHandler(context, properties.get(4)
                        , properties.get(1), hasCustomTouch, isDynamic());
            } else {
                touchHandler = new TouchHandler(context, properties.get(4), hasCustomTouch, isDynamic());
            }
        }

        if (actionHandler != null && isPropertySet(1) && clickable) {
            clickHelper = new ClickHelper(context, properties.get(1));
        }

        // Processes event 18 after the click and touch wiring but before the sensor and timers are
        // created.
        notifyExtraData();

        // Event 3 needs both a handler and a sensor provider; without a provider nothing is
        // created and event 3 never fires.
        if (actionHandler != null && isPropertySet(3)) {
            MotionSensorProvider styleEntry = ExpressionManager.getInstance().getSensorProvider();
            if (styleEntry != null) {
                // Stopping the previous sensor first keeps repeated binds from leaving an old
                // sensor running.
                if (this.videoControl != null) {
                    this.videoControl.stop();
                }
                videoControl = styleEntry.create(context, this);
                videoControl.setThreshold(textSize);
                videoControl.start();
                videoControl.setListener(new MotionSensorProvider.Listener() {
                    @Override
                    public void onTriggered(int position) {
                        // The sensor stops on its first trigger, so each start fires at most once.
                        // Event 3 runs only when the view is on screen, a handler still exists and
                        // position is 1.
                        videoControl.stop();
                        if (!view.isShown()) return;
                        if (actionHandler == null) return;
                        if (position == 1) {
                            actionHandler.process(properties.get(3), BaseWidget.this, BaseWidget.this);
                        }
                    }
                });
            }
        }
        // Timers are only created here; onAttached starts them, and only while properties 9 and 10
        // are still present.
        if (actionHandler != null && isPropertySet(9)) {
            refreshTimer = new RefreshTimer(context, properties.get(9), this);
            refreshTimer.setListener(actionHandler);
        }
        if (isPropertySet(10)) {
            delayedHandler = new DelayedActionHandler(context, properties.get(10), this);
            delayedHandler.setActionListener(actionHandler);
        }
    }

    /**
     * Event 18 is rewritten before dispatch: a template string is read from the property's JSON,
     * resolved against this widget's data, and stored back under another key. A JSONException from
     * the write is ignored and the property is still processed; a null JSON skips only the
     * rewrite.
     */
    private void notifyExtraData() {
        if (actionHandler == null) return;
        if (!isPropertySet(18)) return;
        LayoutNode property = properties.get(18);
        if (property == null) return;
        JSONObject obj = property.getJson();
        if (obj != null) {
            String originExtra = obj.optString(oooOOOo0.oooOOOo0(new byte[]{}, 218));
            try {
                obj.put(oooOOOo0.oooOOOo0(new byte[]{}, 82), ExpressionParser.resolveTemplate(originExtra, json));
            } catch (JSONException ignored) {
            }
        }
        actionHandler.process(property, this, this);
    }

    /**
     * Base implementation returns null; the view field gets whatever a subclass returns here.
     */
    public T createView() {
        return null;
    }

    /**
     * Only attributes whose flag is set are written, in the order translation, scale, rotation,
     * alpha. Rotation around the Y axis is applied negated. A nonzero plain rotation from index 43
     * is written after rotationAngle, so it wins when both are present.
     */
    private void applyTransforms() {
        // 应用平移属性
        if (translationXSet) {
            view.setTranslationX(translationX);
        }
        if (translationYSet) {
            view.setTranslationY(translationY);
        }

        // 应用缩放属性
        if (scaleXSet) {
            view.setScaleX(scaleX);
        }

        if (scaleYSet) {
            view.setScaleY(scaleY);
        }

        // 应用旋转属性
        if (rotationSet) {
            view.setRotation(rotationAngle);
        }

        if (rotateXEnabled) view.setRotationX(rotationX);
        if (rotationYEnabled) {
            view.setRotationY(-rotationY);
        }

        // 应用透明度属性
        if (alphaSet) {
            view.setAlpha(alpha);
        }

        if (rotation != 0) {
            view.setRotation(rotation); // 直接设置旋转角度
        }

        // 设置3D旋转属性（确保有效3D视角）
        if (rotationSet || rotateXEnabled || rotationYEnabled) {
            view.setCameraDistance(10000f);
        }
    }

    public void setBackgroundDrawable(Drawable background) {
        view.setBackground(background);
    }

    /**
     * Each side uses its own value when flagged, otherwise the shared padding. Example: padding 8
     * with only leftPadding 2 set gives (left 2, top 8, right 8, bottom 8). Values are truncated
     * to int.
     */
    public void applyPadding() {

        // 如果单独设置了，以单独设置的为准
        float left = leftPaddingSet ? leftPadding : padding;
        float right = rightPaddingSet ? rightPadding : padding;
        float top = topPaddingSet ? topPadding : padding;
        float bottom = bottomPaddingSet ? bottomPadding : padding;

        view.setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * Without an image, the background is either the parsed gradient or a solid color. With an
     * image, one prefix means a bundled drawable decoded here; anything else goes through
     * loadImage.
     */
    public void applyBackground() {
        if (TextUtils.isEmpty(imageUrl)) {
            if (colorFromResource) {
                setGradient(gradientInfo);
            } else {
                background.setColor(backgroundColor);
                setBackgroundColor(backgroundColor);
            }

        } else {
            // 本地资源图片直接解码，否则走网络图片加载
            if (imageUrl.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 93))) {
                // The drawable name is the URL with a marker removed, then resolved to a resource
                // id through ResourceUtil.getDrawableId.
                String drawableName = imageUrl.replace(o.oooOOOo0(new byte[]{}, 13), "");
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A 16-bit config keeps memory low: ARGB_4444 keeps alpha for the blur path,
                    // while RGB_565 drops alpha for opaque images.
                    options.inPreferredConfig = blurEnabled ? Bitmap.Config.ARGB_4444 :
                            Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;

                    Bitmap bitmap = BitmapFactory.decodeStream(context.getResources()
                                    .openRawResource(ResourceUtil.getDrawableId(context, drawableName))
                            , null, options);
                    BitmapDrawable d = null;
                    if (blurEnabled) {
                        // 应用毛玻璃效果
                        Bitmap blurredBitmap = DensityUtils.blur(context, bitmap, (int) blurRadius);

                        if (blurredBitmap != null) {
                            d = new BitmapDrawable(context.getResources(), blurredBitmap);
                        } else {
                            d = new BitmapDrawable(context.getResources(), bitmap);
                        }
                    } else {
                        d = new BitmapDrawable(context.getResources(), bitmap);
                    }

                    setBackgroundDrawable(d);
                } catch (Throwable e) {
                }
            } else {
                loadImage();
            }
        }
    }

    /**
     * Reports onFirstEntry before loading, then onNodeEnd for a null bitmap or onNodeShow for a
     * loaded one. Blurring runs on the callback's thread, and only the setBackground call is
     * posted to the UI thread. When blurring returns null on this path, no background is set.
     */
    public void loadImage() {
        if (viewEventListener != null) {
            viewEventListener.onFirstEntry();
        }
        ExpressionManager.getInstance().getImageLoader()
                .load(imageTarget, imageUrl, new ImageLoader.Callback() {
                    @Override
                    public void onResult(final Bitmap bitmap) {
                        if (bitmap == null) {
                            if (viewEventListener != null) {
                                viewEventListener.onNodeEnd(BaseWidget.this, imageUrl);
                            }
                            return;
                        }

                        if (viewEventListener != null) {
                            viewEventListener.onNodeShow(BaseWidget.this, imageUrl);
                        }

                        if (blurEnabled) {
                            final Bitmap blurred = DensityUtils.blur(context, bitmap, (int) BaseWidget.this.blurRadius);
                            if (blurred != null) {
                                DensityUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setBackgroundDrawable(new BitmapDrawable(blurred));
                                    }
                                });
                            }
                        } else {
                            DensityUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setBackgroundDrawable(new BitmapDrawable(bitmap));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets the stored description on the view through a StringBuilder wrapper, which is also the
     * value findByAlias and getTag match against.
     */
    private void applyContentDescription() {
        StringBuilder sb = new StringBuilder().append(contentDescription);
        view.setContentDescription(sb);
    }

    /**
     * In this class both lookups test only this widget itself, matching by id or by animation key.
     */
    public BaseWidget<T> findChildById(String id) {
        return findById(id);
    }

    public BaseWidget<T> findChildByKey(String key) {
        return findByKey(key);
    }

    /**
     * 通过父容器向上寻找，直至根 {@link LayoutContainer}
     */
    public BaseWidget findByRoot(BaseWidget widget) {
        // Climbs parentContainer links until it reaches a widget with no parent that is a
        // LayoutContainer, and returns that root.
        if (widget.getParentWidget() == null) {
            if (widget instanceof LayoutContainer) return widget;
        }
        return findByRoot(widget.getParentWidget());
    }

    public List<BaseComponent> findComponents(String uid) {
        // Returns null rather than an empty list when the uid is empty or no component manager was
        // parsed; dispatch checks for both.
        if (!TextUtils.isEmpty(uid) && componentManager != null) {
            return componentManager.findComponents(uid);
        }

        return null;
    }

    /**
     * 通过动画标识找动画
     */
    public KeyframeAnimation findByKeyValue(String key) {
        // The single keyframe animation is matched by id first, then the search passes to the
        // animation set; null when neither exists.
        if (resourceRequest != null) {
            if (TextUtils.equals(key, resourceRequest.getId())) {
                return resourceRequest;
            }
        }
        if (nodeHandler != null) {
            return nodeHandler.findAnimation(key);
        }
        return null;
    }

    /**
     * Converts one resolved attribute into widget state in two steps. First the name is mapped to
     * a local index: a hashCode switch narrows the candidates and equals confirms the match, so a
     * hash collision cannot pick the wrong attribute. A second switch then parses the value by
     * index. An empty name returns early, and an unknown name leaves the index at -1 and changes
     * nothing.
     */
    public void setAttribute(String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // 按属性名确定属性序号
        int index = -1;
        switch (name.hashCode()) {
            case -1964681502:
                if (name.equals(o.oooOOOo0(new byte[]{}, 137))) {
                    index = 18;
                }
                break;
            case -1901681170:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 61))) {
                    index = 57;
                }
                break;
            case -1721943862:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 85))) {
                    index = 33;
                }
                break;
            case -1721943861:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 92))) {
                    index = 34;
                }
                break;
            case -1501175880:
                if (name.equals(o.oooOOOo0(new byte[]{}, 17))) {
                    index = 11;
                }
                break;
            case -1375815020:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 151))) {
                    index = 66;
                }
                break;
            case -1351184668:
                if (name.equals(o.oooOOOo0(new byte[]{}, 26))) {
                    index = 54;
                }
                break;
            case -1337252761:
                if (name.equals(o.oooOOOo0(new byte[]{}, 117))) {
                    index = 46;
                }
                break;
            case -1337126126:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 24))) {
                    index = 48;
                }
                break;
            case -1336288090:
                if (name.equals(o.oooOOOo0(new byte[]{}, 130))) {
                    index = 52;
                }
                break;
            case -1335874424:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 183))) {
                    index = 47;
                }
                break;
            case -1332194002:
                if (name.equals(o.oooOOOo0(new byte[]{}, 4))) {
                    index = 16;
                }
                break;
            case -1291329255:
                if (name.equals(o.oooOOOo0(new byte[]{}, 236))) {
                    index = 60;
                }
                break;
            case -1267206133:
                if (name.equals(o.oooOOOo0(new byte[]{}, 218))) {
                    index = 41;
                }
                break;
            case -1228066334:
                if (name.equals(o.oooOOOo0(new byte[]{}, 61))) {
                    index = 21;
                }
                break;
            case -1221029593:
                if (name.equals(o.oooOOOo0(new byte[]{}, 52))) {
                    index = 3;
                }
                break;
            case -1081309778:
                if (name.equals(o.oooOOOo0(new byte[]{}, 3))) {
                    index = 5;
                }
                break;
            case -1044792121:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 133))) {
                    index = 9;
                }
                break;
            case -1013407967:
                if (name.equals(o.oooOOOo0(new byte[]{}, 7))) {
                    index = 56;
                }
                break;
            case -933876756:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 171))) {
                    index = 27;
                }
                break;
            case -925180581:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 233))) {
                    index = 38;
                }
                break;
            case -908189618:
                if (name.equals(o.oooOOOo0(new byte[]{}, 249))) {
                    index = 36;
                }
                break;
            case -908189617:
                if (name.equals(o.oooOOOo0(new byte[]{}, 200))) {
                    index = 37;
                }
                break;
            case -806339567:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 136))) {
                    index = 10;
                }
                break;
            case -681357156:
                if (name.equals(o.oooOOOo0(new byte[]{}, 189))) {
                    index = 59;
                }
                break;
            case -289173127:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 163))) {
                    index = 8;
                }
                break;
            case -133587431:
                if (name.equals(o.oooOOOo0(new byte[]{}, 46))) {
                    index = 67;
                }
                break;
            case 3355:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 23))) {
                    index = 0;
                }
                break;
            case 3176990:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 46))) {
                    index = 42;
                }
                break;
            case 3373707:
                if (name.equals(o.oooOOOo0(new byte[]{}, 117))) {
                    index = 1;
                }
                break;
            case 87811796:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 241))) {
                    index = 29;
                }
                break;
            case 90130308:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 245))) {
                    index = 13;
                }
                break;
            case 94750088:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 101))) {
                    index = 30;
                }
                break;
            case 105871684:
                if (name.equals(o.oooOOOo0(new byte[]{}, 139))) {
                    index = 44;
                }
                break;
            case 108285963:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 34))) {
                    index = 31;
                }
                break;
            case 109250890:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 160))) {
                    index = 35;
                }
                break;
            case 113126854:
                if (name.equals(o.oooOOOo0(new byte[]{}, 187))) {
                    index = 2;
                }
                break;
            case 202355100:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 240))) {
                    index = 14;
                }
                break;
            case 314070383:
                if (name.equals(o.oooOOOo0(new byte[]{}, 134))) {
                    index = 64;
                }
                break;
            case 320386138:
                if (name.equals(o.oooOOOo0(new byte[]{}, 70))) {
                    index = 53;
                }
                break;
            case 333432965:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 76))) {
                    index = 23;
                }
                break;
            case 529642498:
                if (name.equals(o.oooOOOo0(new byte[]{}, 178))) {
                    index = 61;
                }
                break;
            case 581268560:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 88))) {
                    index = 20;
                }
                break;
            case 588239831:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 135))) {
                    index = 22;
                }
                break;
            case 713848971:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 166))) {
                    index = 12;
                }
                break;
            case 722830999:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 8))) {
                    index = 24;
                }
                break;
            case 737768677:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 42))) {
                    index = 65;
                }
                break;
            case 741115130:
                if (name.equals(o.oooOOOo0(new byte[]{}, 89))) {
                    index = 25;
                }
                break;
            case 843948038:
                if (name.equals(o.oooOOOo0(new byte[]{}, 138))) {
                    index = 49;
                }
                break;
            case 975087886:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 193))) {
                    index = 7;
                }
                break;
            case 1052832078:
                if (name.equals(o.oooOOOo0(new byte[]{}, 6))) {
                    index = 32;
                }
                break;
            case 1087723621:
                if (name.equals(o.oooOOOo0(new byte[]{}, 229))) {
                    index = 55;
                }
                break;
            case 1118509956:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 238))) {
                    index = 63;
                }
                break;
            case 1151851515:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 124))) {
                    index = 58;
                }
                break;
            case 1158381436:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 243))) {
                    index = 51;
                }
                break;
            case 1287124693:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 197))) {
                    index = 17;
                }
                break;
            case 1292595405:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 171))) {
                    index = 26;
                }
                break;
            case 1301532860:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 190))) {
                    index = 28;
                }
                break;
            case 1349188574:
                if (name.equals(o.oooOOOo0(new byte[]{}, 247))) {
                    index = 19;
                }
                break;
            case 1384173149:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 234))) {
                    index = 39;
                }
                break;
            case 1384173150:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 212))) {
                    index = 40;
                }
                break;
            case 1384173151:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 49))) {
                    index = 43;
                }
                break;
            case 1490730380:
                if (name.equals(o.oooOOOo0(new byte[]{}, 26))) {
                    index = 50;
                }
                break;
            case 1671308008:
                if (name.equals(o.oooOOOo0(new byte[]{}, 153))) {
                    index = 62;
                }
                break;
            case 1685004456:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 68))) {
                    index = 45;
                }
                break;
            case 1941332754:
                if (name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 248))) {
                    index = 4;
                }
                break;
            case 1970934485:
                if (name.equals(o.oooOOOo0(new byte[]{}, 90))) {
                    index = 6;
                }
                break;
            case 1997542747:
                if (name.equals(o.oooOOOo0(new byte[]{}, 22))) {
                    index = 15;
                }
                break;
            default:
                break;
        }
        // Indexes are local to this method. Apart from the event group, which reaches properties
        // through putProperty, each case only stores fields; bindView, applyBackground or
        // onMeasure later apply them to the view.
        switch (index) {
            case 0:
                contentDescription = value;
                break;
            case 1:
                id = value;
                return;
            case 2:
                // Two keywords map to the MATCH_PARENT and WRAP_CONTENT sentinels, and any other
                // value is parsed as a dimension. aspectFromWidth is set in all three cases.
                if (TextUtils.equals(value, oooOOOo0.oooOOOo0(new byte[]{}, 7))) {
                    width = -1.0f;
                } else if (TextUtils.equals(value, oooOOOo0.oooOOOo0(new byte[]{}, 165))) {
                    width = -2.0f;
                } else {
                    width = DensityUtils.parseDimension(context, value);
                }
                // Setting width marks it as the aspect-ratio source; onMeasure prefers width when
                // height was also set.
                aspectFromWidth = true;
                return;
            case 3:
                if (TextUtils.equals(value, oooOOOo0.oooOOOo0(new byte[]{}, 2))) {
                    height = -1.0f;
                } else if (TextUtils.equals(value, o.oooOOOo0(new byte[]{}, 9))) {
                    height = -2.0f;
                } else {
                    height = DensityUtils.parseDimension(context, value);
                }
                aspectFromHeight = true;
                return;
            case 4:
                // An unmatched value keeps the previous visibility, and two different keywords
                // both give GONE. The result is written straight to the view as well as to the
                // field.
                if (TextUtils.equals(oooOOOo0.oooOOOo0(new byte[]{}, 222), value)) {
                    visibility = View.VISIBLE;
                } else if (TextUtils.equals(oooOOOo0.oooOOOo0(new byte[]{}, 18), value)) {
                    visibility = View.INVISIBLE;
                } else if (TextUtils.equals(o.oooOOOo0(new byte[]{}, 236), value)
                        || TextUtils.equals(o.oooOOOo0(new byte[]{}, 129), value)) {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                return;
            case 5:
                // The shared margin has no flag; per-side margins set flags so layout code can
                // tell an explicit 0 from an absent value.
                margin = DensityUtils.parseDimension(context, value);
                return;
            case 6:
                marginLeft = DensityUtils.parseDimension(context, value);
                marginLeftSet = true;
                return;
            case 7:
                marginRight = DensityUtils.parseDimension(context, value);
                marginRightSet = true;
                return;
            case 8:
                marginTop = DensityUtils.parseDimension(context, value);
                marginTopSet = true;
                return;
            case 9:
                marginBottom = DensityUtils.parseDimension(context, value);
                marginBottomSet = true;
                return;
            case 10:
                padding = DensityUtils.parseDimension(context, value);
                paddingSet = true;
                return;
            case 11:
                leftPadding = DensityUtils.parseDimension(context, value);
                leftPaddingSet = true;
                return;
            case 12:
                rightPadding = DensityUtils.parseDimension(context, value);
                rightPaddingSet = true;
                return;
            case 13:
                topPadding = DensityUtils.parseDimension(context, value);
                topPaddingSet = true;
                return;
            case 14:
                bottomPadding = DensityUtils.parseDimension(context, value);
                bottomPaddingSet = true;
                return;
            case 15:
                // visibleFlag becomes false only for one exact keyword; any other value, including
                // null, gives true.
                visibleFlag = !TextUtils.equals(value, oooOOOo0.oooOOOo0(new byte[]{}, 148));
                return;
            case 16:
            case 17:
                // 渐变色与纯色分别处理
                if (ValueParser.isGradientValue(value)) {
                    // Both color indexes accept either a gradient or a plain color; the last one
                    // parsed decides which background path applyBackground takes. An unparsable
                    // plain color falls back to 0, which is transparent.
                    colorFromResource = true;
                    gradientInfo = ValueParser.parseGradient(value);
                    return;
                }
                backgroundColor = ValueParser.parseColorOrDefault(value, 0);
                colorFromResource = false;
                return;
            case 18:
                // A value that cannot be read as a boolean keeps clicks enabled.
                clickEnabled = NumberParser.toBoolean(value, true);
                return;
            case 19:
                cornerRadius = DensityUtils.parseDimension(context, value);
                return;
            case 20:
                leftCornerRadius = DensityUtils.parseDimension(context, value);
                hasLeftCornerRadius = true;
                return;
            case 21:
                topCornerRadius = DensityUtils.parseDimension(context, value);
                hasTopCornerRadius = true;
                return;
            case 22:
                bottomCornerRadius = DensityUtils.parseDimension(context, value);
                hasBottomCornerRadius = true;
                return;
            case 23:
                rightCornerRadius = DensityUtils.parseDimension(context, value);
                hasRightCornerRadius = true;
                return;
            case 24:
                strokeColor = ValueParser.parseColor(value);
                return;
            case 25:
                strokeWidth = DensityUtils.parseDimension(context, value);
                return;
            case 26:
            case 27:
                imageUrl = value;
                return;
            case 28:
                scaleTypeSet = true;
                scaleType = parseScaleType(value);
                return;
            case 29:
                // Blur is enabled only for a positive radius, and an unparsable value gives 0.
                blurRadius = NumberParser.toFloat(value, 0);
                if (blurRadius > 0) {
                    blurEnabled = true;
                }
                return;
            case 30:
                animationMode = value;
                return;
            case 31:
                aspectRatio = NumberParser.toFloat(value, 0);
                return;
            case 32: {
                // The pair form sets both axes at once; element 0 is x and element 1 is y, each
                // passed through DensityUtils.dpToPx like the single-axis forms.
                translationXSet = true;
                translationYSet = true;
                float transformXY[] = AnimationParser.parsePair(value);
                translationX = DensityUtils.dpToPx(context, transformXY[0]);
                translationY = DensityUtils.dpToPx(context, transformXY[1]);
                return;
            }
            case 33:
                translationXSet = true;
                translationX = DensityUtils.dpToPx(context, NumberParser.toFloat(value, 0));
                return;
            case 34:
                translationYSet = true;
                translationY = DensityUtils.dpToPx(context, NumberParser.toFloat(value, 0));
                return;
            case 35: {
                scaleXSet = true;
                scaleYSet = true;
                float scaleXY[] = AnimationParser.parsePair(value);
                scaleX = scaleXY[0];
                scaleY = scaleXY[1];
                return;
            }
            case 36:
                scaleXSet = true;
                // Scale values are used as raw factors; an unparsable value gives 0, unlike alpha,
                // which falls back to 1.
                scaleX = NumberParser.toFloat(value, 0);
                return;
            case 37:
                scaleYSet = true;
                scaleY = NumberParser.toFloat(value, 0);
                return;
            case 38:
                rotationSet = true;
                rotationAngle = NumberParser.toFloat(value, 0);
                return;
            case 39:
                rotateXEnabled = true;
                rotationX = NumberParser.toFloat(value, 0);
                return;
            case 40:
                rotationYEnabled = true;
                rotationY = NumberParser.toFloat(value, 0);
                return;
            case 41:
                alphaSet = true;
                alpha = NumberParser.toFloat(value, 1);
                return;
            case 42:
                // Parsed here and merged into the data JSON at the end of bindJson, after all
                // attributes have been applied.
                extraJson = JsonUtils.toJsonObject(value, (JSONObject) null);
                return;
            case 43:
                // Plain rotation has no flag; initViews and applyTransforms apply it only when it
                // is nonzero.
                rotation = NumberParser.toFloat(value, 0);
                return;
            // Event attributes keep their original name, because putProperty derives the
            // properties key from that name through EventType.
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // 事件属性
                putProperty(name, value);
                return;
            case 58:
                // Parsed now, but used only in onAttached, where a ViewAnimator is built from it.
                animationData = NodeData.parseNode(value, this);
                return;
            case 59:
                clickTarget = value;
                return;
            case 60:
                // The parsed manager drives component setup in bindView and receives touches,
                // attach notices and dispatched values.
                componentManager = ComponentManager.parse(this, value);
                return;
            case 61:
                // Through isValidKey, an empty value or anything other than one keyword keeps
                // clipEnabled true.
                clipEnabled = isValidKey(value);
                return;
            case 62:
                skipMeasure = NumberParser.toBoolean(value, false);
                return;
            case 63:
                // Invalid JSON is logged and the previous keyframe animation, if any, is kept.
                try {
                    AnimationConfig config = AnimationParser.parse(new JSONObject(value), json);
                    resourceRequest = new KeyframeAnimation(context, this, config);
                    return;
                } catch (JSONException e) {
                    LogUtils.logThrowable(e);
                    return;
                }
            case 64: {
                // Templates in the animation configs are resolved against the current data; a null
                // or empty list leaves any earlier animation set in place.
                List<AnimationConfig> configs = AnimationParser.parseList(value, json);
                if (configs != null && !configs.isEmpty()) {
                    nodeHandler = new AnimationSet(context, this, configs);
                }
                return;
            }
            case 65:
                // Not drawn here; it only selects the stroke dash style in applyStroke.
                transition = value;
                return;
            case 66:
                pivotX = NumberParser.toFloat(value, 0);
                return;
            case 67:
                pivotY = NumberParser.toFloat(value, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for an empty value so clipping stays in its default state; only one exact
     * keyword returns false.
     */
    private boolean isValidKey(String targetKey) {
        if (TextUtils.isEmpty(targetKey)) {
            return true;
        }
        return !TextUtils.equals(targetKey, oooOOOo0.oooOOOo0(new byte[]{}, 185));
    }

    /**
     * Maps three keywords to FIT_CENTER, CENTER_CROP and CENTER, and anything else to FIT_XY.
     * Besides returning the result it also writes it to the scaleType field.
     */
    private ImageView.ScaleType parseScaleType(String value) {
        int index = -1;
        switch (value.hashCode()) {
            case -1364013995:
                if (value.equals(oooOOOo0.oooOOOo0(new byte[]{}, 44))) {
                    index = 2;
                }
                break;
            case 101393:
                if (value.equals(o.oooOOOo0(new byte[]{}, 167))) {
                    index = 0;
                }
                break;
            case 3062416:
                if (value.equals(oooOOOo0.oooOOOo0(new byte[]{}, 89))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 1:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            default:
                scaleType = ImageView.ScaleType.FIT_XY;

        }

        return scaleType;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public boolean isNested() {
        return nested;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public boolean isSkipMeasure() {
        return skipMeasure;
    }

    public ViewGroup.LayoutParams getLayoutParamsValue() {
        return layoutParams;
    }

    public T getView() {
        return view;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params are stored even when there is no view, so applySize can re-apply them later.
        if (view != null) {
            view.setLayoutParams(params);
        }

        this.layoutParams = params;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getMetaJson() {
        return metaJson;
    }

    /**
     * 设置元素宽度
     */
    public void setWidth(int width) {
        // A nested widget's width is handed to NestedLayout, either its own view or its parent;
        // when neither is a NestedLayout the call does nothing. Otherwise the existing
        // LayoutParams are modified and set again, so the view lays itself out anew; this path
        // needs the view to already have LayoutParams.
        if (isNested()) {
            if (view instanceof NestedLayout) {
                ((NestedLayout) view).updateWidth(width);
            } else {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent instanceof NestedLayout) {
                    ((NestedLayout) parent).updateChildWidth(view, width);
                }
            }
        } else {
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.width = width;
            view.setLayoutParams(param);
        }

    }

    /**
     * 设置元素高度
     */
    public void setHeight(int height) {
        // Same routing as setWidth, for height.
        if (isNested()) {
            if (view instanceof NestedLayout) {
                ((NestedLayout) view).updateHeight(height);
            } else {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent instanceof NestedLayout) {
                    ((NestedLayout) parent).updateChildHeight(view, height);
                }
            }
        } else {
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.height = height;
            view.setLayoutParams(param);
        }
    }

    /**
     * 设置元素是否可被点击
     */
    public void setClickable(boolean clickable) {
        // Only decides how event 1 is handled; the view's own clickable state is not changed here.
        this.clickable = clickable;
    }

    public void setVisibility(int visibility) {
        // A NestedLayout parent takes over the visibility change so it can account for the hidden
        // child; otherwise the view is updated directly.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof NestedLayout) {
            ((NestedLayout) parent).updateChildVisibility(view, visibility);
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * 重新调整 Layout 布局的宽高，采用当前设置好的宽高
     */
    public void applySize(boolean widthSpec, boolean heightSpec) {
        // Re-applies the stored LayoutParams first, then overwrites the requested dimensions. For
        // example, width -1.0 is cast to -1, which is MATCH_PARENT.
        if (view != null) {
            setLayoutParams(layoutParams);
            if (widthSpec) {
                setWidth((int) width);
            }
            if (heightSpec) {
                setHeight((int) height);
            }
        }
    }

    /**
     * 通过描述值匹配控件，如当前控件匹配成功，则返回当前控件，否则 {@code null}
     */
    public BaseWidget<T> findByAlias(String alias) {
        // An empty description never matches, even when alias is empty too.
        if (!TextUtils.isEmpty(contentDescription) && TextUtils.equals(contentDescription, alias)) {

            return this;
        }

        return null;
    }

    /**
     * 通过标识 id 属性找控件，匹配则返回，否则 {@code null}
     */
    public BaseWidget<T> findById(String id) {
        // Like findByAlias, a widget without an id never matches.
        if (!TextUtils.isEmpty(this.id)) {
            if (TextUtils.equals(this.id, id)) {

                return this;
            }
        }

        return null;
    }

    /**
     * 通过动画标识找控件，匹配则返回，否则 {@code null}
     */
    public BaseWidget<T> findByKey(String key) {
        // Matches when this widget owns an animation with that key, through findByKeyValue.
        if (findByKeyValue(key) != null) {
            return this;
        }

        return null;
    }

    /**
     * 判断控件事件属性是否设置
     */
    public boolean isPropertySet(int property) {

        // Only checks that the key exists, not that its LayoutNode is non-null.
        return properties != null && properties.containsKey(property);
    }

    public StyleInfo getBackgroundHelper() {
        return styleInfo;
    }

    /**
     * Turns one event attribute into a LayoutNode under the type given by EventType.fromName. An
     * empty value is ignored, and a value that is not JSON object text is dropped silently. A
     * later attribute of the same type replaces the earlier entry.
     */
    public void putProperty(String name, String value) {
        if (!TextUtils.isEmpty(value) && properties != null) {
            try {
                // 以事件属性名获取数值类别类型，构造事件属性对象
                int type = EventType.fromName(name).getType();
                LayoutNode property = new LayoutNode();
                property.setIndex(type);
                property.setConfig(this);
                JSONObject obj = new JSONObject(value);
                // 类型 3 需先解析表达式得到数值，失败时使用默认值
                if (type == 3) {
                    // For type 3 the resolved template must parse as a float: "5" gives 5.0, while
                    // "abc" throws NumberFormatException and resets the threshold to 12.
                    String sizeExp = obj.optString(o.oooOOOo0(new byte[]{}, 8));
                    try {
                        textSize = Float.parseFloat(ExpressionParser.resolveTemplate(sizeExp, json));
                    } catch (NumberFormatException e) {
                        textSize = 12.0f;
                    }
                }
                // A ChainHandler that can handle the property stores its JSON as is; every other
                // case goes through bindNodeProps, which also builds child and parent nodes.
                if (actionHandler instanceof ChainHandler) {
                    if (!((ChainHandler) actionHandler).canHandle()) {
                        bindNodeProps(type, obj, property);
                    } else {
                        property.setJson(obj);
                        properties.put(type, property);
                    }
                } else {
                    bindNodeProps(type, obj, property);
                }

            } catch (JSONException ignored) {
            }
        }
    }


    /**
     * Two optional nested objects in the event JSON become the property's child and parent
     * LayoutNodes, each tied back to this widget. The property is then stored under its type.
     */
    @Deprecated
    public void bindNodeProps(int type, JSONObject obj, LayoutNode property) {
        JSONObject nodes = obj.optJSONObject(oooOOOo0.oooOOOo0(new byte[]{}, 149));
        if (nodes != null) {
            LayoutNode ex = new LayoutNode();
            ex.setJson(nodes);
            ex.setConfig(this);
            property.setChild(ex);
        }

        JSONObject matches = obj.optJSONObject(oooOOOo0.oooOOOo0(new byte[]{}, 114));
        if (matches != null) {
            LayoutNode ex = new LayoutNode();
            ex.setJson(matches);
            ex.setConfig(this);
            property.setParent(ex);
        }
        property.setJson(obj);
        properties.put(type, property);
    }

    public ActionHandler getEventListener() {
        return actionHandler;
    }

    /**
     * 事件行为响应回调：匹配时隐藏当前控件及根容器中指定的控件
     * @param eventActionProperty 事件属性对象
     */
    @Override
    public void onEvent(LayoutNode eventActionProperty) {
        // Any non-null event with JSON stops the motion sensor. When one field equals a specific
        // keyword, this widget is hidden. If a target is named, the root container is found,
        // cached in pageContainer and searched by tag, and the match is hidden too.
        if (eventActionProperty != null && eventActionProperty.getJson() != null) {
            if (videoControl != null) {
                videoControl.stop();
            }
            if (TextUtils.equals(eventActionProperty.getJson().optString(o.oooOOOo0(new byte[]{}, 38)),
                    oooOOOo0.oooOOOo0(new byte[]{}, 241))) {
                String target = eventActionProperty.getJson().optString(oooOOOo0.oooOOOo0(new byte[]{}, 106));
                setVisibility(View.GONE);
                this.pageContainer = (LayoutContainer) findByRoot(this);
                if (!TextUtils.isEmpty(target)) {
                    BaseWidget root = this.pageContainer;
                    if (root != null) {
                        BaseWidget widget = root.findByTag(target);
                        if (widget != null) {
                            widget.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public void setStyleInfo(StyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }

    public void dispatch(String uid, Object... values) {
        // Each matched component gets the manager as its callback just before dispatch, so its
        // reply goes back through the manager.
        final List<BaseComponent> components = findComponents(uid);
        if (components != null && !components.isEmpty()) {
            for (BaseComponent component : components) {
                component.setCallback(componentManager);
                component.dispatch(values);
            }
        }
    }

    public void setComponentListener(ComponentListener listener) {
        if (componentManager != null) {
            componentManager.setListener(listener);
        }
    }

    public NodeTree.Node2 getTouchListener() {
        return node;
    }

    public LayoutContainer getParentWidget() {
        return parentContainer;
    }

    public ImageTarget getAnimator() {
        return imageTarget;
    }

    /**
     * Returns the parsed background color value.
     */
    public int getGravity() {
        return backgroundColor;
    }

    /**
     * Truncates the stored size, so the MATCH_PARENT and WRAP_CONTENT sentinels come back as -1
     * and -2.
     */
    public int getMaxHeight() {
        return (int) height;
    }

    /**
     * 获取视图设定的宽度
     */
    public int getMaxWidth() {
        return (int) width;
    }

    /**
     * With a positive ratio, the side set by attribute fixes the other one as an EXACTLY spec.
     * Example: ratio 1.5 and width 300 give height 300 / 1.5 = 200; ratio 1.5 and height 200 give
     * width 300. Width wins when both were set. The possibly adjusted specs are returned for the
     * caller to use.
     */
    @Override
    public int[] onMeasure(int widthSpec, int heightSpec) {
        // 按宽高比由已设定的一边推算另一边
        if (aspectRatio > 0) {
            if (aspectFromWidth) {
                int width = View.MeasureSpec.getSize(widthSpec);
                if (aspectRatio != 0.0f) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), View.MeasureSpec.EXACTLY);
                }
            } else if (aspectFromHeight) {
                int height = View.MeasureSpec.getSize(heightSpec);
                if (aspectRatio != 0.0f) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec((int) (height * aspectRatio), View.MeasureSpec.EXACTLY);
                }
            }
        }
        if (lifecycle != null && !measured) {
            measured = true;
        }
        return new int[]{widthSpec, heightSpec};
    }

    /**
     * 设置点击监听器
     */
    public void setClickListener(WidgetClickListener regClickListener) {
        this.clickListener = regClickListener;
    }

    public void setImageTarget(ImageTarget imageTarget) {
        this.imageTarget = imageTarget;
    }

    /**
     * Empty hooks called from onTouch on press and on release or cancel.
     */
    public void onPress() {
    }

    public void onRelease() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press and release hooks and the touch listener see every event. After that, the first
        // handler that applies returns its result: ClickHelper for a clickable event 1, then
        // TouchHandler, then the component manager, otherwise false.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            onPress();

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            onRelease();

        }
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }

        // Event 17 runs on each ACTION_DOWN, before the click and touch handlers.
        if (isPropertySet(17) && event.getAction() == MotionEvent.ACTION_DOWN) {
            actionHandler.process(properties.get(17), this, this);
        }
        if (isPropertySet(1) && clickable) {
            if (actionHandler != null && clickHelper != null) {
                return clickHelper.onTouch(actionHandler, this, event);
            }
        }
        if (actionHandler != null && touchHandler != null) {
            return touchHandler.onTouch(actionHandler, this, event, isDynamic());
        }

        if (componentManager != null) {
            return componentManager.onTouch(event);
        }

        return false;
    }

    public void setTouchListener(WidgetTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Each effect getter reports 0 unless the view is an EffectView.
     */
    public float getShine2() {
        float shine = 0;
        if (view instanceof EffectView) {
            shine = ((EffectView) view).getShine();
        }
        return shine;
    }

    public float getStretch2() {
        float stretch = 0;
        if (view instanceof EffectView) {
            stretch = ((EffectView) view).getStretch();
        }
        return stretch;
    }

    public float getRubIn2() {
        float txty = 0;
        if (view instanceof EffectView) {
            txty = ((EffectView) view).getRubIn();
        }
        return txty;
    }

    public float getRipple2() {
        float ripple = 0;
        if (view instanceof EffectView) {
            ripple = ((EffectView) view).getRipple();
        }
        return ripple;
    }


    /**
     * Set to the current time in milliseconds each time the widget is attached.
     */
    public long getLastTouchTime() {
        return lastTouchTime;
    }

    public void refreshDynamic() {
        // Called whenever the data changes, so isDynamic follows the current data; a missing key
        // gives false.
        dynamic = json.optBoolean(o.oooOOOo0(new byte[]{}, 130), false);
    }

    public BaseWidget<T> findByTag(String s) {
        return findByAlias(s);
    }

    /**
     * Stores the data, then resolves each template and applies it both to this widget and to the
     * parent's layout attributes. Those attributes become the new LayoutParams after every key has
     * been seen. Because setAttribute runs per key, the JSON key order decides which value wins
     * for attributes that share a field.
     */
    public void bindJson(JSONObject json) {
        this.json = json;
        refreshDynamic();
        if (metaJson == null) {
            return;
        }
        Iterator<String> keys = metaJson.keys();
        LayoutContainer.LayoutAttrs attrs = null;
        if (parentContainer instanceof LayoutContainer) {
            attrs = parentContainer.initViews();
        }
        while (keys.hasNext()) {
            String s = keys.next();

            // 解析表达式
            String expression = ExpressionParser.resolveTemplate(this.metaJson.optString(s), json);

            // BaseView 以通用流程先执行一次设置
            setAttribute(s, expression);
            // 布局容器级别属性
            if (attrs != null) {
                attrs.applyAttribute(context, s, expression);
            }
        }

        if (attrs != null) {
            setLayoutParams(attrs.toLayoutParams());
        }
        if (extraJson != null && this.json != null) {
            try {
                // A nested widget gets extraJson wrapped in one more object under a different key;
                // otherwise it goes straight into the data under its own key. A write failure is
                // only logged.
                if (isNested()) {
                    JSONObject parent = new JSONObject();
                    parent.put(oooOOOo0.oooOOOo0(new byte[]{}, 105), extraJson);
                    this.json.put(o.oooOOOo0(new byte[]{}, 97), parent);
                } else {
                    this.json.put(oooOOOo0.oooOOOo0(new byte[]{}, 143), extraJson);
                }
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
        }

    }

    /**
     * Only stores the templates; nothing is applied until bindJson.
     */
    public void setMetaJson(JSONObject metaJson) {
        this.metaJson = metaJson;
    }

    /**
     * Does nothing for a null gradient. Offsets are passed only on API 29 (Q) and later, where
     * GradientDrawable.setColors accepts positions; earlier versions spread the colors evenly.
     * Radii and stroke are re-applied because the drawable is shared.
     */
    public void setGradient(ValueParser.GradientInfo drawable) {
        if (drawable != null) {
            background.setShape(GradientDrawable.RECTANGLE);
            GradientDrawable.Orientation orientation = drawable.orientation;
            background.setOrientation(orientation);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                background.setColors(drawable.colors, drawable.offsets);
            } else {
                background.setColors(drawable.colors);
            }

            applyCornerRadii();
            applyStroke();

            view.setBackground(background);
        }
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public String getTag() {
        return contentDescription;
    }

    /**
     * Each side value is used for both x and y of one corner, in the order GradientDrawable
     * expects: top-left, top-right, bottom-right, bottom-left. Example: cornerRadius 10 with only
     * topCornerRadius 4 gives [4,4,10,10,10,10,10,10].
     */
    private void applyCornerRadii() {
        float top = hasTopCornerRadius ? this.topCornerRadius : cornerRadius;
        float right = hasRightCornerRadius ? this.rightCornerRadius : cornerRadius;
        float left = hasLeftCornerRadius ? this.leftCornerRadius : cornerRadius;
        float bottom = hasBottomCornerRadius ? this.bottomCornerRadius : cornerRadius;
        float[] radii = {
                top, top,     // 左上
                right, right,   // 右上
                bottom, bottom,   // 右下
                left, left    // 左下
        };
        background.setCornerRadii(radii);
    }

    /**
     * The stroke width is truncated to int. One transition keyword gives dashes of three widths
     * with a one-width gap, another gives half-width dashes; stroke 4 gives dash 12 gap 4, or dash
     * 2 gap 4. Any other value draws a solid line.
     */
    private void applyStroke() {

        if (TextUtils.equals(o.oooOOOo0(new byte[]{}, 140)
                , transition)) {
            background.setStroke((int) strokeWidth, strokeColor, strokeWidth * 3, strokeWidth);
        } else if (TextUtils.equals(o.oooOOOo0(new byte[]{}, 86), transition)) {
            background.setStroke((int) strokeWidth, strokeColor, strokeWidth / 2, strokeWidth);
        } else {
            background.setStroke((int) strokeWidth, strokeColor);
        }
    }

    /**
     * Stops everything onAttached starts except the timers, and clears the sensor too.
     */
    @Override
    public void onDetached() {
        if (viewAnimator != null) {
            viewAnimator.cancelAnimations();
        }

        if (resourceRequest != null) {
            resourceRequest.stop();
        }
        if (nodeHandler != null) {
            nodeHandler.stop();
        }
        if (lifecycle != null) {
            lifecycle.onDetach();
        }

        if (videoControl != null) {
            videoControl.stop();
        }
    }

    /**
     * A new ViewAnimator is built on each attach from the parsed data. Timers start only if their
     * event properties are still present, and the attach time becomes lastTouchTime.
     */
    @Override
    public void onAttached() {
        if (animationData != null) {
            viewAnimator = new ViewAnimator(this.view, this.animationData);
            viewAnimator.startAnimations();
        }

        if (resourceRequest != null) {
            resourceRequest.start();
        }

        if (nodeHandler != null) {
            nodeHandler.start();
        }

        if (lifecycle != null) {
            lifecycle.onAttach();
        }

        if (componentManager != null) {
            componentManager.onAttached();
        }

        if (delayedHandler != null && isPropertySet(10)) {
            delayedHandler.scheduleDelay();
        }

        if (refreshTimer != null && isPropertySet(9)) {
            refreshTimer.start();
        }

        if (touchHandler != null) {
            touchHandler.scheduleLongPress();
        }

        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Only left and top reach the animations; right and bottom are ignored.
     */
    @Override
    public void onPaddingChanged(int left, int top, int right, int bottom) {
        if (viewAnimator != null) {
            viewAnimator.setCenter(left, top);
        }

        if (resourceRequest != null) {
            resourceRequest.updateSize(left, top);
        }

        if (nodeHandler != null) {
            nodeHandler.updateSize(left, top);
        }

    }

    @Override
    public void drawAnimation(Canvas canvas, RippleParams params) {
        if (viewAnimator != null) {
            viewAnimator.drawRipple(canvas, params);
        }
    }

    /**
     * The keyframe animation draws before the set, so the set appears on top.
     */
    @Override
    public void onDraw(Canvas canvas) {

        if (resourceRequest != null) {
            resourceRequest.draw(canvas);
        }

        if (nodeHandler != null) {
            nodeHandler.draw(canvas);
        }
    }

    /**
     * Clears only the touch handler's press state; nothing happens without a touch handler.
     */
    public void releaseHelper() {
        if (touchHandler != null) {
            touchHandler.resetDown();
        }

    }

    /**
     * These flags are recorded only once a lifecycle has been set.
     */
    @Override
    public void onLayout(int l, int t, int r, int b) {

        if (lifecycle != null) {
            if (!layoutDone) {
                layoutDone = true;
            }
        }
    }

    @Override
    public void onStart() {

        if (lifecycle != null) {
            if (!started)
                started = true;
        }
    }

    @Override
    public void onStop() {

        if (lifecycle != null) {
            if (!stopped)
                stopped = true;
        }
    }

    /**
     * Forwards the selection to the lifecycle when one is set.
     */
    @Override
    public void setSelected(boolean small) {
        if (lifecycle != null) {
            lifecycle.onSelected(small);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setLayoutState(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    public void setValueResolver(AdUtils valueResolver) {
        this.valueResolver = valueResolver;
    }

    public void setLifecycle(WidgetLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setNode(NodeTree.Node2 node2) {
        node = node2;
    }

    /**
     * 设置父容器
     */
    public void setParentContainer(LayoutContainer parent) {
        this.parentContainer = parent;
    }

    public void setActionHandler(ActionHandler eventActionListener) {
        this.actionHandler = eventActionListener;
    }

    /**
     * Unlike bindJson, this replaces the data without re-applying any attribute.
     */
    public void setJson(JSONObject data) {
        this.json = data;
        refreshDynamic();
    }


    /**
     * Resets the shared drawable to a solid rectangle, with the current radii and stroke, and
     * installs it; calling it after setGradient replaces the gradient with this color.
     */
    public void setBackgroundColor(int color) {
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(color);
        applyCornerRadii();
        applyStroke();

        view.setBackground(background);
    }

    public void setViewEventListener(ViewEventListener listener) {
        this.viewEventListener = listener;
    }

    /**
     * True only when a positive aspect ratio was parsed.
     */
    public boolean hasShadow() {
        return this.aspectRatio > 0;
    }
}
