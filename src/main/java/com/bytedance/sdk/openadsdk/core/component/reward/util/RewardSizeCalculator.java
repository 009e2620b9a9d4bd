/*
 * Works out the usable screen edges in dp for an orientation and turns them into symmetric
 * padding. getEdgeSizes orders the real screen height and width by orientation and subtracts the
 * status bar in some cases. getPadding takes those edges and derives equal left/right and
 * top/bottom insets from widthRatio and edgeConstraint.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import textguard.runtime.bytes.codec.impl.Decoder;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;

public final class RewardSizeCalculator {

    /**
     * @return edges: [horizontal extent, vertical extent], reduced by the status bar where it applies
     */
    public static float[] getEdgeSizes(Context context, float edgeConstraint, int orientation) {
        float[] ret = new float[2];
        float height = ScreenUtils2.pxToDp(context, ScreenUtils2.getRealScreenHeight(context));
        float width = ScreenUtils2.pxToDp(context, ScreenUtils2.getRealScreenWidth(context));
        float edge0;
        float edge1;
        // For a 400x800 dp screen, landscape gives [800, 400] and portrait gives [400, 800], so
        // index 0 is always the horizontal extent.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            edge0 = Math.max(height, width);
            edge1 = Math.min(height, width);
        } else {
            edge0 = Math.min(height, width);
            edge1 = Math.max(height, width);
        }


        int statusBarHeight = ScreenUtils2.pxToDp(context, ScreenUtils2.getStatusBarHeight(context));
        // The status bar is taken off the horizontal edge in landscape, twice over when the app
        // name equals the decoded value, and off the vertical edge in portrait.
        if (ScreenUtils2.isNotchPossible() || edgeConstraint != 100.0F) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                edge0 = edge0 - (Decoder.decode(new byte[]{}, 0).equals(AppInfoProvider.getAppName()) ? 2 * statusBarHeight : statusBarHeight);
            } else {
                edge1 = edge1 - statusBarHeight;
            }
        }
        ret[0] = edge0;
        ret[1] = edge1;
        return ret;
    }

    /**
     * @param widthRatio share of the shorter edge used as padding on that axis
     * @param orientation landscape or vertical
     * @return padding: [left, top, right, bottom]
     */
    public static int[] getPadding(Context context, float edgeConstraint, float widthRatio, int orientation) {
        float[] edges = getEdgeSizes(context, edgeConstraint, orientation);

        // edges[0] is the horizontal and edges[1] the vertical extent, so in portrait maxEdge
        // actually holds the shorter edge.
        float maxEdge = edges[0];
        float minEdge = edges[1];

        int[] ret = new int[4];
        // The inset base is the shorter edge times widthRatio, e.g. 400 × 0.1 = 40.
        int width = (int) (Math.min(maxEdge, minEdge) * widthRatio);
        int height;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = width;
            // Landscape trace with edges [800, 400], ratio 0.1 and constraint 1: height 40, width
            // (800 − (400 − 80) × 1) / 2 = 240, clamped at 0.
            width = (int) Math.max((maxEdge-(minEdge-height-height)*edgeConstraint)/2, 0);
        } else {
            // Portrait trace with edges [400, 800], ratio 0.1 and constraint 2: width 40, height
            // (400 − (800 − 80) / 2) / 2 = 20, never below 0.
            height = (int) Math.max((minEdge-(maxEdge-width-width)/edgeConstraint)/2, 0);
        }

        ret[0] = width; ret[1] = height;
        ret[2] = width; ret[3] = height;
        return ret;
    }

}
