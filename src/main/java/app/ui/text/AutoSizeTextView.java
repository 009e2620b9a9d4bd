package app.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line text that shrinks its size, between a smallest and a largest size (in pixels), until it fits
 * its width less the margin on each side.
 */
public class AutoSizeTextView extends TextView {
    private float mMinTextSize = 8f;
    private float mMaxTextSize = 0f;
    private int mMargin = 0;

    public AutoSizeTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public void setmMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
    }

    public void setmMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
    }

    public void setmMargin(int margin) {
        mMargin = margin;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight() - 2 * mMargin;
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        while (size > mMinTextSize && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, mMinTextSize));
    }
}
