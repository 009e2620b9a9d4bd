package com.bytedance.adsdk.ugeno.widget.textview;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.strings.encoded.runtime.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A template text widget given a pressed text colour shows it while pressed and goes back to its normal colour. */
@RunWith(RobolectricTestRunner.class)
public class UGTextWidgetTest {
    @Test
    public void pressedColourShowsWhilePressed() {
        UGTextWidget widget = new UGTextWidget(RuntimeEnvironment.getApplication());
        widget.normalTextColor = Color.BLACK;
        // The attribute's name is a hidden string (a placeholder here), read through the decoder the widget uses.
        widget.setAttribute(StringDecoder.decode(new byte[]{}, 69), "#FF0000");
        TextView text = (TextView) widget.view;

        widget.onPress();
        assertEquals(Color.RED, text.getCurrentTextColor());
        widget.onRelease();
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }
}
