/*
 * Builds a card view in code: a white vertical LinearLayout holding a 44dp title bar and a 77dp
 * action bar that starts hidden. The title bar holds a back icon, a close icon placed right after
 * it, a centered single-line title and an end-aligned tag. The action bar stacks a 1dp divider,
 * two small text lines, and a row with two centered labels split by a short line. Each view gets a
 * fixed id so it can be found with findViewById, and no title text is set here.
 */
package com.bytedance.sdk.openadsdk.res.layout.button;

import runtime.support.text.codec.Decoder;
import runtime.support.view.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shield.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.res.BackIconDrawable;
import com.bytedance.sdk.openadsdk.res.CloseIconDrawable;
import com.bytedance.sdk.openadsdk.res.layout.ViewFactory;

public class SplashCardViewBuilder implements ViewFactory {

    @Override
    public View createView(Context context) {

        // Full width, with height wrapping its children: 44dp for the title bar alone, about 121dp
        // once the action bar is shown.
        LinearLayout llRoot = CommonUtils.createLinearLayoutWithId(context, 2114387608);
        LinearLayout.LayoutParams llRootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        llRoot.setLayoutParams(llRootParams);
        llRoot.setBackgroundColor(Color.WHITE);
        llRoot.setOrientation(LinearLayout.VERTICAL);

        // 标题栏
        RelativeLayout rlTitleBar = CommonUtils.createRelativeLayoutWithId(context, 2114387607);
        // Fixed 44dp height; the icons and the title are centered vertically inside it.
        RelativeLayout.LayoutParams rlTitleBarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 44f)
        );
        rlTitleBar.setLayoutParams(rlTitleBarParams);

        // 返回按钮
        ImageView ivBack = new ImageView(context);
        ivBack.setId(2114387711);
        // CENTER_VERTICAL is the only rule, so the back icon sits at the bar's start edge; 5dp
        // margin plus 5dp padding leaves 10dp between the drawable and the bar edge.
        RelativeLayout.LayoutParams ivBackParams = CommonUtils.createRelativeParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
        ivBackParams.setMargins(
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f)
        );


        ivBack.setLayoutParams(ivBackParams);
        // Clickable and focusable, so the icon receives taps and its pressed state can show.
        ivBack.setClickable(true);
        ivBack.setFocusable(true);
        ivBack.setPadding(
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f));
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, which would
        // abort the whole build; this color is reused for the pressed state of both icons.
        int color = Color.parseColor(Decoder.decode(new byte[]{}, 209));
        BackIconDrawable pressed = new BackIconDrawable(48);
        pressed.setColor(color);
        // One radius in pixels, shared by all four icon drawables.
        float radius = ScreenUtils2.dpToPx(context, 2f);
        pressed.setRadius(radius);

        // Second color, used for the default unpressed state of both icons.
        int colorTransparent = Color.parseColor(StringDecoder.decode(new byte[]{}, 110));
        BackIconDrawable uncheck = new BackIconDrawable(48);
        uncheck.setColor(colorTransparent);
        uncheck.setRadius(radius);

        // Pressed must be added before the empty state set, because StateListDrawable picks the
        // first set that matches and an empty set matches every state; reversing the order would
        // hide the pressed look.
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_pressed}, pressed);
        res.addState(new int[]{}, uncheck);
        ivBack.setImageDrawable(res);
        rlTitleBar.addView(ivBack);


        // 关闭按钮
        ImageView ivClose = new ImageView(context);
        ivClose.setId(2114387710);
        RelativeLayout.LayoutParams ivCloseParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivCloseParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF points at the back icon's id, so the close icon sits just after it; changing
        // 2114387711 on the back icon breaks this placement.
        ivCloseParams.addRule(RelativeLayout.END_OF, 2114387711);

        ivClose.setLayoutParams(ivCloseParams);
        ivClose.setClickable(true);
        ivClose.setFocusable(true);
        ivClose.setPadding(
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f),
                ScreenUtils2.dpToPx(context, 5f));
        CloseIconDrawable closePressed = new CloseIconDrawable(48);
        closePressed.setColor(color);
        closePressed.setRadius(radius);

        CloseIconDrawable closeUncheck = new CloseIconDrawable(48);
        closeUncheck.setColor(colorTransparent);
        closeUncheck.setRadius(radius);

        // Same order rule as the back icon: pressed first, empty set last.
        StateListDrawable closeRes = new StateListDrawable();
        closeRes.addState(new int[]{android.R.attr.state_pressed}, closePressed);
        closeRes.addState(new int[]{}, closeUncheck);
        ivClose.setImageDrawable(closeRes);
        rlTitleBar.addView(ivClose);

        // 标题内容
        TextView tvTitle = new TextView(context);
        tvTitle.setId(2114387952);
        // 200dp wide with 25dp padding on each side, so the text gets 150dp; the equal 25dp
        // margins keep it centered.
        RelativeLayout.LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dpToPx(context, 200f), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTitleParams.setMargins(ScreenUtils2.dpToPx(context, 25f), 0, ScreenUtils2.dpToPx(context, 25f), 0);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(
                ScreenUtils2.dpToPx(context, 25f),
                0,
                ScreenUtils2.dpToPx(context, 25f),
                0
        );
        // No text is set here; one line only, with MARQUEE ellipsize when it overflows.
        tvTitle.setSingleLine(true);
        rlTitleBar.addView(tvTitle);

        // 标签
        TextView tvTag = new TextView(context);
        tvTag.setId(2114387633);
        RelativeLayout.LayoutParams tvTagParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END follows right-to-left layouts, while RIGHT applies where start/end rules are not
        // resolved; both put the tag at the far edge, 15dp in.
        tvTagParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        tvTagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvTagParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTagParams.setMargins(0, 0, ScreenUtils2.dpToPx(context, 15f), 0);
        tvTag.setLayoutParams(tvTagParams);
        tvTag.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTag.setGravity(Gravity.END);
        tvTag.setSingleLine(true);
        // The label comes from ColorHelper.getString with a decoded key rather than a literal.
        tvTag.setText(ColorHelper.getString(context, Decoder.decode(new byte[]{}, 103)));
        tvTag.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 217)));
        rlTitleBar.addView(tvTag);
        // Added before the action bar, so the title bar stays on top in the vertical root.
        llRoot.addView(rlTitleBar);


        // 底部操作栏
        LinearLayout llAction = CommonUtils.createLinearLayoutWithId(context, 2114387682);
        // Fixed 77dp tall; the vertical children below must fit inside that height.
        LinearLayout.LayoutParams llActionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(context, 77f));
        llAction.setLayoutParams(llActionParams);
        llAction.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 122)));
        llAction.setOrientation(LinearLayout.VERTICAL);
        // GONE takes no space, so the root stays 44dp tall until this bar is made visible.
        llAction.setVisibility(View.GONE);


        // 分割线
        ImageView ivActionLine = new ImageView(context);
        ivActionLine.setId(2114387606);
        // 1dp divider along the top of the action bar.
        LinearLayout.LayoutParams ivActionLineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(context, 1f));
        ivActionLine.setLayoutParams(ivActionLineParams);
        ivActionLine.setBackgroundColor(Color.parseColor(Decoder.decode(new byte[]{}, 227)));
        llAction.addView(ivActionLine);

        TextView tvTitleL2 = new TextView(context);
        tvTitleL2.setId(2114387616);
        // Fixed 15dp height for a 10sp single line; END ellipsis cuts long text with a trailing
        // ellipsis.
        LinearLayout.LayoutParams tvTitleL2Params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(context, 15f));
        // 8dp top gap under the divider and 16dp side insets.
        tvTitleL2Params.setMargins(ScreenUtils2.dpToPx(context, 16f), ScreenUtils2.dpToPx(context, 8f), ScreenUtils2.dpToPx(context, 16f), 0);
        tvTitleL2.setLayoutParams(tvTitleL2Params);
        tvTitleL2.setEllipsize(TextUtils.TruncateAt.END);
        tvTitleL2.setSingleLine(true);
        tvTitleL2.setTextColor(Color.parseColor(Decoder.decode(new byte[]{}, 156)));
        tvTitleL2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        llAction.addView(tvTitleL2);

        // Same 15dp, 10sp single-line format as the line above, with a 7dp top gap.
        TextView tvSource = CommonUtils.createTextViewWithId(context, 2114387707);
        LinearLayout.LayoutParams tvSourceParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(context, 15f));
        tvSourceParams.setMargins(ScreenUtils2.dpToPx(context, 16f), ScreenUtils2.dpToPx(context, 7f), ScreenUtils2.dpToPx(context, 16f), 0);
        tvSource.setLayoutParams(tvSourceParams);
        tvSource.setEllipsize(TextUtils.TruncateAt.END);
        tvSource.setSingleLine(true);
        tvSource.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 192)));
        tvSource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        llAction.addView(tvSource);

        RelativeLayout rlImportantInfo = CommonUtils.createRelativeLayoutWithId(context, 2114387605);
        // MATCH_PARENT height in the vertical bar takes what is left after the earlier children:
        // 77 - (1 + 8 + 15 + 7 + 15) = 31dp.
        LinearLayout.LayoutParams llImportantInfoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llActionParams.setMargins(
                0, ScreenUtils2.dpToPx(context, 8f), 0, 0);
        rlImportantInfo.setLayoutParams(llImportantInfoParams);
        rlImportantInfo.setBackgroundColor(Color.parseColor(Decoder.decode(new byte[]{}, 204)));


        // left text
        TextView tvLeftText = new TextView(context);
        tvLeftText.setId(2114387604);
        // 70dp wide and inset 64dp from the start edge; the top and bottom rules stretch it to the
        // row's full height, so CENTER gravity centers the text both ways.
        RelativeLayout.LayoutParams tvLeftTextParams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dpToPx(context, 70f), ViewGroup.LayoutParams.MATCH_PARENT);
        tvLeftTextParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        tvLeftTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvLeftTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tvLeftTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvLeftTextParams.setMargins(ScreenUtils2.dpToPx(context, 64f), 0, 0, 0);
        tvLeftText.setLayoutParams(tvLeftTextParams);
        tvLeftText.setGravity(Gravity.CENTER);
        tvLeftText.setText(Decoder.decode(new byte[]{}, 250));
        tvLeftText.setTextColor(Color.parseColor(Decoder.decode(new byte[]{}, 204)));
        tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        rlImportantInfo.addView(tvLeftText);

        ImageView ivLinePoint = CommonUtils.createImageViewWithId(context, 2114387603);
        // A 0.5dp by 9dp line centered in the row, between the two labels.
        RelativeLayout.LayoutParams ivLinePointParams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dpToPx(context, 0.5f), ScreenUtils2.dpToPx(context, 9f));
        ivLinePointParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivLinePoint.setLayoutParams(ivLinePointParams);
        ivLinePoint.setBackgroundColor(Color.parseColor(Decoder.decode(new byte[]{}, 126)));
        rlImportantInfo.addView(ivLinePoint);

        // right text
        TextView tvRightText = new TextView(context);
        tvRightText.setId(2114387706);
        // Mirror of the left label: 70dp wide, inset 64dp from the end edge.
        RelativeLayout.LayoutParams tvRightTextParams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dpToPx(context, 70f), ViewGroup.LayoutParams.MATCH_PARENT);
        tvRightTextParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        tvRightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvRightTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tvRightTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvRightTextParams.setMargins(0, 0, ScreenUtils2.dpToPx(context, 64f), 0);
        tvRightText.setLayoutParams(tvRightTextParams);
        tvRightText.setGravity(Gravity.CENTER);
        tvRightText.setText(StringDecoder.decode(new byte[]{}, 250));
        tvRightText.setTextColor(Color.parseColor(Decoder.decode(new byte[]{}, 247)));
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        rlImportantInfo.addView(tvRightText);


        // The row is added last, so it fills the space under the two text lines.
        llAction.addView(rlImportantInfo);
        llRoot.addView(llAction);
        // Each call builds a fresh tree; the root is returned without a parent for the caller to
        // attach.
        return llRoot;
    }
}
