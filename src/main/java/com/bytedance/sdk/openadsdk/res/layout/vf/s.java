/*
 * Builds a view tree in code and returns its root: a header bar of fixed height, and below it a
 * panel of fixed height that starts hidden. The only method, s(Context), creates each view, gives
 * it an ID, layout params and a look, and adds it to its parent, so each view is finished before
 * the addView call that attaches it. The header holds two pressable image buttons, a centred title
 * TextView with no text set here, and a single-line text at its end. The panel holds a divider,
 * two small text rows and a bottom strip with two labels on either side of a separator. The view
 * IDs are the ones qv uses for the same roles, but in this tree the title sits directly in the
 * header, with no icon group around it.
 */
package com.bytedance.sdk.openadsdk.res.layout.vf;

import ad.text.format.TextHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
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
 * It has no fields, so each call builds a new tree that is not yet attached to any window, and
 * calls do not affect each other.
 */
public class s implements vf_2 {
    /**
     * If any decoded color string is not accepted by Color.parseColor, an IllegalArgumentException
     * escapes and no tree is returned.
     */
    @Override
    public View s(Context context) {
        LinearLayout temp = TextHelper.createLinearLayoutWithId(context, 2114387608);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The root spans its parent's width and is as
        // tall as its visible children.
        temp.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        temp.setBackgroundColor(-1);
        temp.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout temp2 = TextHelper.createRelativeLayoutWithId(context, 2114387607);
        temp2.setLayoutParams(new RelativeLayout.LayoutParams(-1, sf.m(context, 44.0f)));

        ImageView temp3 = new ImageView(context);
        temp3.setId(2114387711);
        // The button is centred vertically in the fixed-height bar. With no horizontal rule, it
        // sits at the bar's start.
        RelativeLayout.LayoutParams temp3_params = TextHelper.createRelativeParams(-2, -2, RelativeLayout.CENTER_VERTICAL);
        temp3_params.setMargins(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        temp3.setLayoutParams(temp3_params);
        // Being clickable lets the view take the pressed state on touch, and that state chooses
        // which drawable the state list shows.
        temp3.setClickable(true);
        temp3.setFocusable(true);
        temp3.setPadding(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        int color = Color.parseColor(Decoder.decode(new byte[]{}, 203));
        com.bytedance.sdk.openadsdk.res.vf roundRectDrawable = new com.bytedance.sdk.openadsdk.res.vf(48);
        roundRectDrawable.vf(color);
        float radius = (float) sf.m(context, 2.0f);
        roundRectDrawable.vf(radius);
        String colorText = StringDecoder.decode(new byte[]{}, 107);
        int color2 = Color.parseColor(colorText);
        com.bytedance.sdk.openadsdk.res.vf roundRectDrawable2 = new com.bytedance.sdk.openadsdk.res.vf(48);
        roundRectDrawable2.vf(color2);
        roundRectDrawable2.vf(radius);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry has to come first. StateListDrawable uses the first entry that
        // matches, and the empty set added next matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, roundRectDrawable);
        stateListDrawable.addState(new int[0], roundRectDrawable2);
        temp3.setImageDrawable(stateListDrawable);
        temp2.addView(temp3);

        ImageView temp4 = new ImageView(context);
        temp4.setId(2114387710);
        RelativeLayout.LayoutParams temp4_params = new RelativeLayout.LayoutParams(-2, -2);
        temp4_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // This rule depends on temp3 keeping the ID 2114387711. If no sibling has that ID, the
        // rule is ignored and this button falls to the bar's start.
        temp4_params.addRule(RelativeLayout.END_OF, 2114387711);
        temp4.setLayoutParams(temp4_params);
        temp4.setClickable(true);
        temp4.setFocusable(true);
        temp4.setPadding(sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f), sf.m(context, 5.0f));
        // Separate drawable objects are built for this button because a Drawable keeps one set of
        // bounds and state for a single view. Only the colors and the radius are shared.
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

        TextView temp5 = new TextView(context);
        temp5.setId(2114387952);
        // The title has a fixed width of 200, passed through sf.m, and is centred in the whole
        // bar, not in the space between the buttons and the end text.
        RelativeLayout.LayoutParams temp5_params = new RelativeLayout.LayoutParams(sf.m(context, 200.0f), -2);
        temp5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp5_params.addRule(RelativeLayout.CENTER_VERTICAL);
        temp5_params.setMargins(sf.m(context, 25.0f), 0, sf.m(context, 25.0f), 0);
        temp5.setLayoutParams(temp5_params);
        temp5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        temp5.setGravity(17);
        // The padding lies inside the 200 width and the margins lie outside it. The room left for
        // text is sf.m(context, 200) minus two sf.m(context, 25).
        temp5.setPadding(sf.m(context, 25.0f), 0, sf.m(context, 25.0f), 0);
        // MARQUEE needs single-line text and scrolls only while the view is selected. No text is
        // set in this method.
        temp5.setSingleLine(true);
        temp2.addView(temp5);

        TextView temp6 = new TextView(context);
        temp6.setId(2114387633);
        RelativeLayout.LayoutParams temp6_params = new RelativeLayout.LayoutParams(-2, -2);
        // Both END and RIGHT are set. RIGHT places the view where END is not resolved, and END
        // follows right-to-left layout direction.
        temp6_params.addRule(RelativeLayout.ALIGN_PARENT_END);
        temp6_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        temp6_params.addRule(RelativeLayout.CENTER_VERTICAL);
        temp6_params.setMargins(0, 0, sf.m(context, 15.0f), 0);
        temp6.setLayoutParams(temp6_params);
        temp6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // 8388613 is Gravity.END, which puts the text at the end of its box.
        temp6.setGravity(8388613);
        temp6.setSingleLine(true);
        String textKey = StringDecoder.decode(new byte[]{}, 75);
        temp6.setText(tt.vf(context, textKey));
        String colorStr = Decoder.decode(new byte[]{}, 237);
        int colorValue = Color.parseColor(colorStr);
        temp6.setTextColor(colorValue);
        temp2.addView(temp6);
        temp.addView(temp2);

        LinearLayout temp7 = TextHelper.createLinearLayoutWithId(context, 2114387682);
        // The panel is a fixed 77 high. The divider and the two 15-high rows with their margins
        // come first, and the strip at the bottom gets the rest.
        LinearLayout.LayoutParams temp7_params = new LinearLayout.LayoutParams(-1, sf.m(context, 77.0f));
        temp7.setLayoutParams(temp7_params);
        String hexStr = StringDecoder.decode(new byte[]{}, 153);
        temp7.setBackgroundColor(Color.parseColor(hexStr));
        temp7.setOrientation(LinearLayout.VERTICAL);
        // GONE takes no space, so until the panel is made visible the root is only as tall as the
        // header.
        temp7.setVisibility(View.GONE);

        ImageView temp8 = new ImageView(context);
        temp8.setId(2114387606);
        // This is a 1-high, full-width image with no image set. Its background color draws the
        // divider line.
        LinearLayout.LayoutParams temp8_params = new LinearLayout.LayoutParams(-1, sf.m(context, 1.0f));
        temp8.setLayoutParams(temp8_params);
        String colorHex = Decoder.decode(new byte[]{}, 129);
        temp8.setBackgroundColor(Color.parseColor(colorHex));
        temp7.addView(temp8);

        TextView temp9 = new TextView(context);
        temp9.setId(2114387616);
        LinearLayout.LayoutParams temp9_params = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0f));
        temp9_params.setMargins(sf.m(context, 16.0f), sf.m(context, 8.0f), sf.m(context, 16.0f), 0);
        temp9.setLayoutParams(temp9_params);
        // The row has a fixed height of 15 and an END ellipsize. Long text is cut with an ellipsis
        // and the panel keeps its height.
        temp9.setEllipsize(TextUtils.TruncateAt.END);
        temp9.setSingleLine(true);
        String textColor = Decoder.decode(new byte[]{}, 63);
        temp9.setTextColor(Color.parseColor(textColor));
        temp9.setTextSize(2, 10.0f);
        temp7.addView(temp9);

