/*
 * Draws a countdown dial: a filled background circle, a stroked progress arc that starts at twelve
 * o'clock and sweeps clockwise, and the remaining whole seconds as centered text. The constructor
 * reads six styled attributes and init() builds the paints and a StaticLayout from the starting
 * text. onMeasure sizes the view from that layout when the size is not exact. start() runs a
 * CountDownTimer that ticks every 50 ms, updating sweepAngle and text and calling invalidate so
 * onDraw repaints them. setTimeLength should be called before start() because timeLength is the
 * divisor for every sweep-angle calculation.
 */
package com.welvoro.device;

import ad.util.log.AppLog;
import ad.crypto.text.codec.common.Decoder;
import com.app.strings.codec.StringDecoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dlsj.app.R;

public class CountDownCircleView extends View {
    private static final String LOG_TAG = CountDownCircleView.class.getSimpleName();

    /**
     * The 0x50 alpha byte makes the default background semi-transparent.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = 0x50555555;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_ARC_COLOR = 0xFF6ADBFE;
    /**
     * getDimension returns pixels, so these fallbacks are raw pixel values.
     */
    private static final float DEFAULT_STROKE_WIDTH = 5.0f;
    private static final float DEFAULT_TEXT_SIZE = 50.0f;

    private Paint circlePaint;
    private Paint arcPaint;
    private TextPaint textPaint;
    /**
     * Built once in init() from the starting text and not rebuilt when text changes, so
     * wrap-content measurement reflects only the construction-time text.
     */
    private StaticLayout textLayout;

    private int backgroundColor;
    private float strokeWidth;
    private int arcColor;
    private float textSize;
    private int textColor;
    private String defaultEndText = "";
    private String text;
    // 扇形角度
    private float sweepAngle = 0;
    // 倒计时时间
    private long timeLength = 5000;
    // 倒计时
    public CountDownTimer timer = null;
    private CountDownListener listener;

    /**
     * onStart fires at the top of start(), before any earlier timer is cancelled; onFinished fires
     * from the timer's onFinish.
     */
    public interface CountDownListener {
        void onStart();
        void onFinished();
    }

