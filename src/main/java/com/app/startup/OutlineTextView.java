/*
 * Draws text with an outline. A second, private TextView has its paint set to stroke style and is
 * drawn beneath this view's normal text. Each override mirrors the text, layout params,
 * measurement and layout into that copy so that both render in the same place.
 */
package com.app.startup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dlsj.game.R;

public class OutlineTextView extends TextView {

    // 描边的颜色
    private int textColor = 0xff000000;
    // 描边宽度
    private int strokeWidth = 10;
    // 绘制描边的TextView
    private TextView drawBelowTextView;

    public OutlineTextView(Context context) {
        super(context);
        drawBelowTextView = new TextView(context);
        init(null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawBelowTextView = new TextView(context, attrs);
        init(attrs);
    }
    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawBelowTextView = new TextView(context, attrs, defStyle);
        init(attrs);
    }
    public void init(AttributeSet attrs) {
        // Index 0 of the result is R.attr.txm and index 1 is R.attr.uzj. The field defaults are
        // overwritten here, so a missing width attribute gives 2, not 10.
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.txm, R.attr.uzj});
        if (array != null) {
            textColor = array.getColor(1, 0xff000000);
            strokeWidth = array.getInt(0, 2);
            array.recycle();
        }
        TextPaint paint = drawBelowTextView.getPaint();
        // 设置描边宽度
        paint.setStrokeWidth(strokeWidth);
        // 设置描边样式
        paint.setStyle(Paint.Style.STROKE);
        drawBelowTextView.setTextColor(textColor);
        // Gravity is copied only once, during init, so a later setGravity call on this view does
        // not reach the outline copy.
        drawBelowTextView.setGravity(getGravity());
    }
    @Override
    public void onDraw(Canvas canvas) {
        // The order matters: the stroked copy is drawn first, then the fill on top. Reversing it
        // would let the stroke cover the inner half of each glyph.
        drawBelowTextView.draw(canvas);
        super.onDraw(canvas);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        drawBelowTextView.layout(left, top, right, bottom);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence characterSequence = drawBelowTextView.getText();
        // Text is only synced here, during measurement. When the copy differs it is updated and a
        // redraw is requested so that the outline matches.
        if (characterSequence == null || !characterSequence.equals(getText())) {
            drawBelowTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The copy is measured with the same specs so that its size tracks this view's size.
        drawBelowTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Both views share the same LayoutParams object.
        drawBelowTextView.setLayoutParams(params);
    }

}
