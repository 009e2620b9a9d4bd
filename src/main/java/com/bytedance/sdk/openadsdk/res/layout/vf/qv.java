/*
 * Builds a view tree in code and returns its root: a header bar of fixed height, and below it a
 * panel of fixed height that starts hidden. The only method, s(Context), creates each view, gives
 * it an ID, layout params and a look, and adds it to its parent, so each view is finished before
 * the addView call that attaches it. The header holds two pressable image buttons at its start, a
 * centred icon-and-title group and a single-line text at its end. The panel holds a thin divider,
 * two small text rows and a bottom strip with two labels on either side of a small separator.
 * Nothing is kept between calls, so each call returns a new tree that is not yet attached to any
 * window.
 */
package com.bytedance.sdk.openadsdk.res.layout.vf;

import ad.text.format.TextHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.crypt.decode.StringDecoder;
import com.bytedance.sdk.component.utils.tt;
import com.bytedance.sdk.openadsdk.core.device.sf;
import com.bytedance.sdk.openadsdk.res.layout.vf_2;
import ad.text.codec.strings.runtime.Decoder;

/**
 * It has no fields, so one instance can build any number of trees, and calls do not affect each
 * other.
 */
public class qv implements vf_2 {
    @Override
    public View s(Context context) {
        LinearLayout temp = TextHelper.createLinearLayoutWithId(context, 2114387608);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The root spans its parent's width, and its
        // height fits the header plus the panel whenever the panel is shown.
        temp.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // As a color, -1 is opaque white (0xFFFFFFFF).
        temp.setBackgroundColor(-1);
        temp.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout temp2 = TextHelper.createRelativeLayoutWithId(context, 2114387607);
        temp2.setLayoutParams(new RelativeLayout.LayoutParams(-1, sf.m(context, 44.0f)));

        ImageView temp3 = new ImageView(context);
        temp3.setId(2114387711);
        // CENTER_VERTICAL keeps the button in the middle of the fixed-height bar. With no
        // horizontal rule, it sits at the bar's start.
        RelativeLayout.LayoutParams temp3_params = TextHelper.createRelativeParams(-2, -2, RelativeLayout.CENTER_VERTICAL);
        temp3_params.setMargins(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        temp3.setLayoutParams(temp3_params);

        // Clickable and focusable let the view take the pressed state on touch, and that state
        // chooses which drawable the state list below shows. No click listener is set in this
        // method.
        temp3.setClickable(true);
        temp3.setFocusable(true);
        temp3.setPadding(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        // Both colors are parsed from decoded strings. If either is not a format Color.parseColor
        // accepts, it throws IllegalArgumentException and no tree is returned.
        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, 124));
        com.bytedance.sdk.openadsdk.res.vf roundRectDrawable = new com.bytedance.sdk.openadsdk.res.vf(48);
        roundRectDrawable.vf(color);
        float radius = (float) sf.m(context, 2.0f);
        roundRectDrawable.vf(radius);
        int color2 = Color.parseColor(StringDecoder.decode(new byte[]{}, 25));
        com.bytedance.sdk.openadsdk.res.vf roundRectDrawable2 = new com.bytedance.sdk.openadsdk.res.vf(48);
        roundRectDrawable2.vf(color2);
        roundRectDrawable2.vf(radius);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must be added before the empty state set. StateListDrawable uses the
        // first entry that matches, and new int[0] matches every state, so in the reverse order
        // the pressed look would never appear.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, roundRectDrawable);
        stateListDrawable.addState(new int[0], roundRectDrawable2);
        temp3.setImageDrawable(stateListDrawable);
        temp2.addView(temp3);

        ImageView temp4 = new ImageView(context);
        temp4.setId(2114387710);
        RelativeLayout.LayoutParams temp4_params = new RelativeLayout.LayoutParams(-2, -2);
        temp4_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF finds the first button by the ID 2114387711 set on temp3 above. If one ID changes
        // without the other, RelativeLayout finds no such sibling, ignores the rule and puts this
        // button at the bar's start, on top of the first one.
        temp4_params.addRule(RelativeLayout.END_OF, 2114387711);
        temp4.setLayoutParams(temp4_params);

        temp4.setClickable(true);
        temp4.setFocusable(true);
        temp4.setPadding(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        // New drawable objects are made rather than reusing the first button's. A Drawable keeps
        // one set of bounds and state and serves a single view. The color pair and the radius are
        // shared.
        com.bytedance.sdk.openadsdk.res.m roundRectBackground = new com.bytedance.sdk.openadsdk.res.m(48);
        roundRectBackground.vf(color);
        roundRectBackground.vf(radius);
        com.bytedance.sdk.openadsdk.res.m roundRectBackground2 = new com.bytedance.sdk.openadsdk.res.m(48);
        roundRectBackground2.vf(color2);
        roundRectBackground2.vf(radius);
        StateListDrawable stateListDrawable2 = new StateListDrawable();
        stateListDrawable2.addState(new int[]{android.R.attr.state_pressed}, roundRectBackground);
        stateListDrawable2.addState(new int[0], roundRectBackground2);
        temp4.setImageDrawable(stateListDrawable2);
        temp2.addView(temp4);

        RelativeLayout temp5 = new RelativeLayout(context);
        temp5.setId(2114387602);
        RelativeLayout.LayoutParams temp5_params = new RelativeLayout.LayoutParams(-2, -1);
        // This box is centred on the whole bar, not on the space left between the buttons and the
        // end text. Its width wraps its content, and its height fills the bar.
        temp5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp5.setLayoutParams(temp5_params);
        // 17 is Gravity.CENTER, so the icon-and-title row sits in the middle of this box.
        temp5.setGravity(17);

        LinearLayout temp6 = new LinearLayout(context);
        temp6.setId(2114387601);
        RelativeLayout.LayoutParams temp6_params = TextHelper.createRelativeParams(-2, -1, RelativeLayout.CENTER_IN_PARENT);
        temp6_params.setMargins(sf.m(context, 25.0f), 0, sf.m(context, 25.0f), 0);
        temp6.setLayoutParams(temp6_params);
        // The row is horizontal and its children are centred vertically, so the icon and the title
        // line up on one axis. The 25 side margins keep a gap around them.
        temp6.setGravity(Gravity.CENTER_VERTICAL);
        temp6.setOrientation(LinearLayout.HORIZONTAL);

        ImageView temp7 = new ImageView(context);
        temp7.setId(2114387849);
        // The icon has a fixed size of 17 by 17, passed through sf.m. Its end margin of 6 spaces
        // it from the title that follows.
        LinearLayout.LayoutParams temp7_params = new LinearLayout.LayoutParams(sf.m(context, 17.0f), sf.m(context, 17.0f));
        temp7_params.setMargins(0, 0, sf.m(context, 6.0f), 0);
        temp7.setLayoutParams(temp7_params);
        String imageDecode = Decoder.decode(new byte[]{}, 73);
        // temp7 is passed into this chain before it is added to the row. Its size on screen stays
        // fixed by temp7_params, whatever is placed in it.
        com.bytedance.sdk.openadsdk.v.s.vf(com.bytedance.sdk.openadsdk.core.ei.m.vf(imageDecode)).vf(temp7);
        temp6.addView(temp7);

        TextView temp8 = new TextView(context);
        temp8.setId(2114387952);
        temp8.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        temp8.setGravity(17);
        // The title is single line with no ellipsize set, so a long title is clipped at the edge
        // of the group instead of wrapping onto a second line.
        temp8.setSingleLine(true);
        temp8.setText(StringDecoder.decode(new byte[]{}, 123));
        // -16777216 is opaque black (0xFF000000). Unit 2 in setTextSize is COMPLEX_UNIT_SP, so the
        // size of 17 follows the user's font scale.
        temp8.setTextColor(-16777216);
        temp8.setTextSize(2, 17.0f);
        temp8.setTypeface(Typeface.DEFAULT_BOLD);
        temp6.addView(temp8);
        temp5.addView(temp6);
        temp2.addView(temp5);

        TextView temp9 = new TextView(context);
        temp9.setId(2114387633);
        RelativeLayout.LayoutParams temp9_params = new RelativeLayout.LayoutParams(-2, -2);
        // Both END and RIGHT are set. RIGHT places the view where the relative END rule is not
        // resolved, and END follows right-to-left layout direction where it is supported.
        temp9_params.addRule(RelativeLayout.ALIGN_PARENT_END);
        temp9_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        temp9_params.addRule(RelativeLayout.CENTER_VERTICAL);
        temp9_params.setMargins(0, 0, sf.m(context, 15.0f), 0);
        temp9.setLayoutParams(temp9_params);
        
        // MARQUEE only works with single-line text, and the text only scrolls while the view is
        // selected. 8388613 is Gravity.END, which puts the text at the end of its box.
        temp9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        temp9.setGravity(8388613);
        temp9.setSingleLine(true);
        
        String textKey = StringDecoder.decode(new byte[]{}, 222);
        temp9.setText(tt.vf(context, textKey));
        String colorText = StringDecoder.decode(new byte[]{}, 153);
        temp9.setTextColor(Color.parseColor(colorText));
        temp2.addView(temp9);
        temp.addView(temp2);

        LinearLayout temp10 = TextHelper.createLinearLayoutWithId(context, 2114387682);
        // The panel has a fixed total height. The divider and the two 15-high rows with their top
        // margins come first, and the bottom strip takes what is left.
        LinearLayout.LayoutParams temp10_params = new LinearLayout.LayoutParams(-1, sf.m(context, 77.0f));
        temp10.setLayoutParams(temp10_params);
        String colorText2 = Decoder.decode(new byte[]{}, 215);
        temp10.setBackgroundColor(Color.parseColor(colorText2));
        temp10.setOrientation(LinearLayout.VERTICAL);
        // GONE takes no space, unlike INVISIBLE, so the root is only as tall as the header until
        // the panel is made visible.
        temp10.setVisibility(View.GONE);

        ImageView temp11 = new ImageView(context);
        temp11.setId(2114387606);
        // This is a full-width image 1 high with no image set. Only its background color shows, so
        // it draws a line.
        LinearLayout.LayoutParams temp11_params = new LinearLayout.LayoutParams(-1, sf.m(context, 1.0f));
        temp11.setLayoutParams(temp11_params);
        String colorText3 = StringDecoder.decode(new byte[]{}, 246);
        temp11.setBackgroundColor(Color.parseColor(colorText3));
        temp10.addView(temp11);

        TextView temp12 = new TextView(context);
        temp12.setId(2114387616);
        // The row has a fixed height of 15 and an END ellipsize. Long text is cut with an ellipsis
        // on one line, and the panel does not grow.
        LinearLayout.LayoutParams temp12_params = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0f));
        temp12_params.setMargins(sf.m(context, 16.0f), sf.m(context, 8.0f), sf.m(context, 16.0f), 0);
        temp12.setLayoutParams(temp12_params);
        temp12.setEllipsize(TextUtils.TruncateAt.END);
        temp12.setSingleLine(true);
        String colorText4 = Decoder.decode(new byte[]{}, 85);
        temp12.setTextColor(Color.parseColor(colorText4));
        temp12.setTextSize(2, 10.0f);
        temp10.addView(temp12);

