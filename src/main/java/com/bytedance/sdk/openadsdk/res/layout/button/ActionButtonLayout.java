/*
 * Builds a full-width action button in code, 48 dp tall, with a solid-colour background drawable,
 * text looked up through ColorHelper, a fixed text colour and 16 sp text.
 */
package com.bytedance.sdk.openadsdk.res.layout.button;

import obfuscation.text.codec.core.support.TextDecoder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.res.layout.ViewFactory;
import com.strings.codec.runtime.StringDecoder;

public class ActionButtonLayout implements ViewFactory {
   @Override
   public View createView(Context context) {
      Button action = new Button(context);
      // A fixed id lets callers find this button with findViewById.
      action.setId(2114387735);
      // -1 is MATCH_PARENT, and the height is converted from dp to pixels for the current screen
      // density.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, ScreenUtils2.dpToPx(context, 48.0F));
      action.setLayoutParams(params);
      GradientDrawable background = new GradientDrawable();
      background.setColor(Color.parseColor(StringDecoder.decode(new byte[0], 101)));
      action.setBackground(background);
      action.setText(ColorHelper.getText(context, TextDecoder.decode(new byte[0], 156)));
      action.setTextColor(Color.parseColor(TextDecoder.decode(new byte[0], 90)));
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size follows the user's font scale.
      action.setTextSize(2, 16.0F);
      return action;
   }
}