        TextView temp10 = TextHelper.createTextViewWithId(context, 2114387707);
        LinearLayout.LayoutParams temp10_params = new LinearLayout.LayoutParams(-1, sf.m(context, 15.0f));
        temp10_params.setMargins(sf.m(context, 16.0f), sf.m(context, 7.0f), sf.m(context, 16.0f), 0);
        temp10.setLayoutParams(temp10_params);
        temp10.setEllipsize(TextUtils.TruncateAt.END);
        temp10.setSingleLine(true);
        String tempText = StringDecoder.decode(new byte[]{}, 170);
        temp10.setTextColor(Color.parseColor(tempText));
        temp10.setTextSize(2, 10.0f);
        temp7.addView(temp10);

        RelativeLayout temp11 = TextHelper.createRelativeLayoutWithId(context, 2114387605);
        // A MATCH_PARENT height in the vertical panel gives this strip whatever height the views
        // above leave over.
        LinearLayout.LayoutParams temp11_params = new LinearLayout.LayoutParams(-1, -1);
        // The top margin is set on the outer panel's params
        temp7_params.setMargins(0, sf.m(context, 8.0f), 0, 0);
        temp11.setLayoutParams(temp11_params);
        temp11.setBackgroundColor(Color.parseColor(Decoder.decode(new byte[]{}, 136)));