    public CountDownCircleView(Context context) {
        this(context, null);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices passed to the getters below follow this array's order (0 background, 1 arc,
        // 2 stroke, 3 text, 4 text color, 5 text size), so reordering the array means changing
        // every index.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.countdownBackgroundColor,
                R.attr.countdownArcColor,
                R.attr.countdownStrokeWidth,
                R.attr.countdownText,
                R.attr.countdownTextColor,
                R.attr.countdownTextSize
        });

        backgroundColor = typedArray.getColor(0, DEFAULT_BACKGROUND_COLOR);
        strokeWidth = typedArray.getDimension(2, DEFAULT_STROKE_WIDTH);
        arcColor = typedArray.getColor(1, DEFAULT_ARC_COLOR);
        text = typedArray.getString(3);
        // getString returns null when the attribute is absent; the fallback keeps measureText and
        // StaticLayout from receiving null.
        if (text == null) {
            text = defaultEndText;
        }
        textSize = typedArray.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = typedArray.getColor(4, DEFAULT_TEXT_COLOR);

        typedArray.recycle();

        init();
    }

    private void init() {
        // 背景
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(backgroundColor);
        circlePaint.setStyle(Paint.Style.FILL);

        // 文字
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 扇形
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // Uses the text's advance width as the layout width, so empty text gives a zero-width
        // layout.
        int width = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // The smaller side sets the diameter so the circle fits: for 200x100 the radius is 50,
        // centered at (100,50).
        int diameter = Math.min(measuredWidth, measuredHeight);
        int circleX = measuredWidth / 2;
        int circleY = measuredHeight / 2;
        int radius = diameter / 2;

        // 背景
        canvas.drawCircle(circleX, circleY, radius, circlePaint);

        RectF rectF;
        // Insets the arc bounds by half the stroke width so the stroke stays inside the view; with
        // 200x100 and stroke 5 this gives (52.5, 2.5, 147.5, 97.5).
        if (measuredWidth > measuredHeight) {
            rectF = new RectF(circleX - radius + strokeWidth / 2, 0 + strokeWidth / 2,
                    circleX + radius - strokeWidth / 2, measuredHeight - strokeWidth / 2);
        } else {
            rectF = new RectF(strokeWidth / 2, circleY - radius + strokeWidth / 2,
                    measuredWidth - strokeWidth / 2, circleY - strokeWidth / 2 + radius);
        }

        // 进度条
        canvas.drawArc(rectF, -90, sweepAngle, false, arcPaint);

        // 文字
        float baseline = circleY - textPaint.descent();
        // Align.CENTER centers the text horizontally on circleX; adding half the text size to
        // circleY minus descent roughly centers the glyphs vertically.
        canvas.drawText(text, circleX, baseline + textPaint.getTextSize() / 2, textPaint);
        canvas.translate(circleX, circleY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width ;
        int height ;
        // In any other mode (AT_MOST or UNSPECIFIED), the layout's dimensions are used instead.
        if (modeWidthMode == MeasureSpec.EXACTLY) {
            width = modeWidth;
        } else {
            width = textLayout.getWidth();
        }

        if (modeHeightMode == MeasureSpec.EXACTLY) {
            height = modeHeight;
        } else {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setEndText(String endText) {
        this.text = endText;
        // The smaller 35 px size is set only when textPaint exists, endText is non-empty and it
        // matches the decoded string; it stays in effect for every later draw.
        if (textPaint != null && !TextUtils.isEmpty(endText)) {
            if (endText.equals(Decoder.decode(new byte[]{}, 254))) {
                textPaint.setTextSize(35.0f);
            }
        }
        invalidate();
    }

    public void setTimeLength(long l) {
        this.timeLength = l;
        // Shows whole seconds: 5000 becomes "5". A zero length would make the sweep-angle division
        // non-finite.
        text = String.valueOf(l / 1000);
        invalidate();
    }

    public void start(long millisUntilFinished) {
        if (listener != null) {
            listener.onStart();
        }
        // Cancelling first stops two timers from writing the same sweepAngle and text.
        if (timer != null) {
            timer.cancel();
        }
        // A value of zero or less clamps to 0, so the timer runs the full timeLength.
        if (millisUntilFinished > 0) {
            sweepAngle = (float) (timeLength - millisUntilFinished) / timeLength * 360f;
            text = String.valueOf(millisUntilFinished / 1000);
            // The replacement applies only when at least 50 ms remain, since millisUntilFinished /
            // 50 is then at least 1.
            if (text.equals(StringDecoder.decode(new byte[]{}, 171)) && millisUntilFinished / 50 > 0) {
                text = Decoder.decode(new byte[]{}, 158);
            }
            invalidate();
        } else {
            sweepAngle = 0;
            millisUntilFinished = 0;
        }
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, 4) + timeLength + Decoder.decode(new byte[]{}, 61) + millisUntilFinished);

        // Ticks every 50 ms. For timeLength 5000 started at 0, a tick with 2500 ms left gives
        // sweepAngle (5000-2500)/5000*360 = 180 and text "2".
        timer = new CountDownTimer(timeLength - millisUntilFinished, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                sweepAngle = (float) (timeLength - millisUntilFinished) / timeLength * 360f;
                text = String.valueOf(millisUntilFinished / 1000);
                if (text.equals(StringDecoder.decode(new byte[]{}, 3)) && millisUntilFinished / 50 > 0) {
                    text = StringDecoder.decode(new byte[]{}, 62);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces a full circle, because the last onTick can arrive before zero is reached.
                sweepAngle = 360;
                invalidate();
                if (CountDownCircleView.this.listener != null) {
                    CountDownCircleView.this.listener.onFinished();
                }
            }
        }.start();
    }

    /**
     * Cancelling does not call onFinished; the arc and text stay as last drawn.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