        TextView temp13 = TextHelper.createTextViewWithId(context, 2114387707);
        LinearLayout.LayoutParams temp13_params = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0f));
        temp13_params.setMargins(sf.m(context, 16.0f), sf.m(context, 7.0f), sf.m(context, 16.0f), 0);
        temp13.setLayoutParams(temp13_params);
        temp13.setEllipsize(TextUtils.TruncateAt.END);
        temp13.setSingleLine(true);
        String colorText5 = StringDecoder.decode(new byte[]{}, 98);
        temp13.setTextColor(Color.parseColor(colorText5));
        temp13.setTextSize(2, 10.0f);
        temp10.addView(temp13);

        RelativeLayout temp14 = TextHelper.createRelativeLayoutWithId(context, 2114387605);
        // A MATCH_PARENT height in a vertical LinearLayout gives the strip the height left in the
        // panel after the views above it.
        LinearLayout.LayoutParams temp14_params = new LinearLayout.LayoutParams(-1, -1);
        // The top margin is set on the outer panel's params
        temp10_params.setMargins(0, sf.m(context, 8.0f), 0, 0);
        temp14.setLayoutParams(temp14_params);
        String colorText6 = StringDecoder.decode(new byte[]{}, 72);
        temp14.setBackgroundColor(Color.parseColor(colorText6));

        TextView temp15 = new TextView(context);
        temp15.setId(2114387604);
        RelativeLayout.LayoutParams temp15_params = new RelativeLayout.LayoutParams(sf.m(context, 70.0f), -1);
        // START and LEFT are set together for the same reason as END and RIGHT in the header. TOP
        // plus BOTTOM stretch the label over the full height of the strip.
        temp15_params.addRule(RelativeLayout.ALIGN_PARENT_START);
        temp15_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        temp15_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        temp15_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The label is 70 wide with a 64 left margin. Gravity 17 centres its text inside that box.
        temp15_params.setMargins(sf.m(context, 64.0f), 0, 0, 0);
        temp15.setLayoutParams(temp15_params);
        temp15.setGravity(17);
        String textDecode = Decoder.decode(new byte[]{}, 69);
        temp15.setText(textDecode);
        String colorText7 = Decoder.decode(new byte[]{}, 43);
        temp15.setTextColor(Color.parseColor(colorText7));
        temp15.setTextSize(2, 12.0f);
        temp14.addView(temp15);

        ImageView temp16 = TextHelper.createImageViewWithId(context, 2114387603);
        // The view is 0.5 wide and 9 high, passed through sf.m, and centred in the strip. Because
        // it is narrower than it is tall, its background draws a short vertical line between the
        // two labels.
        RelativeLayout.LayoutParams temp16_params = new RelativeLayout.LayoutParams(sf.m(context, 0.5f), sf.m(context, 9.0f));
        temp16_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp16.setLayoutParams(temp16_params);
        String colorText8 = StringDecoder.decode(new byte[]{}, 9);
        temp16.setBackgroundColor(Color.parseColor(colorText8));
        temp14.addView(temp16);

        TextView temp17 = new TextView(context);
        temp17.setId(2114387706);
        // This label mirrors temp15: the same size, but anchored at the end with a 64 right
        // margin, so the two labels sit evenly on either side of the centred separator.
        RelativeLayout.LayoutParams temp17_params = new RelativeLayout.LayoutParams(sf.m(context, 70.0f), -1);
        temp17_params.addRule(RelativeLayout.ALIGN_PARENT_END);
        temp17_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        temp17_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        temp17_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        temp17_params.setMargins(0, 0, sf.m(context, 64.0f), 0);
        temp17.setLayoutParams(temp17_params);
        temp17.setGravity(17);
        String textDecode2 = Decoder.decode(new byte[]{}, 138);
        temp17.setText(textDecode2);
        String colorText9 = Decoder.decode(new byte[]{}, 145);
        temp17.setTextColor(Color.parseColor(colorText9));
        temp17.setTextSize(2, 12.0f);
        temp14.addView(temp17);
        temp10.addView(temp14);
        // The panel is added after the header, so the vertical root stacks it below the header.
        temp.addView(temp10);
        return temp;
    }
}
