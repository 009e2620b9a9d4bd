/*
 * Drives one dynamic (template-driven) ad render into a DynamicRootView. render() arms a timeout
 * and schedules loadDynamicView(), which checks the template data and asks the DynamicRenderer to
 * parse it. The parse callback cancels the timeout, reorders and adjusts the node tree, and hands
 * it to renderRoot(). Failures and results go through the root view, whose listener is this
 * holder; onRenderResult() forwards the first result it sees to the RenderCallback given to
 * render(). Each failure sub-code comes in a pair: the first value when the renderer is a
 * RenderDispatcher, the second otherwise.
 */
package com.bytedance.sdk.component.adexpress.dynamic.factory;

import guard.runtime.codec.text.impl.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.adexpress.core.DynamicViewProvider;
import com.bytedance.sdk.component.adexpress.core.InteractionListener;
import com.bytedance.sdk.component.adexpress.core.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.adexpress.core.RenderListener;
import com.bytedance.sdk.component.adexpress.core.RenderParams;
import com.bytedance.sdk.component.adexpress.dynamic.base.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.base.TemplateCallback;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.layout.DynamicRenderer;
import com.bytedance.sdk.component.adexpress.dynamic.layout.RenderDispatcher;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.guard.codec.text.TextDecoder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DynamicRootViewHolder implements RenderListener, DynamicViewProvider {
  private Context context;
  private DynamicRootView rootView;

  private DynamicRenderer dynamicCallback;
  private RenderContext dynamicModel;
  private RenderCallback renderCallback;
  private AtomicBoolean renderStarted = new AtomicBoolean(false);
  /**
   * Chooses the threading for the whole pipeline: when true, loading runs on the worker handler
   * and parsed trees are rendered on the calling thread, not posted to the main handler.
   */
  private volatile boolean delayRender = false;
  private ScheduledFuture<?> timeoutFuture;
  private InteractionListener interactionListener;

  /**
   * Scheduled by render() and cancelled once a template is parsed, so it only fires when parsing
   * outlasts the model's timeout. Only type 2 reports a failure; any other type does nothing.
   */
  public class RenderTimeoutTask implements Runnable {
    private int type;


    public RenderTimeoutTask(int type) {
      this.type = type;
    }

    @Override
    public void run() {
      int subCode = (type == 2 ? ((dynamicCallback instanceof RenderDispatcher) ? 127 : 117) : 0);
      if (type == 2) {
        rootView.notifyRenderFail(subCode, null);
        return;
      }
    }
  }

  /**
   * Registers this holder as the root view's render listener, so results reported by the root view
   * reach onRenderResult.
   */
  public DynamicRootViewHolder(Context context, ThemeStatusBroadcastReceiver themeListener, boolean isHasFeedback, DynamicRenderer callback, RenderContext model, RenderConfig renderConfig) {
    this.context = context;
    this.rootView = new DynamicRootView(context, themeListener, isHasFeedback, model, renderConfig);
    this.dynamicCallback = callback;
    this.dynamicModel = model;
    rootView.setRenderListener(this);
    dynamicModel = model;
  }

  /**
   * Cancelling with false lets a timeout task that has already started finish; the reference is
   * cleared so a later call does nothing.
   */
  private void cancelTimeout() {
    try {
      if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
        timeoutFuture.cancel(false);
        timeoutFuture = null;
      }
    } catch (Throwable t) {
      LogUtils.error(t);
    }
  }

  @Override
  public int getRenderType() {
    // 3 for a RenderDispatcher, else 2; this value is passed to the render monitor marks and to
    // rootView.render.
    return (dynamicCallback instanceof RenderDispatcher) ? 3 : 2;
  }

  @Override
  public void render(RenderCallback callback) {
    this.renderCallback = callback;

    int timeOut = dynamicModel.getTimeout();
    // A negative timeout fails at once with 127 or 117, and no timeout task is scheduled.
    if (timeOut < 0) {
      int subCode = (dynamicCallback instanceof RenderDispatcher) ? 127 : 117;
      rootView.notifyRenderFail(subCode, StringDecoder.decode(new byte[]{}, 247) + timeOut);
      return;
    }

    this.timeoutFuture = ScheduleHelper.schedule(new RenderTimeoutTask(2), timeOut, TimeUnit.MILLISECONDS);

    if (delayRender) {
      ThreadPool.getWorkerHandler().postDelayed(() ->
              loadDynamicView(), dynamicModel.getRenderDelay());
    } else {
      boolean inMainThread = (Looper.getMainLooper() == Looper.myLooper());
      // Off the main thread, or with a positive render delay, loading is posted to the main
      // handler; only an immediate call on the main thread loads synchronously.
      if (!inMainThread || dynamicModel.getRenderDelay() > 0) {
        ThreadPool.getMainHandler().postDelayed(() ->
                loadDynamicView(), dynamicModel.getRenderDelay());
      } else {
        loadDynamicView();
      }
    }
  }

  private void loadDynamicView() {
    dynamicModel.getRenderMonitor().markLoadStart(getRenderType());
    JSONObject cacheContent = dynamicModel.getTemplateData();
    // Invalid or null template data fails with 123 or 113, before any template callback is
    // installed.
    if (!ResourceCache.isResourceListValid(cacheContent)) {
      int subCode = (dynamicCallback instanceof RenderDispatcher) ? 123 : 113;
      rootView.notifyRenderFail(subCode, TextDecoder.decode(new byte[]{}, 189) + (cacheContent == null));
      return;
    }
    // The callback is installed before parse() so the result of this parse is delivered to it.
    dynamicCallback.setTemplateCallback(new TemplateCallback() {
      @Override
      public void onTemplateParsed(TemplateNode node) {
        cancelTimeout();
        dynamicModel.getRenderMonitor().markParseEnd(getRenderType());
        sortChildren(node);
        calculateLayout(node);
        // In the non-delayed case renderRoot is posted, so the background colour calls below may
        // run before the tree is rendered.
        if (delayRender) {
          renderRoot(node);
        } else {
          ThreadPool.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
              renderRoot(node);
            }
          });
        }
        if(getRootView() != null && node != null) {
          getRootView().setBgColor(node.getType());
          getRootView().setBgMaterialCenterCalcColor(node.getTexts());
        }
      }
    });
    dynamicCallback.parse(dynamicModel);
  }

  @Override
  public View getContentView() {
    return getView();
  }

  /**
   * A null tree fails with 123 or 113; an exception thrown while rendering fails with 128 or 118
   * and appends the exception message.
   */
  private void renderRoot(TemplateNode root) {
    if (root == null) {
      //render fail
      int subCode = (dynamicCallback instanceof RenderDispatcher) ? 123 : 113;
      rootView.notifyRenderFail(subCode, StringDecoder.decode(new byte[]{}, 67));
      return;
    }
    dynamicModel.getRenderMonitor().markRenderStart(getRenderType());
    try {
      rootView.render(root, getRenderType());
    } catch (Exception ex) {
      //render fail
      int subCode = (dynamicCallback instanceof RenderDispatcher) ? 128 : 118;
      rootView.notifyRenderFail(subCode, TextDecoder.decode(new byte[]{}, 89) + ex.getMessage());
    }
  }

  /**
   * Orders each level of the tree by template orientation, then recurses. The comparator returns 1
   * whenever the first orientation is greater or equal and 0 when either template is null, so
   * equal orientations never compare as 0.
   */
  private void sortChildren(TemplateNode node) {
    if (node == null) {
      return;
    }
    List<TemplateNode> children = node.getChildren();
    if (children != null && children.size() > 0) {
      Collections.sort(children, new Comparator<TemplateNode>() {
        public int compare(TemplateNode o1, TemplateNode o2) {
          DynamicTemplate template1 = o1.getStyle().getTemplate();
          DynamicTemplate template2 = o2.getStyle().getTemplate();
          if (template1 != null && template2 != null) {
            if (template1.getOrientation() >= template2.getOrientation()) {
              return 1;
            } else {
              return -1;
            }
          }
          return 0;
        }
      });
      for (TemplateNode child : children) {
        if (child != null) {
          sortChildren(child);
        }
      }
    }
  }

  /**
   * Adjusts child sizes, then converts this node's top and height to differences from its parent.
   * Children are processed first, so each child is converted against this node's values before
   * this node is itself converted.
   */
  private void calculateLayout(TemplateNode node) {
    if (node == null) {
      return;
    }
    List<TemplateNode> children = node.getChildren();
    float aa = 0;
    if (children != null && children.size() > 0) {
      for (TemplateNode child : children) {
        // offset is tracked per child
        float s = 0;
        // Example: node height 100, child height 30, child bottom 20 gives 30 <= 80, so the
        // child's children are searched. A matching child with offset -20 and extra height 0 gives
        // aa = 100 + 20 - 30 = 90. aa keeps the value from the last match over all children.
        if (child.getHeight() <= (node.getHeight() - child.getBottom())) {
          List<TemplateNode> grandChildren = child.getChildren();
          if (grandChildren != null && grandChildren.size() > 0) {
            for (TemplateNode grandChild : grandChildren) {
              if (grandChild.getStyle().getType().equals(TextDecoder.decode(new byte[]{}, 149))) {
                s = grandChild.getStyle().getOffset();
                aa = node.getHeight() - s - child.getHeight() + child.getStyle().getTemplate().getExtraHeight();
              }
            }
          }
        }
        calculateLayout(child);
        // With s = -20 the child's bottom goes from 20 to 40, its height from 30 to 10, and each
        // of its children grows by 20. Offsets above -15 leave the child unchanged.
        if (s <= -15) {
          child.setBottom(child.getBottom() - s);
          child.setHeight(child.getHeight() + s);
          List<TemplateNode> grandChildren = child.getChildren();
          for (TemplateNode grandChild : grandChildren) {
            grandChild.setHeight(grandChild.getHeight() - s);
          }
        }
      }
    }
    TemplateNode parent = node.getParent();
    // The root has no parent, so its coordinates stay absolute and the aa adjustment below is not
    // applied to it.
    if (parent == null) {
      return;
    }
    float top = node.getTop() - parent.getTop();
    float height = node.getHeight() - parent.getHeight();
    node.setTop(top);
    node.setHeight(height);
    // With aa = 90 this node shrinks by 90, its bottom moves down 90, and each child's height
    // grows by 90.
    if (aa > 0) {
      node.setHeight(node.getHeight() - aa);
      node.setBottom(node.getBottom() + aa);
      for (TemplateNode child : node.getChildren()) {
        child.setHeight(child.getHeight() + aa);
      }
    }
  }


  @Override
  public void onRenderResult(RenderParams rp) {
    // Only the first result is handled; later calls, such as a timeout after a failure, are
    // ignored.
    if (renderStarted.get()) {
      return;
    }
    renderStarted.set(true);
    // 先设置动态view 尺寸
    if (rp.isSuccess() && hasChildViews()) {
      FrameLayout.LayoutParams parmas =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      rootView.setLayoutParams(parmas);
      renderCallback.onRenderSuccess(getView(), rp);
    } else {
      renderCallback.onRenderFail(rp.getErrorCode(), rp.getErrorMsg());
    }
  }

  private boolean hasChildViews() {
    return rootView == null ? false : (rootView.getChildCount() == 0 ? false : true);
  }

  @Override
  public void onInteraction(View v, int invokeType, ClickInfo info) {
    if (interactionListener != null) {
      interactionListener.onInteraction(v, invokeType, info);
    }
  }

  @Override
  public void onInteraction(View v, int invokeType, ClickInfo info, int extraCode) {
    if (interactionListener != null) {
      interactionListener.onInteraction(v, invokeType, info, extraCode);
    }
  }

  /**
   * Depth-first: descendants are recycled before the view itself, and only views that implement
   * AnimationController are recycled.
   */
  private void recycleView(View v) {
    if (v == null) {
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) v;
      for (int i = 0; i < vg.getChildCount(); i++) {
        recycleView(vg.getChildAt(i));
      }
    }
    if (v instanceof AnimationController) {
      AnimationController ac = (AnimationController) v;
      ac.recycle();
    }
  }

  public void resume() {
    rootView.resume();
  }

  public void pause() {
    rootView.pause();
  }

  public void recycleViews() {
    recycleView(getView());
  }

  public void setDelayRender(boolean delayRender) {
    this.delayRender = delayRender;
  }

  public DynamicRootView getView() {
    return getRootView();
  }

  public DynamicRootView getRootView() {
    return rootView;
  }

  public void setSoundMute(boolean mute) {
    rootView.setSoundMute(mute);
  }

  public void setInteractionListener(InteractionListener interactionListener) {
    this.interactionListener = interactionListener;
  }
}
