/*
 * Draws a countdown badge: a filled circle in ringColor, a stroked arc that grows clockwise from
 * the top as time passes, and a centred block of text laid out once in the constructor. Calling
 * start3 runs a CountDownTimer that ticks every 50 ms, turns elapsed time into sweepAngle and
 * redraws the view. When the timer ends, onFinish completes the ring and, if a listener is set,
 * marks the splash countdown finished through it. Any listener given to setCountDownTimerListener
 * must be a SplashController.SplashCountdown, because onFinish casts it to that type.
 */
package com.common.widget;

import app.ad.splash.SplashController;
import app.core.util.text.codec.StringDecoder;
import ad.util.log.AppLog;
import com.meldeto.headline.HeadlineAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.util.text.codec.TextDecoder;
import com.dlsj.hojjdt.R;

/**
 * 圆形倒计时视图
 */
public class CountdownCircleView extends View {
    public static final String CLASS_TAG = CountdownCircleView.class.getSimpleName();
    public Paint fillPaint;
    public Paint strokePaint;
    public int ringColor;
    public float ringWidth;
    /**
     * Arc length in degrees, from 0 at start to 360 when the timer finishes; onDraw reads it on
     * every frame.
     */
    public float sweepAngle = 0;
    /**
     * Total countdown length; start3 reads it when it builds the timer, so a change takes effect
     * at the next start.
     */
    public long durationMillis = 5000;
    public String text;
    public float textSize;
    public int textColor;
    public CountDownTimer countDownTimer = null;
    public int strokeColor;
    public CountdownListener countDownListener;
    public StaticLayout textLayout;

    public interface CountdownListener {

    }

    public CountdownCircleView(Context context) {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取配置信息
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.gtg,
                R.attr.lzd,
                R.attr.ht8,
                R.attr.kjt,
                R.attr.ca3,
                R.attr.qdl,
        });
        // Indices follow the order of the attribute array above: 0 fill colour, 1 arc colour, 2
        // arc width, 3 text, 4 text colour, 5 text size; the dimension defaults are raw pixels.
        ringColor = ta.getColor(0, 0x50555555);
        ringWidth = ta.getDimension(2, 15);
        strokeColor = ta.getColor(1, 0xFF6ADBFE);
        text = ta.getString(3);
        if (text == null) {
            text = StringDecoder.decode(new byte[]{}, 186);
        }
        textSize = ta.getDimension(5, 50);
        textColor = ta.getColor(4, 0xFFFFFFFF);
        ta.recycle();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(ringColor);
        fillPaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(ringWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The layout is only as wide as the first half of the text, rounded up, so the text wraps
        // instead of staying on one line; for four characters only the first two are measured.
        int width = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        //新建文本布局传入用于绘制的Paint text width等
    }

    public void start3() {
        if (countDownListener != null) {
            AppLog.debugTraced(
                    HeadlineAdapter.TAG,
                    TextDecoder.decode(
                            new byte[]{},
                            145
                    )
            );
        }
        // Cancelling the earlier timer keeps two timers from writing sweepAngle at once when
        // start3 is called again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resetting before the new timer starts makes the first frame show an empty ring.
        sweepAngle = 0;
        countDownTimer = new CountDownTimer(durationMillis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction times 360: with 5000 ms total and 3750 ms left, (1250 / 5000) *
                // 360 = 90 degrees.
                sweepAngle = ((float) (durationMillis - millisUntilFinished) / durationMillis) * 360;
                Log.d(CLASS_TAG, TextDecoder.decode(new byte[]{}, 53) + sweepAngle);
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick can come before zero, so the ring is set full here.
                sweepAngle = 360;
                invalidate();
                if (countDownListener != null) {
                    SplashController.SplashCountdown as = (SplashController.SplashCountdown) countDownListener;
                    AppLog.debugTraced(
                            HeadlineAdapter.TAG,
                            TextDecoder.decode(
                                    new byte[]{},
                                    252
                            )
                    );
                    as.outer.setFinished(true);
                }
            }
        }.start();
    }

    /**
     * Cancelling does not call onFinish, so the arc stays where it stopped and the splash is not
     * marked finished.
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int min = Math.min(width, height);
        int left = width / 2;
        int top = height / 2;
        // The radius comes from the shorter side so the circle fits inside the view.
        int radius = min / 2;
        canvas.drawCircle(left, top, radius, fillPaint);

        RectF r;
        //draw rect
        if (width > height) {
            int circleLeft = left - radius;
            int circleRight = left + radius;
            r = new RectF(circleLeft + ringWidth / 2, 0 + ringWidth / 2, circleRight - ringWidth / 2, height - ringWidth / 2);
        } else {
            int circleTop = top - radius;
            int circleBottom = top + radius;
            r = new RectF(0 + ringWidth / 2, circleTop + ringWidth / 2, width - ringWidth / 2, circleBottom - ringWidth / 2);
        }
        // A start angle of -90 puts the arc's origin at the top, and a positive sweep runs
        // clockwise.
        canvas.drawArc(r, -90, sweepAngle, false, strokePaint);
        //draw text
        canvas.translate(left, top - textLayout.getHeight() / 2);
        //布局的Draw就是从左上角开始绘制 所以要往⬆去移动一定距离
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY uses the given size; an AT_MOST or UNSPECIFIED spec sizes the view to the
        // text layout, whatever the spec size is.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : textLayout.getWidth();
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : textLayout.getHeight();
        setMeasuredDimension(width, height);
    }

    /**
     * Passing null turns off the finish hand-off in onFinish.
     */
    public void setCountDownTimerListener(CountdownListener cdl) {
        countDownListener = cdl;
    }
}
