/*
 * Turns one template node into a concrete dynamic widget for a root view by switching on the
 * integer kind in the node's style, then copies the root's render-request sensor permission onto
 * the new widget. Null comes back for null arguments, a missing style, an unmatched kind, and kind
 * 28 when its conditions fail, so callers must check the result. Several kinds share one widget
 * class. Kinds 15 and 26 choose between two classes, kind 15 on the global AdContext.isEnabled()
 * flag and kind 26 on a style-info test.
 */
package com.bytedance.sdk.component.adexpress.dynamic.factory;

import protect.strings.decode.support.core.Decoder;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.render.RenderContext;

public class WidgetFactory {

    public static DynamicBaseWidget createWidget(Context context,
                                                 DynamicRootView rootView,
                                                 TemplateNode node) {
        // All three arguments and the node's style must be present, which makes the later
        // getStyle() calls safe; otherwise nothing is built.
        if (context == null || rootView == null || node == null || node.getStyle() == null) {
            return null;
        }

        // The switch has no default, so a kind with no case (for example 30 or -2) leaves this
        // null, and null reaches the final return.
        DynamicBaseWidget widget = null;

        switch (node.getStyle().getKind()) {
            case -1:
                widget = new DynamicUnKnowView(context, rootView, node);
                break;
            case 0:
                widget = new DynamicTextView(context, rootView, node);
                break;
            // Kinds 1 and 16 build the same image widget; likewise kinds 6, 9 and 17 below all get
            // the generic base implementation.
            case 1:
            case 16:
                widget = new DynamicImageView(context, rootView, node);
                break;
            case 2:
                widget = new DynamicButton(context, rootView, node);
                break;
            case 3:
                widget = new DynamicDislike(context, rootView, node);
                break;
            case 4:
                widget = new DynamicLogoAd(context, rootView, node);
                break;
            case 5:
                widget = new DynamicLogoUnion(context, rootView, node);
                break;
            case 6:
            case 9:
            case 17:
                widget = new DynamicBaseWidgetImp(context, rootView, node);
                break;
            case 7:
                widget = new DynamicVideoView(context, rootView, node);
                break;
            case 8:
                widget = new DynamicRoot(context, rootView, node);
                break;
            case 10:
                widget = new DynamicMutedView(context, rootView, node);
                break;
            case 11:
                widget = new DynamicStarView(context, rootView, node);
                break;
            case 12:
                widget = new DynamicDislikeFeedBack(context, rootView, node);
                break;
            case 13:
                widget = new DynamicTimeOuter(context, rootView, node);
                break;
            case 14:
                widget = new DynamicTimeOuterContainerWidgetImp(context, rootView, node);
                break;
            case 15:
                // The flag is read each time a widget is created. When enabled, kind 15 gets the
                // reward/full skip variant; otherwise it gets the same class that kind 27 builds.
                widget = AdContext.isEnabled()
                        ? new DynamicTimeOuterRewardFullSkip(context, rootView, node)
                        : new DynamicTimeOuterSkip(context, rootView, node);
                break;

            case 18:
                widget = new DynamicSplitLineView(context, rootView, node);
                break;
            case 19:
                widget = new DynamicSkipCountDownContainer(context, rootView, node);
                break;
            case 20:
                widget = new DynamicSkipCountDown(context, rootView, node);
                break;
            case 21:
                widget = new DynamicSkipCountDownBtn(context, rootView, node);
                break;
            case 22:
                widget = new DynamicClose(context, rootView, node);
                break;
            case 23:
                widget = new DynamicPrivacyView(context, rootView, node);
                break;
            case 24:
                widget = new DynamicBaseScrollWidgetImp(context, rootView, node);
                break;
            case 25:
                widget = new DynamicLeisureWidget(context, rootView, node);
                break;
            case 26:
                // The vertical scroll widget is chosen only when the Decoder.decode constant
                // equals the value of the style info's isPlayable(); any other result gives the
                // internal scroll widget. getInfo() is dereferenced directly, so a kind-26 node
                // needs style info.
                widget = Decoder.decode(new byte[]{}, 66)
                        .equals(node.getStyle().getInfo().isPlayable())
                        ? new DynamicVerticalScrollWidgetImp(context, rootView, node)
                        : new DynamicBaseInternalScrollWidgetImp(context, rootView, node);
                break;
            case 27:
                widget = new DynamicTimeOuterSkip(context, rootView, node);
                break;
            case 28:
                // Kind 28 needs both the flag and a render request, because the request supplies
                // the Lottie source. With the flag off, widget stays null and the final return
                // gives null. A missing request returns null at once.
                if (AdContext.isEnabled()) {
                    RenderContext renderRequest = rootView.getRenderRequest();
                    if (renderRequest == null) {
                        return null;
                    }
                    widget = new DynamicLottie(context, rootView, node, renderRequest.getLottieSource());
                }
                break;
            case 29:
                widget = new DynamicImageFlipSlide(context, rootView, node);
                break;
        }

        // The sensor setting is applied only after construction and only when the root has a
        // render request; otherwise setCanUseSensor is never called.
        if (widget != null && rootView.getRenderRequest() != null) {
            widget.setCanUseSensor(rootView.getRenderRequest().canUseSensor());
        }

        return widget;
    }
}
