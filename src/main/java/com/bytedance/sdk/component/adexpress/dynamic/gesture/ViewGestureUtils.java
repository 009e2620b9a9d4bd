/*
 * Reads gesture markers stored on Views under fixed tag keys and judges them. isTagVisible and
 * isSwipeGesture read a Pair of gesture-type string and long threshold under key 2097610707, and
 * isSkipTagged reads an Integer under key 2097610708. getTemplateType maps an AdInfoWrapper's
 * subtitle and render name to 0 through 3. The View methods catch exceptions, so a null view or a
 * tag of the wrong type gives false instead of an error.
 */
package com.bytedance.sdk.component.adexpress.dynamic.gesture;

import protect.strings.decode.support.core.Decoder;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdInfoWrapper;

/**
 * View级别的手势判断工具类
 * 用于判断View上是否有指定手势，以及判断手势是否生效
 */
public class ViewGestureUtils {

    /**
     * 判断View上的手势标记是否为空：类型为空或等于特定值，且阈值不大于0
     * @param view 需要判断的View
     * @return true表示满足上述条件，false表示不满足或没有标记
     */
    public static boolean isTagVisible(View view) {
        if (view == null) {
            return false;
        }
        try {
            // A tag that is not a Pair of String and Long fails in the cast or field access, lands
            // in the catch, and yields false.
            Pair<String, Long> gestureItem = (Pair<String, Long> ) view.getTag(2097610707);
            if (gestureItem == null) {
                return false;
            }
            boolean noType = TextUtils.isEmpty(gestureItem.first) ||
                    TextUtils.equals( Decoder.decode(new byte[]{}, 9), gestureItem.first);
            // Unboxing a null second value throws, which is caught and gives false.
            boolean noThreshold = gestureItem.second <= 0;
            // Both conditions must hold. For example, ("", 0) gives true while ("", 5) gives
            // false, because a positive threshold fails the second test.
            return noType && noThreshold;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据渲染名称与副标题获取模板类型
     * @param adInfoWrapper 广告信息包装器
     * @return 模板类型1、2、3，不匹配时为0
     */
    public static int getTemplateType(AdInfoWrapper adInfoWrapper) {
        if (adInfoWrapper == null) {
            return 0;
        }
        
        String renderName = adInfoWrapper.getRenderName();
        String subtitle = adInfoWrapper.getSubtitle();
        // Both strings are required; if either is empty, the result is 0 before any comparison.
        if (TextUtils.isEmpty(subtitle) ||TextUtils.isEmpty(renderName)) {
            return 0;
        }
        // Only one subtitle value can lead to a nonzero type. Render names are tested in the order
        // 2, 3, 1, and a name matching none falls through to 0.
        if (subtitle.equals(Decoder.decode(new byte[]{}, 201))) {
            if (renderName.equals(Decoder.decode(new byte[]{}, 140))) {
                return 2;
            }
            if (renderName.equals(StringDecoder.decode(new byte[]{}, 4))) {
                return 3;
            }
            if (renderName.equals(StringDecoder.decode(new byte[]{}, 26))) {
             return  1;
            }
        }
        return 0;
    }

    /**
     * 判断View是否被标记过让手势失效
     * @param view 需要判断的View
     * @return true表示被标记过，false表示没有被标记
     */
    public static boolean isSkipTagged(View view) {
        if (view == null) {
            return false;
        }
        
        try {
            Object tag = view.getTag(2097610708);
            if (tag == null) {
                return false;
            }
            // 检查标签值是否为1
            return (Integer) tag == 1;
        } catch (Exception e) {
            // 忽略异常，确保方法不抛出异常
        }
        // Reached when the tag is not an Integer, since the cast failure is caught.
        return false;
    }

    /**
     * 判断View上是否有指定手势，并判断手势是否生效
     * @param view 需要判断的View
     * @param startX 手势开始X坐标
     * @param startY 手势开始Y坐标
     * @param endX 手势结束X坐标
     * @param endY 手势结束Y坐标
     * @return true表示有指定手势且手势生效，false表示没有或手势未生效
     */
    public static boolean isSwipeGesture(View view, float startX, float startY, float endX, float endY) {
        if (view == null) {
            return false;
        }
        try {
            Pair<String, Long> gestureItem = (Pair<String, Long>) view.getTag(2097610707);
            // A missing pair, empty type or non-positive threshold is rejected up front, so every
            // branch below works with a threshold of at least 1.
            if (gestureItem == null || TextUtils.isEmpty(gestureItem.first) || gestureItem.second <= 0) {
                return false;
            }
            String value = gestureItem.first;
            long threshold = gestureItem.second;
            // 根据手势类型判断滑动方向和距离是否符合
            if (value.equals(Decoder.decode(new byte[]{}, 41))) {
                // 按两点间直线距离判断，不限制方向
                float distance = (float) Math.sqrt(Math.pow(startX - endX, 2) + Math.pow(startY - endY, 2));
                // For example, start (0,0) and end (30,40) give a distance of 50, which passes a
                // threshold of 50 but not 51.
                return distance >= threshold;
                
            } else if (value.equals(StringDecoder.decode(new byte[]{}, 179))) {
                float deltaY = startY - endY;
                // Android Y grows downward, so a negative deltaY means the touch moved down. For
                // example, 100 to 250 gives -150, which passes a threshold of 150.
                return deltaY < 0 && Math.abs(deltaY) >= threshold;
                
            } else if (value.equals(Decoder.decode(new byte[]{}, 186))) {
                float deltaX = startX - endX;
                // A positive deltaX means the touch moved left. For example, 300 to 100 gives 200.
                return deltaX > 0 && Math.abs(deltaX) >= threshold;
            } else if (value.equals(Decoder.decode(new byte[]{}, 114))) {
                float deltaX = startX - endX;
                // A negative deltaX means the touch moved right, by at least the threshold.
                return deltaX < 0 && Math.abs(deltaX) >= threshold;
                
            } else if (value.equals(StringDecoder.decode(new byte[]{}, 139))) {
                float deltaY = startY - endY;
                // A positive deltaY means the touch moved up the screen, by at least the
                // threshold.
                return deltaY > 0 && Math.abs(deltaY) >= threshold;
            }
        } catch (Exception e) {
            // 忽略异常，确保方法不抛出异常
        }
        // Reached for an unrecognised type string or after a caught exception.
        return false;
    }
}
