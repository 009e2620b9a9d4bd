/*
 * Computes the width and height of a tree of template nodes, where each node may hold rows of
 * child groups, within given maximum bounds. measureItem and measureGroupCached put caches in
 * front of computeItemSize and measureGroup, keyed by node name or by joined group names, and a
 * cached 0×0 entry counts as absent and is recomputed. Nodes with children measure each row group
 * and may then re-measure or redistribute rows. Leaf nodes go through resolveItemSize, which for
 * some backgrounds reaches clampItemSize, measureCached and finally SizeCalculator.computeSize
 * with JSON built from RenderParams. When a size changes, invalidateItem and invalidateGroup drop
 * the affected subtree's entries. The caches persist across calls until clearCaches.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import stringcodec.runtime.tables.primary.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.stringcodec.runtime.secondary.AltStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 尺寸计算器
 */

public class SizeCalculator2 {
  /**
   * density, mode, scaleFactor, templateId and context are only read in renderItem, which forwards
   * them unchanged to SizeCalculator.computeSize.
   */
  private double density;

  private int mode;

  private double scaleFactor;

  private String templateId;

  private RenderContext context;

  /**
   * Filled by measureCached and keyed by name plus both bounds; neither invalidateItem nor
   * invalidateGroup touches it, so only clearCaches empties it.
   */
  public Map<String, MeasuredSize> sizeCache = new HashMap<>();

  private double jitter = Math.random();

  /**
   * Keyed by node name alone, so a stored size is returned whatever bounds a later measureItem
   * passes, until the entry is invalidated; nodes sharing a name share an entry.
   */
  public Map<String, MeasuredSize> itemCache = new HashMap<>();

  /**
   * Keyed by the row's node names joined by getGroupKey, filled by measureGroupCached.
   */
  public Map<String, MeasuredSize> groupCache = new HashMap<>();

  public SizeCalculator2(double density, int mode, double scaleFactor, String templateId, RenderContext context) {
    this.density = density;
    this.mode = mode;
    this.scaleFactor = scaleFactor;
    this.templateId = templateId;
    this.context = context;
  }

  /**
   * The key joins name, width and height with decoded separators, and appended floats keep their
   * fraction (100.0), so a different width or height always makes a new entry.
   */
  private MeasuredSize measureCached(TemplateNode node, float width, float height) {
    String name = node.getName();
    StringBuilder build = new StringBuilder(name);
    build.append(AltStringDecoder.decode(new byte[]{}, 236));
    build.append(width);
    build.append(AltStringDecoder.decode(new byte[]{}, 189));
    build.append(height);
    String key = build.toString();
    if (sizeCache.containsKey(key)) {
      return sizeCache.get(key);
    }
    MeasuredSize result = buildAndMeasure(node, width, height);
    sizeCache.put(key, result);
    return result;
  }

  /**
   * Copies template values into RenderParams (scale to width, frame count to direction, swipe
   * delay to type, yield rate to ratio) and puts the available width into offset; sound, lock and
   * sort field travel as separate arguments.
   */
  private MeasuredSize buildAndMeasure(TemplateNode node, float width, float height) {
    DynamicTemplate adMaterial = node.getStyle().getTemplate();
    float scale = adMaterial.getScale();
    int direction = adMaterial.getNumFrames();
    double ratio = adMaterial.getYieldRate();
    int type = adMaterial.getSwipeDelay();
    boolean clickable = adMaterial.isHasSound();
    boolean islClickable = adMaterial.isLocked();
    int strategy = adMaterial.getSortField();
    RenderParams renderParams = new RenderParams();
    renderParams.width = scale;
    renderParams.direction = direction;
    renderParams.type = type;
    renderParams.ratio = ratio;
    renderParams.offset = width;
    return renderItem(node.getStyle().getData(), renderParams, clickable, islClickable, strategy, node);
  }