        TextView temp12 = new TextView(context);
        temp12.setId(2114387604);
        RelativeLayout.LayoutParams temp12_params = new RelativeLayout.LayoutParams(sf.m(context, 70.0f), -1);
        temp12_params.addRule(RelativeLayout.ALIGN_PARENT_START);
        temp12_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        temp12_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        temp12_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The label is 70 wide with a 64 left margin and stretched over the full height of the
        // strip by TOP and BOTTOM. Gravity 17 centres its text.
        temp12_params.setMargins(sf.m(context, 64.0f), 0, 0, 0);
        temp12.setLayoutParams(temp12_params);
        temp12.setGravity(17);
        String labelText = StringDecoder.decode(new byte[]{}, 107);
        temp12.setText(labelText);
        String colorHex2 = StringDecoder.decode(new byte[]{}, 49);
        temp12.setTextColor(Color.parseColor(colorHex2));
        temp12.setTextSize(2, 12.0f);
        temp11.addView(temp12);

        ImageView temp13 = TextHelper.createImageViewWithId(context, 2114387603);
        // The separator is 0.5 wide and 9 high, passed through sf.m, and centred in the strip, so
        // its background draws a short vertical line between the labels.
        RelativeLayout.LayoutParams temp13_params = new RelativeLayout.LayoutParams(sf.m(context, 0.5f), sf.m(context, 9.0f));
        temp13_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp13.setLayoutParams(temp13_params);
        String colorStr2 = Decoder.decode(new byte[]{}, 81);
        temp13.setBackgroundColor(Color.parseColor(colorStr2));
        temp11.addView(temp13);

        TextView temp14 = new TextView(context);
        temp14.setId(2114387706);
        RelativeLayout.LayoutParams temp14_params = new RelativeLayout.LayoutParams(sf.m(context, 70.0f), -1);
        temp14_params.addRule(RelativeLayout.ALIGN_PARENT_END);
        temp14_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        temp14_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        temp14_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // This label mirrors the start label, anchored at the end with a 64 right margin, so the
        // two labels sit evenly on either side of the separator.
        temp14_params.setMargins(0, 0, sf.m(context, 64.0f), 0);
        temp14.setLayoutParams(temp14_params);
        temp14.setGravity(17);
        String textContent = Decoder.decode(new byte[]{}, 131);
        temp14.setText(textContent);
        String colorCode = StringDecoder.decode(new byte[]{}, 34);
        temp14.setTextColor(Color.parseColor(colorCode));
        temp14.setTextSize(2, 12.0f);
        temp11.addView(temp14);
        temp7.addView(temp11);
        // The panel is added after the header, so in the vertical root it sits below the header.
        temp.addView(temp7);
        return temp;
    }
}
