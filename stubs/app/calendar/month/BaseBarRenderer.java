// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/ui/chart/BarRenderer.kt reads; no file holds that form): the month page view, only the members it uses. It lays
// the month's days out seven to a row, draws each through the subclass's steps and hands a tapped day on.
package app.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A month page: its cell size, the paints of a day's texts, and the drawing steps a subclass gives. */
public abstract class BaseBarRenderer extends View {
    public int barWidth;
    public int barHeight;
    public float textOffset;
    public final Paint barPaint = newPaint();
    public final Paint trackPaint = newPaint();
    public final Paint titlePaint = newPaint();
    public final Paint subtitlePaint = newPaint();
    public final Paint selectedValuePaint = newPaint();
    public final Paint selectedLabelPaint = newPaint();

    /** The month's days, the first in the column of its weekday (Sunday first); set by the calendar view. */
    public final List<BarItem> items = new ArrayList<>();
    public int firstColumn;
    /** Told of a tapped day. */
    public Consumer<BarItem> onDayClick;

    public BaseBarRenderer(Context context) {
        super(context);
        barPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        trackPaint.setTextSize(barPaint.getTextSize());
        selectedValuePaint.setTextSize(barPaint.getTextSize());
        titlePaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        subtitlePaint.setTextSize(titlePaint.getTextSize());
        selectedLabelPaint.setTextSize(titlePaint.getTextSize());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barWidth = w / 7;
        barHeight = h / 6;
        Paint.FontMetrics metrics = barPaint.getFontMetrics();
        textOffset = barHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateTextSize();
        for (int i = 0; i < items.size(); i++) {
            BarItem item = items.get(i);
            int left = (firstColumn + i) % 7 * barWidth;
            int top = (firstColumn + i) / 7 * barHeight;
            if (item.isSelected) drawBackground(canvas, item, left, top, item.hasCustomColor);
            if (item.hasCustomColor) drawHighlight(canvas, item, left, top);
            drawItem(canvas, item, left, top, item.hasCustomColor, item.isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && barWidth > 0 && barHeight > 0) {
            int index = (int) (event.getY() / barHeight) * 7 + (int) (event.getX() / barWidth) - firstColumn;
            if (index >= 0 && index < items.size() && onDayClick != null) onDayClick.accept(items.get(index));
        }
        return true;
    }

    private static Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public abstract void drawItem(Canvas canvas, BarItem item, int left, int top, boolean showIndex, boolean isFocused);

    public abstract void updateTextSize();

    public abstract boolean drawBackground(Canvas canvas, BarItem item, int left, int top, boolean isFocused);

    public abstract void drawHighlight(Canvas canvas, BarItem item, int left, int top);
}