  /**
   * Returns null for a null node. A cache miss, or a cached 0×0 size, triggers computeItemSize and
   * overwrites the entry, so an item that truly measures 0×0 is recomputed on every call.
   */
  public MeasuredSize measureItem(TemplateNode templateNode, float maxWidth,
                                  float maxHeight) {
    if (templateNode == null) {
      return null;
    }
    MeasuredSize result = getCachedItemSize(templateNode);
    if (result == null || ((result.width ==0)&& (result.height == 0))){
      result = computeItemSize(templateNode, maxWidth, maxHeight);
      cacheItemSize(templateNode, result);
    }
    return result;
  }


  /**
   * Any non-positive bound yields 0×0 at once. Nodes with children are laid out here from their
   * row groups; leaf nodes fall through to resolveItemSize.
   */
  public MeasuredSize computeItemSize(TemplateNode templateNode,
                                      float maxWidth,
                                      float maxHeight) {
    MeasuredSize result = new MeasuredSize();
    if (maxHeight <= 0 || maxWidth <= 0) {
      result.width = 0;
      result.height = 0;
      return result;
    }
    if (!templateNode.hasNoChildren()) {
      float columnSpacing = templateNode.getLeft();
      float rowSpacing = templateNode.getBottom();
      float dw = templateNode.getTotalHeight();
      float dh = templateNode.getTotalWidth();
      DynamicTemplate adMaterial = templateNode.getStyle().getTemplate();
      String customerRender = adMaterial.getBackground();
      String direction = adMaterial.getTitle();
      // Inner width is min(getLeft, maxWidth) unless the background matches one of two decoded
      // values, which take the full maxWidth, minus dw; e.g. left 300, maxWidth 250, dw 20 gives
      // 230.
      float widthPadding = (!TextUtils.equals(customerRender, AltStringDecoder.decode(new byte[]{}, 254))
          && !TextUtils.equals(customerRender, AltStringDecoder.decode(new byte[]{}, 244)) ?
          Math.min(columnSpacing, maxWidth) : maxWidth) - dw;
      float contentHeight;
      // For this title the height follows width divided by getBottom: width 230, bottom 2, dh 10
      // gives 115 + 10 = 125; with maxHeight 100 the width is rederived as round(90 × 2) = 180 and
      // the height capped at 100.
      if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 145))) {
        contentHeight = Math.round(widthPadding / rowSpacing) + dh;
        if (contentHeight > maxHeight) {
          widthPadding = Math.round((maxHeight - dh) * rowSpacing);
          contentHeight = maxHeight;
        }
      } else if (!TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 20))
          && !TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 205))) {
        // Titles other than the two decoded values take min(getBottom, maxHeight); those two take
        // the full maxHeight.
        contentHeight = Math.min(rowSpacing, maxHeight);
      } else {
        contentHeight = maxHeight;
      }
      // Row groups are measured against the height without dh; it is added back just before the
      // result is clamped.
      contentHeight -= dh;
      List<List<TemplateNode>> nodes = templateNode.getRows();
      float fixedNodeNum = 0;
      float fixedNodeWidth = 0;
      float fixedNodeHeight = 0;
      // Rows that pass isFlexGroup are only counted (in fixedNodeNum) and add nothing to the width
      // maximum; the other rows set the widest width. Heights are stacked by summing, except for
      // one style type where the tallest row, or getBottom if larger, wins.
      for (List<TemplateNode> rowNodes : nodes) {
        MeasuredSize groupSize = measureGroupCached(rowNodes, widthPadding, contentHeight);
        if (isFlexGroup(rowNodes)) {
          fixedNodeNum += 1;

        } else {
          fixedNodeWidth = Math.max(fixedNodeWidth, groupSize.width);
        }
        if (templateNode.getStyle().getType().equals(StringDecoder.decode(new byte[]{}, 9))) {
          fixedNodeHeight = Math.max(fixedNodeHeight, Math.max(templateNode.getBottom(), groupSize.height));
        } else {
          fixedNodeHeight += groupSize.height;
        }
      }
      // For this background, if every row is a flex group the node takes maxWidth; otherwise each
      // row is invalidated and re-measured at the widest non-flex width only to refresh the
      // caches, since the return value is discarded.
      if (TextUtils.equals(customerRender, AltStringDecoder.decode(new byte[]{}, 59))) {
        if (fixedNodeNum == nodes.size()) {
          fixedNodeWidth = maxWidth;
        } else {
          for (List<TemplateNode> rowNodes : nodes) {
            invalidateGroup(rowNodes);
            measureGroupCached(rowNodes, fixedNodeWidth, contentHeight);
          }
        }
      } else {
        // Every other background keeps the inner width computed at the top.
        fixedNodeWidth = widthPadding;
      }
      // For this title the content shrinks to the stacked row height when it fits maxHeight,
      // otherwise the rows share the space; for the next two titles rows are redistributed only
      // when they need more height than is available.
      if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 199))) {
        if (fixedNodeHeight <= maxHeight) {
          contentHeight = fixedNodeHeight;
        } else {
          distributeGroupSizes(nodes, fixedNodeWidth, contentHeight);
        }
      } else if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 210))
          || TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 233))) {
        if (contentHeight < fixedNodeHeight) {
          distributeGroupSizes(nodes, fixedNodeWidth, contentHeight);
        }
      }
      contentHeight += dh;
      // dw and dh are added back and both sides clamped to the bounds, so the result never exceeds
      // maxWidth × maxHeight.
      result.width = Math.min(fixedNodeWidth + dw, maxWidth);
      result.height = Math.min(contentHeight, maxHeight);
      return result;
    }
    return resolveItemSize(templateNode, maxWidth, maxHeight);
  }

  /**
   * A node without a template gets a 0×0 result. Otherwise the size comes from measureCached and
   * is clamped to the bounds.
   */
  public MeasuredSize clampItemSize(TemplateNode templateNode, float maxWidth,
                                    float maxHeight) {
    MeasuredSize result = new MeasuredSize();
    if(templateNode.getStyle().getTemplate()==null){
      return result;
    }

    MeasuredSize measuredSize = measureCached(templateNode, maxWidth, maxHeight);
    float fw = measuredSize.width;
    float fh = measuredSize.height;
    result.width = Math.min(fw, maxWidth);
    result.height = Math.min(fh, maxHeight);
    return result;
  }

  public MeasuredSize resolveItemSize(TemplateNode node, float maxWidth,
                                      float maxHeight) {

    // A node with empty data and no template payload, or of one decoded style type, measures 0×0
    // without further work.
    if (TextUtils.isEmpty(node.getStyle().getData())) {
      if (node.getStyle().getTemplate().getPayload() == null) {
        return new MeasuredSize(0, 0);
      }
    }
    if (TextUtils.equals(node.getStyle().getType(), StringDecoder.decode(new byte[]{}, 55))) {
      return new MeasuredSize(0, 0);
    }
    float columnSpacing = node.getLeft();
    float rowSpacing = node.getBottom();
    float fw = maxWidth;
    float fh = maxHeight;
    DynamicTemplate adMaterial = node.getStyle().getTemplate();
    String mCustomerRender = adMaterial.getBackground();
    String direction = adMaterial.getTitle();
    float dw = node.getHorizontalPadding();
    float d1 = node.getInnerWidth();
    float dh = node.getTotalHeight();
    float d2 = node.getTotalWidth();
    // The background picks the width: one value caps it at getLeft, one measures the content and
    // adds dh, the else-branch value keeps maxWidth, and any other value uses getLeft unclamped.
    // Some titles also replace rowSpacing with a measured content height plus d2.
    if (TextUtils.equals(mCustomerRender, StringDecoder.decode(new byte[]{}, 43))) {
      fw = Math.min(columnSpacing, maxWidth);
      if (TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 254))) {
        float width = fw - dh;
        float height = fh - d2;
        rowSpacing = clampItemSize(node, width, height).height + d2;
      }
    } else if (TextUtils.equals(mCustomerRender, StringDecoder.decode(new byte[]{}, 138))) {
      float fw1 = maxWidth - dh;
      float fh1 = maxHeight - d2;
      MeasuredSize measuredSize = clampItemSize(node, fw1, fh1);
      fw = measuredSize.width + dh;
      if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 245))) {
        rowSpacing = measuredSize.height + d2;
      }
    } else if (!TextUtils.equals(mCustomerRender, AltStringDecoder.decode(new byte[]{}, 67))) {
      fw = columnSpacing;
    } else {
      if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 89))) {
        MeasuredSize measuredSize = clampItemSize(node, maxWidth - dh, maxHeight - d2);
        rowSpacing = measuredSize.height + d2;
      }
    }
    // One title derives height from width: fw 200, dw 20, rowSpacing 3, d1 10 gives 60 + 10 = 70;
    // if fh is 50 the width is reduced to round(40 × 3) + 20 = 140 and fh stays 50.
    if (TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 37))) {
      float height = Math.round((fw - dw) / rowSpacing) + d1;
      if (height > fh) {
        fw = Math.round((fh - d1) * rowSpacing) + dw;
      } else {
        fh = height;
      }
    } else if (TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 13))) {
      // Another title caps rowSpacing + d1 at fh; any title except a third uses rowSpacing itself
      // as the height, without clamping, and the third keeps maxHeight.
      fh = Math.min(rowSpacing + d1, fh);
    } else if (!TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 82))) {
      fh = rowSpacing;
    }
    MeasuredSize result = new MeasuredSize();
    result.width = fw;
    result.height = fh;
    return result;
  }

  /**
   * Nodes with unit count 1 or 2 are measured only to fill itemCache and add nothing to the
   * result. With no other nodes the group returns 0×0, which measureGroupCached treats as
   * uncached, so such a group is re-measured on every call.
   */
  private MeasuredSize measureGroup(List<TemplateNode> nodes, float maxWidth,
                                    float maxHeight) {
    String groupKey = getGroupKey(nodes);
    MeasuredSize result = new MeasuredSize();
    // divide flex items to fixed items and flex items
    ArrayList<TemplateNode> flexNodes = new ArrayList<>();
    ArrayList<TemplateNode> fixedNodes = new ArrayList<>();
    for (TemplateNode templateNode : nodes) {
      DynamicTemplate adMaterial = templateNode.getStyle().getTemplate();
      if (adMaterial.getUnitCount() == 1 || adMaterial.getUnitCount() == 2) {
        flexNodes.add(templateNode);
      }
      if (adMaterial.getUnitCount() != 1 && adMaterial.getUnitCount() != 2) {
        fixedNodes.add(templateNode);
      }
    }
    // measure flex items
    for (TemplateNode flexNode : flexNodes) {
      measureItem(flexNode, maxWidth, maxHeight);
    }
    // measure fixed items
    if (fixedNodes.size() <= 0) {
      return result;
    }
    // The first pass measures each remaining node at the full bounds; these widths are the
    // baseline for later change checks.
    ArrayList<Float> oldWidths = new ArrayList<>();
    for (TemplateNode templateNode : fixedNodes) {
      MeasuredSize measuredSize = measureItem(templateNode, maxWidth, maxHeight);
      oldWidths.add(measuredSize.width);
    }
    ArrayList<FlexItem> flexItems = new ArrayList<>();
    // A node stretches when its background matches one decoded value, or another value whose rows
    // contain a flex group. Stretched items keep getLeft as size, are marked non-flexible and
    // carry the measured width in fixedSize; the rest use the measured width and are flexible.
    for (int i = 0; i < fixedNodes.size(); i++) {
      TemplateNode fixedNode = fixedNodes.get(i);
      String customerRender = fixedNode.getStyle().getTemplate().getBackground();
      float size = fixedNode.getLeft();
      // 判断分组
      boolean stretch = TextUtils.equals(customerRender, StringDecoder.decode(new byte[]{}, 213));
      if (TextUtils.equals(customerRender, StringDecoder.decode(new byte[]{}, 188))) {
        List<List<TemplateNode>> nodes2 = fixedNode.getRows();
        stretch = false;
        if (nodes2 != null) {
          if (nodes2.size() > 0) {
            for (List<TemplateNode> group : nodes2) {
              if (isFlexGroup(group)) {
                stretch = true;
                break;
              }
            }
          }
        }
      }
      FlexItem flexItem = new FlexItem();
      if (!stretch) {
        size = oldWidths.get(i);
      }
      flexItem.size = size;
      flexItem.flexible = !stretch;
      flexItem.fixedSize = stretch ? oldWidths.get(i) : 0;
      flexItems.add(flexItem);
    }
    // 调整fixedItems
    shrinkFlexItems(flexItems, maxWidth, fixedNodes);
    // 最终设置宽度
    List<FlexItem> shrinkedFlexItems = SizeDistributor.distribute(maxWidth, flexItems);
    float totalWidthOfGroup = 0.0F;
    for (int i = 0; i < fixedNodes.size(); i++) {
      totalWidthOfGroup += shrinkedFlexItems.get(i).size;
      // A node whose final width differs from its first measurement loses its cache entries so the
      // next measureItem recomputes it at the new width.
      if (oldWidths.get(i) != shrinkedFlexItems.get(i).size) {
        invalidateItem(fixedNodes.get(i));
      }
    }
    // 确定一组最小高度
    int fixedHeightCount = 0;
    int fixedHeighGroup = 0;
    // fixedHeighGroup becomes 1 only when every node passes isFixedSize; the loop stops at the
    // first that does not.
    for (TemplateNode fixedNode : fixedNodes) {
      fixedHeightCount++;
      if (isFixedSize(fixedNode)) {
        if (fixedHeightCount == fixedNodes.size()) {
          fixedHeighGroup = 1;// 一组高度都是固定的就选max
          break;
        }
      } else {
        break;
      }
    }
    float minHeight = 0;
    if (fixedHeighGroup != 0) {
      minHeight = maxHeight;
    }
    // 固定size，获取最新高度用于高度设置
    ArrayList<MeasuredSize> newSizes = new ArrayList<>();
    // Nodes are re-measured at their final widths; those that are not fixed-size raise minHeight
    // to the tallest among them.
    for (int index = 0; index < fixedNodes.size(); index++) {
      TemplateNode fixedNode = fixedNodes.get(index);
      MeasuredSize newSize = measureItem(fixedNode, shrinkedFlexItems.get(index).size, maxHeight);
      if (!isFixedSize(fixedNode)) {
        minHeight = Math.max(minHeight, newSize.height);
      }
      newSizes.add(newSize);
    }
    ArrayList<Float> heights = new ArrayList<>();
    for (MeasuredSize size : newSizes) {
      heights.add(size.height);
    }
    // 调整其它item的高度
    if (fixedHeighGroup == 0) {
      for (int i = 0; i < fixedNodes.size(); i++) {
        TemplateNode fixedNode = fixedNodes.get(i);
        if (isFixedSize(fixedNode) && heights.get(i) != minHeight) {
          invalidateItem(fixedNode);
          measureItem(fixedNode, shrinkedFlexItems.get(i).size, minHeight);
        }
      }
    }
    result.width = totalWidthOfGroup;
    result.height = minHeight;
    return result;
  }

  // 一级嵌套
  private boolean isFlexGroup(List<TemplateNode> nodes) {
    boolean foundFlexGroup = false;
    for (TemplateNode find_flex : nodes) {
      String find_flex1 = find_flex.getStyle().getTemplate().getBackground();
      if (TextUtils.equals(find_flex1, StringDecoder.decode(new byte[]{}, 91))) {
        foundFlexGroup = true;
        break;
      }
    }
    if (foundFlexGroup) {
      return true;
    }
    // 二级嵌套
    nodeLoop:
    for (TemplateNode find_flex : nodes) {
      String find_flex1 = find_flex.getStyle().getTemplate().getBackground();
      if (TextUtils.equals(find_flex1, StringDecoder.decode(new byte[]{}, 235))) {
        List<List<TemplateNode>> nodes2 = find_flex.getRows();
        if (nodes2 != null) {
          int index = 0;
          for (List<TemplateNode> group : nodes2) {
            index++;
            if (isFlexGroup(group)) {
              if (index == group.size()) {
                foundFlexGroup = true;
              }
              continue;
            }
            foundFlexGroup = false;
            continue nodeLoop;
          }
        }

      }
    }

    return foundFlexGroup;
  }

  /**
   * Both fields default to 0, so the no-argument constructor is a 0×0 size.
   */
  public static class MeasuredSize {

    public float width;

    public float height;

    public MeasuredSize() {
    }

    @Override
    public String toString() {
      // Builds a decoded prefix, the width, a decoded separator, the height and a closing brace.
      StringBuilder build = new StringBuilder(AltStringDecoder.decode(new byte[]{}, 178));
      StringBuilder sb = build.append(this.width);
      StringBuilder append = sb.append(StringDecoder.decode(new byte[]{}, 88));
      StringBuilder sb1 = append.append(this.height);
      StringBuilder build1 = sb1.append('}');
      return build1.toString();
    }

    public MeasuredSize(float w, float h) {
      this.width = w;
      this.height = h;
    }
  }

  public static class RenderParams {

    public float width;

    public int direction;

    public int type;

    public double ratio;

    public float offset;

    /**
     * Writes the five fields under decoded keys. JSONObject.put throws JSONException for
     * non-finite numbers; it is logged and the partly filled object is still returned.
     */
    public static JSONObject toJson(SizeCalculator2.RenderParams config) {
      JSONObject jsono = new JSONObject();
      try {
        jsono.put(StringDecoder.decode(new byte[]{}, 13), config.width);
        jsono.put(StringDecoder.decode(new byte[]{}, 92), config.direction);
        jsono.put(StringDecoder.decode(new byte[]{}, 188), config.ratio);
        jsono.put(AltStringDecoder.decode(new byte[]{}, 144), config.offset);
        jsono.put(AltStringDecoder.decode(new byte[]{}, 49), config.type);
      } catch (JSONException e) {
        LogUtils.logException(e);
      }
      return jsono;
    }
  }

  public static class FlexItem implements Cloneable {
    public float size;

    public boolean flexible;

    public float fixedSize;

    @Override
    public Object clone() {
      FlexItem o = null;
      try {
        o = (FlexItem) super.clone();
      } catch (CloneNotSupportedException e) {
        LogUtils.logException(e);
      }
      return o;
    }
  }


  /**
   * The only way sizeCache is emptied; itemCache and groupCache can also be emptied per entry
   * through invalidation.
   */
  public void clearCaches(){
    sizeCache.clear();
    itemCache.clear();
    groupCache.clear();
  }

  public MeasuredSize getCachedItemSize(TemplateNode node) {
    String key = getItemKey(node);
    return itemCache.get(key);
  }

  public MeasuredSize getCachedGroupSize(List<TemplateNode> group) {
    String key = getGroupKey(group);
    return groupCache.get(key);
  }

  private void cacheItemSize(TemplateNode node, MeasuredSize size) {
    String key = getItemKey(node);
    itemCache.put(key, size);
  }

  private void cacheGroupSize(List<TemplateNode> group, MeasuredSize size) {
    String key = getGroupKey(group);
    groupCache.put(key, size);
  }

  private String getItemKey(TemplateNode node) {
    return node.getName();
  }

  /**
   * Names are joined with a decoded separator between them and none after the last, e.g. a, b, c
   * becomes a, separator, b, separator, c.
   */
  private String getGroupKey(List<TemplateNode> nodes) {
    StringBuilder nodeKey = new StringBuilder();
    for (int i = 0; i < nodes.size(); i++) {
      String key = nodes.get(i).getName();
      if (i < nodes.size() - 1) {
        nodeKey.append(key);
        nodeKey.append(AltStringDecoder.decode(new byte[]{}, 237));
      } else {
        nodeKey.append(key);
      }
    }
    return nodeKey.toString();
  }

  /**
   * Like measureItem, a cached 0×0 group size counts as a miss and is measured and stored again.
   */
  private MeasuredSize measureGroupCached(List<TemplateNode> group, float maxWidth, float maxHeight) {
    MeasuredSize cachedSize = getCachedGroupSize(group);
    if (cachedSize == null || ((cachedSize.width ==0)&& (cachedSize.height == 0))) {
      cachedSize = measureGroup(group, maxWidth, maxHeight);
      cacheGroupSize(group, cachedSize);
    }
    return cachedSize;
  }

  /**
   * True for null-free nodes whose title matches one decoded value, otherwise whatever
   * isNestedFlex decides; the two methods call each other down the tree.
   */
  private boolean isFixedSize(TemplateNode node) {
    if (node == null) {
      return false;
    }
    DynamicTemplate adMaterial = node.getStyle().getTemplate();
    String direction = adMaterial.getTitle();
    boolean flag = TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 77));
    if (flag) {
      return true;
    }
    return this.isNestedFlex(node);
  }

  /**
   * Leaf nodes and nodes whose title does not match a second decoded value are not nested flex,
   * and neither are nodes with null or empty rows.
   */
  private boolean isNestedFlex(TemplateNode node) {
    if (node.hasNoChildren()) {
      return false;
    }
    DynamicTemplate adMaterial = node.getStyle().getTemplate();
    String direction = adMaterial.getTitle();
    boolean flag = TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 207));
    if (!flag) {
      return false;
    }
    List<List<TemplateNode>> rows = node.getRows();
    if (rows != null && rows.size() > 0) {
      // With one row, every item must be fixed-size, and an empty row passes; with several rows,
      // any row with a flex child under the wider test is enough.
      if (rows.size() == 1) {
        // 单行主要检测是否是二级嵌套
        List<TemplateNode> row = rows.get(0);
        for (TemplateNode item : row) {
          if (this.isFixedSize(item)) {
            continue;
          }
          return false;
        }
        return true;
      } else {
        for (List<TemplateNode> row : rows) {
          if (hasFlexChild(row, true)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Serializes the params to a JSON string and hands it, with the node's data, style type and the
   * stored constructor values, to SizeCalculator.computeSize.
   */
  private MeasuredSize renderItem(String json, RenderParams renderParams, boolean hasClick, boolean isdebug, int caller, TemplateNode node) {
    JSONObject jsono = RenderParams.toJson(renderParams);
    MeasuredSize size = SizeCalculator.computeSize(json, node.getStyle().getType(), jsono.toString(), hasClick, isdebug, caller, node,
        this.density, this.mode, this.scaleFactor, this.templateId, this.context);
    return size;
  }

  /**
   * Only flexible items count toward the total. When it exceeds maxW, the overflow is split evenly
   * among flexible items whose node isDefaultType and rounded up to 0.001: total 310, maxW 300 and
   * three such items subtract 3.334 each. Other flexible items keep their size, so the total can
   * still exceed maxW, and with no eligible item nothing changes.
   */
  private void shrinkFlexItems(List<FlexItem> flexItems, float maxW, List<TemplateNode> fixedNodes) {
    float totalWidth = 0.0F;
    for (FlexItem flexItem : flexItems) {
      if (flexItem.flexible) {
        totalWidth += flexItem.size;
      }
    }
    if (totalWidth > maxW) {
      int flexShrink = 0;
      float diff;
      for (int i = 0; i < fixedNodes.size(); i++) {
        if (flexItems.get(i).flexible && fixedNodes.get(i).isDefaultType()) {
          ++flexShrink;
        }
      }
      if (flexShrink > 0) {
        diff = (float) (Math.ceil((totalWidth - maxW) / flexShrink * 1000.0F) / 1000.0);
        for (int i = 0; i < fixedNodes.size(); i++) {
          FlexItem flexItem = flexItems.get(i);
          if (flexItem.flexible && fixedNodes.get(i).isDefaultType()) {
            flexItem.size = flexItem.size - diff;
          }

        }
      }
    }
  }

  private boolean hasFlexChild(List<TemplateNode> nodes, boolean hasFullVertical) {
    boolean hasFlex = false;
    for (TemplateNode node : nodes) {
      DynamicTemplate adMaterial = node.getStyle().getTemplate();
      String direction = adMaterial.getTitle();
      // By operator precedence, with hasFullVertical the node also counts when it matches a
      // background, title and type id 7 together, or when its title equals another decoded value;
      // without it only the first title test applies.
      if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 141)) || hasFullVertical && (TextUtils.equals(adMaterial.getBackground(), AltStringDecoder.decode(new byte[]{}, 20)) && TextUtils.equals(adMaterial.getTitle(),
          AltStringDecoder.decode(new byte[]{}, 245)) && AdMaterial.TYPE_IDS.get(node.getStyle().getType()).intValue() == 7
          || TextUtils.equals(direction, AltStringDecoder.decode(new byte[]{}, 176)))) {
        hasFlex = true;
        break;
      }
    }
    if (hasFlex) {
      return true;
    }
    // When no node matches directly, any nested-flex node makes the row count as having a flex
    // child.
    for (TemplateNode node : nodes) {
      if (isNestedFlex(node)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null or empty rows are a no-op. The narrower flex test runs over all rows first; the wider
   * test is then used for each row only when no row passed the narrow one.
   */
  private void distributeGroupSizes(List<List<TemplateNode>> nodes, float maxWidth, float maxHeight) {
    if (nodes == null || nodes.size() <= 0) {
      return;
    }
    boolean hasFlex = false;
    for (List<TemplateNode> row : nodes) {
      if (this.hasFlexChild(row, false)) {
        hasFlex = true;
      }
    }
    ArrayList<FlexItem> flexItems = new ArrayList<>();
    for (List<TemplateNode> rowNodes : nodes) {
      FlexItem flexItem = new FlexItem();
      // Rows with a flex child enter the distribution as non-flexible with size 1; the others are
      // flexible with their measured height.
      boolean isFixedHeight = this.hasFlexChild(rowNodes, !hasFlex);
      MeasuredSize size = measureGroupCached(rowNodes, maxWidth, maxHeight);
      flexItem.size = isFixedHeight ? 1.0F : size.height;
      flexItem.flexible = !isFixedHeight;
      flexItems.add(flexItem);
    }
    List<FlexItem> newFlexItems = SizeDistributor.distribute(maxHeight, flexItems);
    // Rows whose distributed height differs from their input are invalidated and re-measured at
    // the new height, which refreshes groupCache and itemCache for later reads.
    for (int index = 0; index < nodes.size(); index++) {
      if (flexItems.get(index).size != newFlexItems.get(index).size) {
        List<TemplateNode> rowNodes = nodes.get(index);
        invalidateGroup(rowNodes);
        measureGroupCached(rowNodes, maxWidth, newFlexItems.get(index).size);
      }
    }
  }

  /**
   * Removing a node also walks its rows through invalidateGroup, which removes each child item in
   * turn, so the whole subtree below is dropped from itemCache and groupCache.
   */
  private void invalidateItem(TemplateNode node) {
    String key = getItemKey(node);
    itemCache.remove(key);
    List<List<TemplateNode>> rowsList = node.getRows();
    if (rowsList != null && rowsList.size() > 0) {
      for (List<TemplateNode> nodes : rowsList) {
        invalidateGroup(nodes);
      }
    }
  }

  /**
   * A null or empty group removes nothing.
   */
  private void invalidateGroup(List<TemplateNode> nodes) {
    if (nodes != null) {
      if (nodes.size() > 0) {
        String key = getGroupKey(nodes);
        groupCache.remove(key);
        for (TemplateNode node : nodes) {
          invalidateItem(node);
        }
      }
    }
  }

}
