/*
 * Lays out a tree of template nodes as nested boxes arranged in rows. layout measures the root
 * with a SizeCalculator2, places it at the given origin, then calls arrangeChildren.
 * arrangeChildren walks the node's rows recursively and builds a matching MeasureResult tree.
 * Within that tree it spreads spare vertical space between rows by the parent's justify string,
 * and spare horizontal space within a row by its key string. Every size is read from the
 * measurer's caches, so measureItem must run before arrangeChildren. Children with unit count 1 or
 * 2 are placed absolutely and never move the row cursor.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import ad.text.codec.strings.core.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.PointDetail;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.render.RenderContext;

import java.util.ArrayList;
import java.util.List;

public class LayoutCalculator {
    /**
     * Root node being laid out; kept so a later layout(null, ...) reuses it, and read by
     * computeBoxSize to fetch the root's cached size.
     */
    private TemplateNode currentNode;
    /**
     * Caps used when placing unit-count-2 boxes; a zero width or height means fall back to the
     * root's measured size. Must be set before any such box is arranged.
     */
    private Extent maxExtent;
    /**
     * Result tree from the most recent layout call.
     */
    public MeasureResult rootItem;
    public SizeCalculator2 measurer;

    /**
     * Only builds the measurer from these arguments; nothing is measured until layout runs.
     */
    public LayoutCalculator(double velocity, int orientation, double weight, String usableWidth, RenderContext context) {
        this.measurer = new SizeCalculator2(velocity, orientation, weight, usableWidth, context);
    }

    public void setMaxExtent(Extent extent) {
        this.maxExtent = extent;
    }

    public void reset() {
        this.measurer.clearCaches();
    }

    /**
     * Width comes from the node's getLeft and the start height from getBottom; the measured size
     * replaces them when the cache holds one.
     */
    public void layout(TemplateNode node, float left, float top) {
        if (node != null) {
            this.currentNode = node;
        }
        TemplateNode targetNode = this.currentNode;
        float width = targetNode.getLeft();
        float initialHeight = targetNode.getBottom();
        // The height bound is the node's own bottom only when its template title equals one fixed
        // decoded string; otherwise 65536 acts as an effectively unbounded height.
        float maxHeight = TextUtils.equals(targetNode.getStyle().getTemplate().getTitle(), Decoder.decode(new byte[]{}, 155)) ? initialHeight : 65536.0f;
        // Clearing first keeps sizes from an earlier layout out of this pass; measureItem then
        // refills the caches that arrangeChildren reads.
        this.measurer.clearCaches();
        this.measurer.measureItem(targetNode, width, maxHeight);
        SizeCalculator2.MeasuredSize cachedSize = this.measurer.getCachedItemSize(targetNode);
        MeasureResult placed = new MeasureResult();
        placed.left = left;
        placed.top = top;
        placed.width = cachedSize != null ? cachedSize.width : width;
        placed.height = cachedSize != null ? cachedSize.height : initialHeight;
        // Root path constant; each child's path appends a separator and its node name to its
        // parent's path.
        placed.path = Decoder.decode(new byte[]{}, 64);
        // The root gets a fixed maxWidth, while children get the spare width left in their row.
        placed.maxWidth = 1280.0f;
        placed.node = targetNode;
        targetNode.setTop(placed.left);
        placed.node.setHeight(placed.top);
        placed.node.setLeft(placed.width);
        placed.node.setBottom(placed.height);
        MeasureResult arranged = arrangeChildren(placed, 0.0f);
        this.rootItem = arranged;
        applyLayoutTree(arranged);
    }

    public void applyLayoutTree(MeasureResult item) {
        if (item == null) {
            return;
        }
        item.node.getStyle().getType();
        List<List<MeasureResult>> rows = item.rows;
        if (rows != null && rows.size() > 0) {
            for (List<MeasureResult> rowItems : rows) {
                if (rowItems != null && rowItems.size() > 0) {
                    for (MeasureResult child : rowItems) {
                        applyLayoutTree(child);
                    }
                }
            }
        }
    }

    /**
     * Fills item.rows with placed children and recurses into each of them, then returns the same
     * item. An item without a node comes back unchanged. Rows are appended to any that item.rows
     * already holds.
     */
    public MeasureResult arrangeChildren(MeasureResult item, float startItemX) {
        TemplateNode nodeT = item.node;
        if (nodeT == null) {
            return item;
        }
        nodeT.removeEmptyRows();
        List<List<TemplateNode>> rows = nodeT.getRows();
        if (rows != null && rows.size() > 0) {
            DynamicTemplate value = nodeT.getStyle().getTemplate();
            float paddingTop = value.getVelocity();
            float paddingRight = value.getMinScale();
            float paddingBottom = value.getWeight();
            float paddingLeft = value.getUsableWidth();
            float spaceChildren = value.getSpacing();
            String alignItems = value.getKey();
            String justifyContent = value.getJustify();
            float xStart = paddingLeft + item.left;
            float yStart = paddingTop + item.top;
            // Usable area is the box minus padding on both sides and twice the spacing: width 300,
            // left and right padding 10, spacing 5 gives 280 and then 270.
            float usableWidth = (item.width - paddingLeft) - paddingRight;
            float usableWidth2 = usableWidth - (spaceChildren * 2.0f);
            float usableHeight2 = ((item.height - paddingTop) - paddingBottom) - (2.0f * spaceChildren);
            PointDetail currItem = new PointDetail(xStart, yStart);
            if (item.rows == null) {
                item.rows = new ArrayList<>();
            }
            // Total content height from the group cache; a row with no cached size adds nothing.
            float rowHeightAll = 0.0f;
            for (List<TemplateNode> rowItemsT : rows) {
                SizeCalculator2.MeasuredSize size = this.measurer.getCachedGroupSize(rowItemsT);
                if (size != null) {
                    rowHeightAll += size.height;
                }
            }
            float yDir;
            float vSpaceChildren;
            // Vertical distribution applies only when the rows fit. One mode centres them, one
            // pushes them to the end, one puts equal gaps before, between and after, and one puts
            // gaps only between (two or more rows). For example, 200 usable and 140 of rows gives
            // offset 30 or 60. With 2 rows it gives gaps from 60/3 or 60/1.
            if (rowHeightAll < usableHeight2) {
                if (TextUtils.equals(justifyContent, StringDecoder.decode(new byte[]{}, 247))) {
                    yDir = (usableHeight2 - rowHeightAll) / 2.0f;
                    vSpaceChildren = 0.0f;
                } else if (TextUtils.equals(justifyContent, Decoder.decode(new byte[]{}, 233))) {
                    yDir = usableHeight2 - rowHeightAll;
                    vSpaceChildren = 0.0f;
                } else if (TextUtils.equals(justifyContent, StringDecoder.decode(new byte[]{}, 127))) {
                    yDir = SizeDistributor.distribute((usableHeight2 - rowHeightAll) / (rows.size() + 1));
                    vSpaceChildren = yDir;
                } else if (TextUtils.equals(justifyContent, Decoder.decode(new byte[]{}, 129)) && rows.size() > 1) {
                    yDir = 0.0f;
                    vSpaceChildren = SizeDistributor.distribute((usableHeight2 - rowHeightAll) / (rows.size() - 1));
                } else {
                    yDir = 0.0f;
                    vSpaceChildren = 0.0f;
                }
            } else {
                yDir = 0.0f;
                vSpaceChildren = 0.0f;
            }
            // Shifts the cursor down by the leading offset once, before the first row.
            currItem.y += yDir;
            int rowIndex = 0;
            while (rowIndex < rows.size()) {
                List<TemplateNode> rowItemsT2 = rows.get(rowIndex);
                rowIndex++;
                // Result rows are stored from index 1 on; slot 0 stays empty.
                if (rowIndex >= item.rows.size()) {
                    int delta = rowIndex - item.rows.size() + 1;
                    for (int n = 0; n < delta; n++) {
                        item.rows.add(new ArrayList<>());
                    }
                }
                // In-flow width of the row, skipping absolutely placed items and items whose
                // background equals one fixed string; the clamped remainder becomes each child's
                // maxWidth.
                float widthDirAll = 0.0f;
                for (TemplateNode itemNode : rowItemsT2) {
                    DynamicTemplate itemTemplate = itemNode.getStyle().getTemplate();
                    String position = itemTemplate.getBackground();
                    int unitCount = itemTemplate.getUnitCount();
                    if (!TextUtils.equals(position, StringDecoder.decode(new byte[]{}, 174)) && unitCount != 1 && unitCount != 2) {
                        SizeCalculator2.MeasuredSize size = this.measurer.getCachedItemSize(itemNode);
                        if (size != null) {
                            widthDirAll += size.width;
                        }
                    }
                }
                float spaceWidth = Math.max(usableWidth2 - widthDirAll, 0.0f);
                float xRemain = 0.0f;
                // Width used to choose the horizontal offset; unlike the sum above, it skips only
                // unit counts 1 and 2.
                for (TemplateNode itemNode : rowItemsT2) {
                    DynamicTemplate itemTemplate = itemNode.getStyle().getTemplate();
                    if (itemTemplate.getUnitCount() != 1 && itemTemplate.getUnitCount() != 2) {
                        SizeCalculator2.MeasuredSize size = this.measurer.getCachedItemSize(itemNode);
                        if (size != null) {
                            xRemain += size.width;
                        }
                    }
                }
                float xDir;
                float xRemainAverage;
                // Same four modes across the row, chosen by the parent's key string: width 270
                // with 210 used gives offset 30 or 60. With 3 items the gaps are 60/4 or 60/2.
                if (xRemain < usableWidth2) {
                    if (TextUtils.equals(alignItems, Decoder.decode(new byte[]{}, 4))) {
                        xDir = (usableWidth2 - xRemain) / 2.0f;
                        xRemainAverage = 0.0f;
                    } else if (TextUtils.equals(alignItems, Decoder.decode(new byte[]{}, 12))) {
                        xDir = usableWidth2 - xRemain;
                        xRemainAverage = 0.0f;
                    } else if (TextUtils.equals(alignItems, Decoder.decode(new byte[]{}, 102))) {
                        xDir = SizeDistributor.distribute((usableWidth2 - xRemain) / (rowItemsT2.size() + 1));
                        xRemainAverage = xDir;
                    } else if (TextUtils.equals(alignItems, StringDecoder.decode(new byte[]{}, 103))
                            && rowItemsT2.size() > 1) {
                        xRemainAverage = SizeDistributor.distribute((usableWidth2 - xRemain) / (rowItemsT2.size() - 1.0f));
                        xDir = 0.0f;
                    } else {
                        xDir = 0.0f;
                        xRemainAverage = 0.0f;
                    }
                } else {
                    xDir = 0.0f;
                    xRemainAverage = 0.0f;
                }
                currItem.x += xDir;
                // Row height is the tallest in-flow item; absolutely placed items don't stretch
                // the row.
                float rowHeight = 0.0f;
                for (TemplateNode itemTemplateNode : rowItemsT2) {
                    float itemHeight = this.measurer.getCachedItemSize(itemTemplateNode) != null
                            ? this.measurer.getCachedItemSize(itemTemplateNode).height : 0.0f;
                    DynamicTemplate itemTemplate2 = itemTemplateNode.getStyle().getTemplate();
                    rowHeight = Math.max(rowHeight, itemTemplate2.getUnitCount() != 1 && itemTemplate2.getUnitCount() != 2 ? itemHeight : 0.0f);
                }
                for (TemplateNode itemNode4 : rowItemsT2) {
                    SizeCalculator2.MeasuredSize size5 = this.measurer.getCachedItemSize(itemNode4);
                    DynamicTemplate itemTemplate5 = itemNode4.getStyle().getTemplate();
                    // Margins shrink the placed box: a 100-wide cached size with left margin 4 and
                    // right margin 6 yields width 90.
                    float marginBottom = itemTemplate5.getMaxCount();
                    float marginRight = itemTemplate5.getZoomLevelValue();
                    float marginTop = itemTemplate5.getMinHeight();
                    float marginLeft = itemTemplate5.getYRange();
                    float widthT = size5 == null ? 0.0f : size5.width;
                    float heightT = size5 == null ? 0.0f : size5.height;
                    if (TextUtils.equals(nodeT.getName(), Decoder.decode(new byte[]{}, 198))) {
                        // Children of this node receive the row number as their start offset.
                        startItemX = rowIndex;
                    }
                    // Unit count 1 positions against the parent box, unit count 2 against the
                    // root's cached size, and anything else takes the flowing cursor.
                    PointDetail posItem = itemTemplate5.getUnitCount() == 1
                            ? computePosition(item, itemTemplate5, widthT - marginRight - marginLeft, heightT - marginBottom - marginTop) : currItem;
                    if (itemTemplate5.getUnitCount() == 2) {
                        posItem = computeBoxSize(itemTemplate5, this.measurer.getCachedItemSize(this.currentNode),
                                new SizeCalculator2.MeasuredSize(widthT - marginRight - marginLeft, heightT - marginBottom - marginTop));
                    }
                    String align = value.getIconUrl();
                    float alignItemsHeight;
                    // Cross-axis alignment uses the parent's getIconUrl, only for items shorter
                    // than their row. The hash switch picks centring or end alignment. With row 50
                    // and item 30, the shift is 10 or 20.
                    if (rowHeight > heightT && !TextUtils.equals(align, Decoder.decode(new byte[]{}, 230))) {
                        int c;
                        int hashCode = align.hashCode();
                        if (hashCode != -1364013995) {
                            if (hashCode == 1742952711 && align.equals(Decoder.decode(new byte[]{}, 166))) {
                                c = 1;
                            } else {
                                c = -1;
                            }
                        } else if (align.equals(Decoder.decode(new byte[]{}, 229))) {
                            c = 0;
                        } else {
                            c = -1;
                        }
                        if (c == 0) {
                            alignItemsHeight = (rowHeight - heightT) / 2.0f;
                        } else if (c == 1) {
                            alignItemsHeight = rowHeight - heightT;
                        } else {
                            alignItemsHeight = 0.0f;
                        }
                    } else {
                        alignItemsHeight = 0.0f;
                    }
                    MeasureResult itemPlaceResult = new MeasureResult();
                    itemPlaceResult.left = posItem.x + marginLeft;
                    itemPlaceResult.top = posItem.y + marginBottom + alignItemsHeight;
                    itemPlaceResult.width = (widthT - marginRight) - marginLeft;
                    itemPlaceResult.height = (heightT - marginBottom) - marginTop;
                    itemPlaceResult.path = item.path + StringDecoder.decode(new byte[]{}, 107) + itemNode4.getName();
                    itemPlaceResult.parent = item;
                    itemPlaceResult.node = itemNode4;
                    // Children inherit the row's spare width as their maxWidth.
                    itemPlaceResult.maxWidth = spaceWidth;
                    itemPlaceResult.siblings = rowItemsT2;
                    itemNode4.setTop(itemPlaceResult.left);
                    itemPlaceResult.node.setHeight(itemPlaceResult.top);
                    itemPlaceResult.node.setLeft(itemPlaceResult.width);
                    itemPlaceResult.node.setBottom(itemPlaceResult.height);
                    // The child is arranged before the cursor moves, so its subtree sees this
                    // row's position; its result lands in slot rowIndex.
                    MeasureResult itemRes = arrangeChildren(itemPlaceResult, startItemX);
                    item.rows.get(rowIndex).add(itemRes);
                    // Only in-flow items advance the cursor, by their full width plus the
                    // between-gap.
                    if (itemTemplate5.getUnitCount() != 1 && itemTemplate5.getUnitCount() != 2) {
                        currItem.x = widthT + xRemainAverage + currItem.x;
                    }
                }
                // Each row restarts at the left content edge and moves down by its height plus the
                // row gap.
                currItem.x = xStart;
                currItem.y = rowHeight + vSpaceChildren + currItem.y;
            }
        }
        return item;
    }

    /**
     * Returns an offset for a unit-count-2 box. If isMute is true, x stays getSurface. If
     * isFullscreen is true, the box is anchored right: parent width 360, no maxExtent width,
     * margin 8 and box 100 give 252. Otherwise x is 0. y follows the same pattern with
     * isTransparent and isTapped. A nonzero maxExtent.width caps the parent width through min,
     * while a nonzero height simply replaces it.
     */
    private PointDetail computeBoxSize(DynamicTemplate item, SizeCalculator2.MeasuredSize parentSize, SizeCalculator2.MeasuredSize itemSize) {
        float right = item.getSurface();
        float bottom = item.getNavIndex();
        float marginRight = item.getMaxBitrate();
        float marginBottom = item.getLayer();
        boolean alignRight = item.isMute();
        boolean alignLeft = item.isFullscreen();
        boolean alignBottom = item.isTransparent();
        boolean alignTop = item.isTapped();
        if (!alignRight) {
            if (alignLeft) {
                float maxW = this.maxExtent.width;
                right = ((maxW != 0.0f ? Math.min(maxW, parentSize.width) : parentSize.width) - marginRight) - itemSize.width;
            } else {
                right = 0.0f;
            }
        }
        if (!alignBottom) {
            if (alignTop) {
                float maxH = this.maxExtent.height;
                bottom = ((maxH == 0.0f ? parentSize.height : maxH) - marginBottom) - itemSize.height;
            } else {
                bottom = 0.0f;
            }
        }
        return new PointDetail(right, bottom);
    }

    /**
     * Places a unit-count-1 box inside its parent, starting from the parent's top-left corner, and
     * getFontFamily picks the mode. The first mode sets x and y from left/top offsets or
     * right/bottom anchors. The second computes x through TextHelper.scaleFloat, the third
     * computes y that way, and the fourth both. Anchoring right with parent left 20, width 300,
     * margin 10 and item 80 gives x 230. An unmatched mode keeps the parent's corner.
     */
    private PointDetail computePosition(MeasureResult parentItem, DynamicTemplate item, float itemWidth, float itemHeight) {
        float x = parentItem.left;
        float y = parentItem.top;
        float right = item.getSurface();
        float bottom = item.getNavIndex();
        float marginRight = item.getMaxBitrate();
        float marginBottom = item.getLayer();
        boolean alignRight = item.isMute();
        boolean alignLeft = item.isFullscreen();
        boolean alignBottom = item.isTransparent();
        boolean alignTop = item.isTapped();
        String horizontalAlign = item.getFontFamily();
        float parentWidth = parentItem.width;
        float parentHeight = parentItem.height;
        if (TextUtils.equals(horizontalAlign, Decoder.decode(new byte[]{}, 254))) {
            x = alignRight ? parentItem.left + right : alignLeft ? parentItem.left + parentWidth + (-marginRight) + (-itemWidth) : x;
            if (!alignBottom) {
                if (alignTop) {
                    y = parentItem.top + parentHeight + (-marginBottom) + (-itemHeight);
                }
            } else {
                y = parentItem.top + bottom;
            }
        } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode(new byte[]{}, 196))) {
            x = TextHelper.scaleFloat(parentItem.width, itemWidth, 2.0f, parentItem.left);
            if (!alignBottom) {
                if (alignTop) {
                    y = parentItem.top + parentHeight + (-marginBottom) + (-itemHeight);
                }
            } else {
                y = parentItem.top + bottom;
            }
        } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode(new byte[]{}, 129))) {
            y = TextHelper.scaleFloat(parentItem.height, itemHeight, 2.0f, parentItem.top);
            x = alignRight ? parentItem.left + right : alignLeft ? parentItem.left + parentWidth + (-marginRight) + (-itemWidth) : x;
        } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode(new byte[]{}, 69))) {
            x = TextHelper.scaleFloat(parentItem.width, itemWidth, 2.0f, parentItem.left);
            y = TextHelper.scaleFloat(parentItem.height, itemHeight, 2.0f, parentItem.top);
        }
        return new PointDetail(x, y);
    }

    /**
     * Only width and height are read in this class.
     */
    public static class Extent {
        public float height;
        public float stride;
        public float width;
    }
}
