/*
 * Decides whether a click on the target view passes a check: execute returns 0 when checkView
 * accepts the view and 1 when it does not. checkView looks at a view tag first. If the tag is set
 * and equals a decoded string, the tracking flag on clickInfo decides; any other non-empty tag
 * passes. Untagged views are judged by whether their id is in clickInfo's excluded id list. That
 * choice selects the ad model's click type or its link type, and a type of 1 then passes only with
 * tracking enabled. isPointInsideChild walks a view tree to test whether a screen point falls on
 * an excluded descendant.
 */
package com.bytedance.sdk.openadsdk.core.condition;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cipher.text.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.List;
import java.util.Map;

public class ClickableViewGuard extends ActionGuard {
  public ClickableViewGuard() {
  }
  public boolean checkView(View v) {
    // With no view or no ad model there is nothing to judge, so the view passes.
    if (v == null || this.adModel == null) return true;
    // String concatenation turns a missing tag into the text "null", so the check below also tests
    // the raw tag for null.
    String tagValue = "" + v.getTag(2097610717);
    // 视图设置了标记时按标记值判断
    if (v.getTag(2097610717) != null && !TextUtils.isEmpty(tagValue)) {
      // Only this one tag value defers to the tracking flag; every other non-empty tag passes at
      // once.
      if (StringDecoder.decode(new byte[]{}, 232).equals(tagValue)) {
        return this.clickInfo.isTrackingEnabled();
      }
      return true;
    }

    // Falls back to the application-wide context when none was given to the constructor.
    Context context = this.context;
    if (context == null) {
      context = AppContextHolder.getContext();

    }
    // 检查视图是否在 id 列表中
    if (isExcludedView(v, context)) {
        // For an excluded view, a click type other than 1 passes; click type 1 with tracking off
        // fails, and execute then returns 1.
        return this.adModel.getClickType() != 1 || this.clickInfo.isTrackingEnabled();
    }
    // linkType 为 1 且 trackingEnabled 为 false 时不通过
    return this.adModel.getLinkType() != 1 || this.clickInfo.isTrackingEnabled();


  }

  @Override
  public int execute(Map<String, Object> params, ActionHolder holder) {
    View v = this.targetView;
    // The params map and the holder are not consulted; only the stored target view is checked.
    return (checkView(v)  ?  0 : 1);
  }

  public ClickableViewGuard(AdInfo2 model, Context context) {
    this.adModel = model;
    this.context = context;
  }

  /**
   * 检查视图 id 是否在列表中，列表为空时先填入默认的视图 id
   */
  public boolean isExcludedView(View v, Context context) {
    int id = v.getId();
    List<Integer> excludedViewIds = this.clickInfo.getExcludedViewIds();
    // A null list makes every view count as not excluded. An empty list is filled with seven
    // default ids before the lookup, and a non-empty list is used as it is.
    if (excludedViewIds != null && excludedViewIds.size() == 0) {
        excludedViewIds.add(Integer.valueOf(2114387836));
        excludedViewIds.add(Integer.valueOf(2114387870));
        excludedViewIds.add(Integer.valueOf(2114387639));
        excludedViewIds.add(Integer.valueOf(2114387472));
        excludedViewIds.add(Integer.valueOf(2114387474));
        excludedViewIds.add(Integer.valueOf(2114387962));
        excludedViewIds.add(Integer.valueOf(2114387631));

    }

    // The int id is boxed, so contains compares Integer values, not references.
    return excludedViewIds != null && excludedViewIds.contains(id);
  }

  public boolean isPointInsideChild(View view, Point point) {
    if (view instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view;
      // Children are scanned in index order, recursing depth-first into any child that is not
      // excluded.
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        Context context = this.context;
        if (context == null) {
          context = AppContextHolder.getContext();

        }
        if (isExcludedView(child, context)) {
          int[] location = new int[2];
          child.getLocationOnScreen(location);
          // The first excluded child found at a level ends the scan of that level, whether or not
          // the point hits it. Bounds are inclusive, so a child at x=100 with width 50 covers x
          // values 100 through 150.
          return point.x >= location[0] && point.x <= location[0] + child.getWidth() && point.y >= location[1] && point.y <= location[1] + child.getHeight();
        }
        // A false result from a subtree does not stop the scan; the next sibling is still checked.
        if (isPointInsideChild(child, point)) {
          return true;
        }
      }
    }
    return false;
  }
}
