/*
 * Turns a parsed template tree into a tree of widgets and keeps that tree bound to JSON data.
 * renderTemplate builds a NodeTree, creates widgets depth-first through buildChildNode, sets the
 * ExposureTracker threshold, then runs applyNodeAttributes over the result to resolve attributes
 * against templateData, attach listeners and bind views. renderFromJson and renderNode take the
 * lighter buildViewNode path, which skips layout state, exposure counting and the second attribute
 * pass. The build methods read the shared fields templateData, templateParser and layoutState, so
 * bindTemplate or a render call has to set them first. updateTemplateData swaps the data and
 * reruns binding and attribute resolution on the tree already built.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.text.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.ExpressionManager;
import com.bytedance.adsdk.ugeno.handler.ChainHandler;
import com.bytedance.adsdk.ugeno.animation.handler.HandlerFactory;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.config.LayoutContainer;
import com.bytedance.adsdk.ugeno.layout.cache.LayoutState;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.sdk.component.utils.LogUtils;

import strings.codec.text.table.runtime.StringTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ViewTreeBuilder {
    private Context context;
    private JSONObject templateData;
    private JSONObject extraData;
    private BaseWidget<View> rootView;
    /**
     * Passed to the chain handler's setCached in setEventListener; the handler takes the value
     * held at the time of that call.
     */
    private boolean strictMode = false;
    /**
     * Passed to the chain handler's setEnabled in setEventListener.
     */
    private boolean autoRelease = true;
    /**
     * Set by both build methods when the registry has no factory for a title, and never cleared,
     * so it stays true across later renders.
     */
    private boolean hasMissingTemplate; // flag indicating if there is a missing template
    private List<String> missingTemplates; // list of missing templates
    /**
     * Given exposure-related attributes during buildChildNode through countEvent, and set as every
     * widget's view event listener in applyNodeAttributes.
     */
    private ExposureTracker renderHook;
    private ActionHandler eventListener;
    private TouchListener touchListener; // touch event listener
    private TrackingHandler lifecycleListener;
    private ActionCallback actionHandler; // action event handler
    private AdUtils valueResolver; // value resolver
    private NodeCallback nodeCallback;
    /**
     * Replaced on each render; the placeholder-container branch of both build methods reads its
     * child nodes, so a render call must have set it first.
     */
    private NodeTree templateParser; // template parser
    private float screenWidth;
    private float screenHeight;
    private DataProvider dataProvider; // widget data provider
    /**
     * A fresh instance per renderTemplate, shared by all widgets built in that pass.
     */
    private LayoutState layoutState;
    private NodeMonitor nodeMonitor; // node monitor

    private String templateId; // template ID

    public ViewTreeBuilder(Context context) {
        this.context = context;
    }

    /**
     * Only for nested widgets whose touch listener has a source: that source is wrapped in a new
     * JSON object and written into templateData under a fixed key, so later attribute resolution
     * can see it. Any exception, including a JSON error or a null templateData, is swallowed and
     * the data stays unchanged.
     */
    private void attachRenderInfo(BaseWidget widget) {
        try {
            if (widget.isNested()) {
                if (widget.getTouchListener() != null && widget.getTouchListener().getSource() != null) {
                    JSONObject mRenderInfo = new JSONObject();
                    mRenderInfo.put(StringDecoder.decode(new byte[]{}, 207), widget.getTouchListener().getSource());
                    templateData.put(StringDecoder.decode(new byte[]{}, 236), mRenderInfo);
                }
            }
        } catch (Exception e) {
            // Ignore
        }

    }

    /**
     * Build view node recursively.
     */
    public BaseWidget<View> buildViewNode(NodeTree.Node2 node, BaseWidget<View> parentWidget) {
        // Nodes without props yield null, and callers skip null children.
        if (!NodeTree.hasProps(node)) {
            return null;
        }

        // Invoke begin callback
        if (nodeMonitor != null) {
            nodeMonitor.onNodeBegin(node);
        }

        String title = node.getTitle();
        // In this path an unknown title is recorded and the node dropped; buildChildNode
        // substitutes a fallback widget instead.
        WidgetFactory widgetFactory = WidgetRegistry.find(title);
        if (widgetFactory == null) {
            hasMissingTemplate = true;
            // Record missing template
            if (missingTemplates == null) {
                missingTemplates = new ArrayList<>();
            }
            missingTemplates.add(title);
            return null;
        }

        // A factory may still return null, which drops the node the same way.
        BaseWidget<View> widget = widgetFactory.create(context);
        if (widget == null) {
            return null;
        }
        //设置类型
        widget.setType(ExpressionParser.resolveTemplate(node.getType(), templateData));
        //设置id
        widget.setId(title);
        //设置原始数据
        widget.setMetaJson(node.getProps());
        //设置节点
        widget.setNode(node);
        //设置数据接口
        widget.setDataProvider(dataProvider);

        // Configure the params
        LayoutContainer.LayoutAttrs attrs = null;
        // Only a container parent supplies layout attrs; for the root, attrs stays null and no
        // layout params are set.
        if (parentWidget instanceof LayoutContainer) {
            LayoutContainer cg = (LayoutContainer) parentWidget;
            widget.setParentContainer(cg);
            attrs = cg.initViews();
        }

        //设置节点属性
        JSONObject obj = node.getProps();
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Each raw prop value is resolved against templateData at build time, so placeholders
            // take the data current at this moment.
            String dv = ExpressionParser.resolveTemplate(node.getProps().optString(key), templateData);
            widget.setAttribute(key, dv);
            // Apply to the params
            if (attrs != null) {
                attrs.applyAttribute(context, key, dv);
            }
        }

        if (widget instanceof LayoutContainer) {
            //构建子节点
            List<NodeTree.Node2> children = node.getChildren();
            if (children != null && children.size() > 0) {
                // A container with this particular id expects exactly one child; any other count
                // only logs a warning, and every child is still built.
                if (TextUtils.equals(widget.getId(), StringDecoder.decode(new byte[]{}, 36))) {
                    if (children.size() != 1) {
                        LogUtils.warn(StringTable.decode(new byte[]{}, 81), StringTable.decode(new byte[]{}, 230));
                    }
                }

                for (NodeTree.Node2 childNode : children) {
                    BaseWidget<View> bw = buildViewNode(childNode, widget);
                    // Invisible children are built but never attached to the container.
                    if (bw != null && bw.isVisibleFlag()) {
                        ((LayoutContainer) widget).addChild(bw);
                    }
                }
            } else {
                // Without children of its own, the widget may take the template's child nodes
                if (TextUtils.equals(widget.getId(), StringDecoder.decode(new byte[]{}, 87))) {
                    // A childless container with this id adopts the template's top-level child
                    // nodes; this needs templateParser, which a render call sets.
                    List<NodeTree.Node2> childNodes = templateParser.getChildNodes();
                    if (childNodes != null && childNodes.size() > 0) {
                        for (NodeTree.Node2 childNode : childNodes) {
                            BaseWidget<View> bw = buildViewNode(childNode, widget);
                            if (bw != null && bw.isVisibleFlag()) {
                                ((LayoutContainer) widget).addChild(bw);
                            }
                        }
                    }
                }
                if (attrs != null) {
                    widget.setLayoutParams(attrs.toLayoutParams());
                }
                // Childless containers return here without updating rootView.
                return widget;
            }

        }
        if (attrs != null) {
            // Wrap to the new params
            widget.setLayoutParams(attrs.toLayoutParams());
        }
        // Every widget that reaches this line overwrites rootView, leaves included, so during
        // recursion the field holds the last widget built; callers reassign it from the top-level
        // return value.
        rootView = widget;
        return rootView;
    }

    /**
     * templateData is replaced only when a provider is given; with null the earlier data stays,
     * while dataProvider becomes null.
     */
    public void bindTemplate(String tid, DataProvider provider) {
        this.dataProvider = provider;
        this.templateId = tid;
        if (dataProvider != null) {
            this.templateData = dataProvider.getData();
        }
    }

    /**
     * Render the template to view
     *
     * @param template 待解析的模板
     * @param data     对应占位符的数据集合
     * @return 返回解析的view树
     */
    public BaseWidget<View> renderTemplate(JSONObject template, JSONObject data, JSONObject attachTo) {
        // Set before the NodeTree is built, because every attribute in buildChildNode is resolved
        // against this object.
        this.templateData = data;
        // start and stop bracket the build, and flush follows once the lifecycle is attached to
        // the root.
        if (lifecycleListener != null) {
            lifecycleListener.start();
        }

        templateParser = new NodeTree(template, data, attachTo);
        templateParser.setSpacing(screenWidth, screenHeight);

        // Add root layout cache
        layoutState = new LayoutState();

        // Gives the chain handler the name of the template now rendering.
        if (eventListener instanceof ChainHandler) {
            ((ChainHandler) eventListener).setVersion(templateParser.getName());
        }

        NodeTree.Node2 root = templateParser.getRootNode();
        rootView = buildChildNode(root, null);

        // Computed only after the whole tree is built, because countEvent raises the tracker's
        // total during buildChildNode. Example: ratio 0.5 with 5 counted attributes gives (int)
        // 2.5 = 2.
        if (renderHook != null) {
            renderHook.computeThreshold();
            // With a zero threshold this call leaves the report callback unchanged.
            if (renderHook.hasPending()) {
                renderHook.setReportCallback(nodeCallback);
            }

            renderHook.setTrackingHandler(lifecycleListener);
        }

        if (lifecycleListener != null) {
            lifecycleListener.stop();
            rootView.setLifecycle(lifecycleListener);
            lifecycleListener.flush();
        }

        // Second pass over the finished tree: re-resolves attributes, attaches listeners and binds
        // every view, children before parents.
        applyNodeAttributes(rootView);

        if (lifecycleListener != null) {
            // A type-0 message carrying the bound root tells the lifecycle listener that rendering
            // finished.
            ViewMessage vm = new ViewMessage();
            vm.setType(0);
            vm.setData(rootView);
            lifecycleListener.dispatch(vm);
        }
        return rootView;
    }

    /**
     * Build widget node recursively.
     */
    public BaseWidget<View> buildChildNode(NodeTree.Node2 curNode, BaseWidget<View> parentWidget) {
        // Nodes without props yield null, and callers skip null children.
        if (!NodeTree.hasProps(curNode)) {
            return null;
        }

        // Invoke begin callback
        if (nodeMonitor != null) {
            // This path reports onNodeEnter, while buildViewNode reports onNodeBegin.
            nodeMonitor.onNodeEnter(curNode);
        }

        String title = curNode.getTitle();
        WidgetFactory widgetFactory = WidgetRegistry.find(title);
        // Unknown titles are recorded, then the node is retitled and built with a fallback
        // factory; only if that lookup also fails is the node dropped.
        if (widgetFactory == null) {
            hasMissingTemplate = true;
            // Record missing template
            if (missingTemplates == null) {
                missingTemplates = new ArrayList<>();
            }
            missingTemplates.add(title);

            title = StringTable.decode(new byte[]{}, 218);
            // The node itself is mutated, so later builds of the same tree see the fallback title
            // and no longer record it as missing.
            curNode.setTitle(title);
            widgetFactory = WidgetRegistry.find(StringDecoder.decode(new byte[]{}, 230));
            if (widgetFactory == null) {
                return null;
            }
        }

        BaseWidget<View> widget = widgetFactory.create(context);
        if (widget == null) {
            return null;
        }

        JSONObject meta = curNode.getProps();
        //设置类型
        widget.setType(ExpressionParser.resolveTemplate(curNode.getType(), templateData));
        //设置id
        widget.setId(title);
        //设置原始数据
        widget.setMetaJson(meta);
        //设置节点
        widget.setNode(curNode);
        //设置数据
        widget.setJson(templateData);
        //设置嵌套标志
        if (templateParser == null) {
            // Without a parser the widget is always marked nested; otherwise the parser's fallback
            // flag decides, and attachRenderInfo acts only on nested widgets.
            widget.setNested(true);
        } else {
            widget.setNested(templateParser.isFallback());
        }
        //设置数据接口
        widget.setDataProvider(dataProvider);
        //设置缓存
        widget.setLayoutState(layoutState);

        Iterator<String> it = meta.keys();
        LayoutContainer.LayoutAttrs attrs = null;

        if (parentWidget instanceof LayoutContainer) {
            LayoutContainer cg = (LayoutContainer) parentWidget;
            // Set the initial layout params by attributes for layout
            attrs = cg.initViews();
            widget.setParentContainer(cg);
        }

        //设置节点属性
        while (it.hasNext()) {
            String key = it.next();
            String dv = ExpressionParser.resolveTemplate(meta.optString(key), templateData);
            widget.setAttribute(key, dv);

            // Each resolved attribute is offered to the tracker, which counts matching ones into
            // the total that computeThreshold later uses.
            if (renderHook != null) {
                renderHook.countEvent(key, dv);
            }

            if (attrs != null) {
                attrs.applyAttribute(context, key, dv);
            }
        }
        // Unlike buildViewNode, layout params are set here before the children are built.
        if (attrs != null) {
            widget.setLayoutParams(attrs.toLayoutParams());
        }

        if (widget instanceof LayoutContainer) {
            //构建子节点
            List<NodeTree.Node2> children = curNode.getChildren();
            if (children != null && children.size() > 0) {
                if (TextUtils.equals(widget.getId(), StringDecoder.decode(new byte[]{}, 114))) {
                    if (children.size() != 1) {
                        LogUtils.warn(StringDecoder.decode(new byte[]{}, 190), StringTable.decode(new byte[]{}, 17));
                    }
                }
                // Sort children by an integer property
                try {
                    // Sorts in place by an integer prop that defaults to 0, so the order persists
                    // in the node tree. Collections.sort is stable, so equal keys keep their
                    // order. Example: values 2, 0, 1 are built as 0, 1, 2. A thrown exception is
                    // ignored and the list is built in whatever order it then has.
                    Collections.sort(children, new Comparator<NodeTree.Node2>() {
                        @Override
                        public int compare(NodeTree.Node2 n1, NodeTree.Node2 n2) {
                            int p1 = n1.getProps().optInt(StringDecoder.decode(new byte[]{}, 104), 0);
                            int p2 = n2.getProps().optInt(StringTable.decode(new byte[]{}, 54), 0);
                            return p1 - p2;
                        }
                    });
                } catch (Throwable ignore) {
                }
                for (NodeTree.Node2 childNode : children) {
                    BaseWidget<View> bw = buildChildNode(childNode, widget);
                    if (bw != null) {
                        // Children flagged to skip measuring are built but not added. Visibility
                        // is not checked here, unlike buildViewNode, and each child is added with
                        // its own layout params.
                        if (!bw.isSkipMeasure()) {
                            ((LayoutContainer) widget).addChildWithParams(bw, bw.getLayoutParamsValue());
                        }
                    }
                }
            } else {
                // Without children of its own, the widget may take the template's child nodes
                if (TextUtils.equals(widget.getId(), StringDecoder.decode(new byte[]{}, 219))) {
                    // Same adoption of the template's child nodes as in buildViewNode, using this
                    // method for the children.
                    List<NodeTree.Node2> childNodes = templateParser.getChildNodes();
                    if (childNodes != null && childNodes.size() > 0) {
                        for (NodeTree.Node2 childNode : childNodes) {
                            BaseWidget<View> bw = buildChildNode(childNode, widget);
                            if (bw != null && bw.isVisibleFlag()) {
                                ((LayoutContainer) widget).addChild(bw);
                            }
                        }
                    }
                }
                // Childless containers return without updating rootView.
                return widget;
            }
        }
        // Overwritten by each widget reaching this line; renderTemplate reassigns it from the
        // top-level result.
        rootView = widget;
        return rootView;
    }

    /**
     * The flush comes first, then every widget gets the new data through refreshNodeData before
     * attributes are re-resolved against it, and a type-0 message ends the update.
     */
    public void updateTemplateData(JSONObject templateData) {
        if (lifecycleListener != null) {
            lifecycleListener.flush();
        }

        // Update the data of template
        this.templateData = templateData;
        refreshNodeData(rootView, templateData);

        applyNodeAttributes(rootView);

        if (lifecycleListener != null) {
            ViewMessage vm = new ViewMessage();
            vm.setType(0);
            vm.setData(rootView);
            lifecycleListener.dispatch(vm);
        }
    }

    // 给每个Node 设置属性
    private void applyNodeAttributes(BaseWidget<View> parent) {
        // A failed build leaves a null root, which makes this a no-op.
        if (parent == null) {
            return;
        }
        
        JSONObject meta = parent.getMetaJson();
        Iterator<String> it = meta.keys();
        LayoutContainer.LayoutAttrs attrs = null;
        // Layout attrs come from the parent container recorded at build time; the root has none
        // and keeps its layout params.
        LayoutContainer cg = parent.getParentWidget();

        if (cg != null) {
            // Set the initial layout params by attributes for layout
            attrs = cg.initViews();
        }

        // Render info is written into templateData before this widget's attributes are resolved.
        attachRenderInfo(parent);

        //设置节点属性
        while (it.hasNext()) {
            String key = it.next();
            String dv = ExpressionParser.resolveTemplate(meta.optString(key), templateData);
            parent.setAttribute(key, dv);

            if (attrs != null) {
                // Apply to the layout attrs
                attrs.applyAttribute(context, key, dv);
            }
        }

        // These three are set on every pass even when null; the tracker and touch listener are set
        // only when present, so earlier ones stay otherwise.
        parent.setClickListener(actionHandler);
        parent.setActionHandler(eventListener);
        parent.setValueResolver(valueResolver);
        if (renderHook != null) {
            parent.setViewEventListener(renderHook);
        }

        if (touchListener != null) {
            parent.setTouchListener(touchListener);
        }

        if (parent instanceof LayoutContainer) {
            // Depth-first: every child is fully processed and bound before this widget gets its
            // layout params and bindView.
            List<BaseWidget<View>> children = ((LayoutContainer) parent).applyTransforms();
            if (children != null && children.size() > 0) {
                for (BaseWidget<View> child : children) {
                    applyNodeAttributes(child);
                }
            }
        }
        if (attrs != null) {
            // Wrap to the new params
            parent.setLayoutParams(attrs.toLayoutParams());
        }

        parent.bindView();
    }

    /**
     * Get missing templates
     *
     * @return list of missing templates
     */
    public List<String> getMissingTemplates() {
        // Null until some title is missing; one entry per occurrence, duplicates included.
        return missingTemplates;
    }

    /**
     * Uses whatever templateData is current from bindTemplate or an earlier render, and skips
     * layout state, exposure counting and the attribute pass.
     */
    public BaseWidget<View> renderFromJson(JSONObject json) {
        if (lifecycleListener != null) {
            lifecycleListener.start();
        }
        templateParser = new NodeTree(json, templateData);
        if (eventListener instanceof ChainHandler) {
            ((ChainHandler) eventListener).setVersion(templateParser.getName());
        }
        NodeTree.Node2 root = templateParser.getRootNode();
        rootView = buildViewNode(root, null);
        if (lifecycleListener != null) {
            lifecycleListener.stop();
            rootView.setLifecycle(lifecycleListener);
        }
        return rootView;
    }

    /**
     * Render node
     *
     * @param curNode node to render
     * @return rendered widget
     */
    public BaseWidget<View> renderNode(NodeTree.Node2 curNode) {
        // Built with no parent, so the returned widget gets no layout params; lifecycle callbacks
        // are not touched.
        rootView = buildViewNode(curNode, null);
        return rootView;
    }

    /**
     * Re-resolves attributes and layout params for each widget that has a parent container; the
     * root has none, so its own attributes are skipped, but its children are still visited. Views
     * and listeners are not rebound.
     */
    public void refreshNode(BaseWidget parent) {
        if (parent == null) {
            return;
        }

        LayoutContainer cg = parent.getParentWidget();

        if (cg != null) {
            // Set the initial layout params by attributes for layout
            LayoutContainer.LayoutAttrs attrs = cg.initViews();

            Iterator<String> it = parent.getMetaJson().keys();

            //设置节点属性
            while (it.hasNext()) {
                String key = it.next();
                String dv = ExpressionParser.resolveTemplate(parent.getMetaJson().optString(key), templateData);
                parent.setAttribute(key, dv);
                // attrs comes from the parent's initViews, used directly in this branch.
                attrs.applyAttribute(context, key, dv);
            }

            // Wrap to the new params
            parent.setLayoutParams(attrs.toLayoutParams());
        }

        if (parent instanceof LayoutContainer) {
            List<BaseWidget<View>> children = ((LayoutContainer) parent).applyTransforms();
            if (children != null && children.size() > 0) {
                for (BaseWidget<View> child : children) {
                    refreshNode(child);
                }
            }
        }
    }

    /**
     * Both branches call bindJson with the same object; containers then recurse into the children
     * from applyTransforms.
     */
    public void refreshNodeData(BaseWidget node, JSONObject data) {
        if (node == null) {
            return;
        }

        if (node instanceof LayoutContainer) {
            node.bindJson(data);
            List<BaseWidget<View>> children = ((LayoutContainer) node).applyTransforms();
            if (children != null && children.size() > 0) {
                for (BaseWidget<View> child : children) {
                    refreshNodeData(child, data);
                }
            }
        } else {
            node.bindJson(data);
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setActionHandler(ActionCallback actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setEventListener(ActionHandler eventListener) {
        // Without a handler factory the given listener is stored unwrapped.
        HandlerFactory handlerFactory = ExpressionManager.getInstance().getHandlerFactory();
        if (handlerFactory == null) {
            this.eventListener = eventListener;
            return;
        }

        // When a chain handler is created, it gets extraData, autoRelease and strictMode as they
        // are now, and it replaces the given listener.
        ChainHandler chainHandler = handlerFactory.create(eventListener);
        if (chainHandler == null) {
            this.eventListener = eventListener;
            return;
        }

        chainHandler.setData(extraData);
        chainHandler.setEnabled(autoRelease);
        chainHandler.setCached(strictMode);

        // The version is set now only if a template was already parsed; renderTemplate and
        // renderFromJson set it again on each render.
        if (templateParser != null) {
            chainHandler.setVersion(templateParser.getName());
        }

        this.eventListener = chainHandler;
    }

    public void setValueResolver(AdUtils valueResolver) {
        this.valueResolver = valueResolver;
    }

    /**
     * Delivers the event to the widget first, then pre-order to all descendants from
     * applyTransforms, with the same arguments.
     */
    public void dispatchEvent(BaseWidget widget, String event, Object... args) {
        if (widget == null) {
            return;
        }
        widget.dispatch(event, args);
        if (widget instanceof LayoutContainer) {
            List<BaseWidget<View>> children = ((LayoutContainer) widget).applyTransforms();
            if (children != null && !children.isEmpty()) {
                for (BaseWidget<View> child : children) {
                    dispatchEvent(child, event, args);
                }
            }
        }
    }

    public boolean hasMissingTemplate() {
        return hasMissingTemplate;
    }

    /**
     * Set node monitor
     *
     * @param monitor node listener
     */
    public void setNodeMonitor(NodeMonitor monitor) {
        // Receives onNodeEnter from buildChildNode and onNodeBegin from buildViewNode for each
        // node that has props.
        this.nodeMonitor = monitor;
    }
}
