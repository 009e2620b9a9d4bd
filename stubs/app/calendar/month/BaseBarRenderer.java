// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/ui/chart/BarRenderer.kt reads; no file holds that form): the month page view, only the members it uses.
package app.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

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

    public BaseBarRenderer(Context context) {
        super(context);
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
