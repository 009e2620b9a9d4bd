/*
 * A TextView that paints its own text so that wrapped lines stretch across the full measured width
 * by spreading the characters apart. onDraw resets the shared line and spacing fields and walks
 * the lines of the TextView's own Layout. For each line it picks one of three painters:
 * drawJustifiedLine for full lines, drawPlainLine for the last line or a line ending in a newline,
 * and drawLeadingIndent for a numbered line that starts with a digit and a dot. The gap computed
 * by a justified line stays in charSpacing and is reused by the next plain line, shrunk if it
 * would overflow. onMeasure sizes the view from its own StaticLayout, built over the width left
 * inside the padding.
 */
package com.fenlatra;

import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import app.codec.common.core.Decoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.support.strings.decoding.StringDecoder;

public class JustifiedTextView extends TextView {

    /**
     * Captured in onMeasure to build staticLayout; onDraw reads getText() directly instead.
     */
    private CharSequence sourceText;
    /**
     * Built in onMeasure to obtain the text height; drawing follows getLayout() rather than this
     * layout.
     */
    private StaticLayout staticLayout;

    /**
     * Baseline of the line being drawn. It starts at the text size and grows by lineHeight for
     * each drawn line, and drawPlainLine always draws at this field.
     */
    private int baselineY;
    private int lineHeight;
    private int viewWidth;
    /**
     * Index of the current line; drawLeadingIndent also reads it to tell whether the line is the
     * last one.
     */
    private int lineIndex = 0;
    private int nextLineIndex = 0;

    private int lineStart;
    private int lineEnd;
    private int nextLineStart;
    private int nextLineEnd;
    private int lineCount;

    private float lineWidth;
    /**
     * Gap added after each character. drawJustifiedLine sets it, and later drawPlainLine calls
     * carry it forward, so a short final line keeps roughly the spacing of the line above.
     */
    private float charSpacing = 0;

    private String lineText;
    /**
     * Text of the last line, drawn plain once the penultimate line has been handled.
     */
    private String remainder;

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 前两个字符（编号）正常绘制，其余部分按需两端对齐。
     */
    private void drawLeadingIndent(Canvas canvas, String text, float baseY) {
        // Null, empty or one-character text draws nothing, because the prefix needs two
        // characters.
        if (text == null || text.isEmpty()) {
            return;
        }
        if (text.length() < 2) {
            return;
        }
        // The two-character prefix, for example "1.", is drawn as one run at x = 0 with no extra
        // spacing.
        String prefix = text.substring(0, 2);
        String body = text.substring(2);
        canvas.drawText(prefix, 0, baseY, getPaint());
        // The prefix width is summed per character so that the body starts where the prefix ends;
        // widths 8 and 4 put the body at x = 12.
        float prefixWidth = StaticLayout.getDesiredWidth(String.valueOf(prefix.charAt(0)), getPaint());
        prefixWidth += StaticLayout.getDesiredWidth(String.valueOf(prefix.charAt(1)), getPaint());

        // 尾行或已存在换行符时，不做两端对齐
        if (endsWithoutNewline(body) && lineIndex != lineCount - 1) {
            // The width of the whole line, prefix included, is passed as the text width, so the
            // leftover space of the full line is spread over the gaps between body characters
            // only.
            charSpacing = drawJustifiedLine(canvas, body, lineWidth, baselineY, prefixWidth);
        } else {
            drawPlainLine(canvas, body, prefixWidth);
        }
    }

    /**
     * True only for a non-empty string whose last character is not a newline; null and empty
     * strings return false and are drawn plain.
     */
    private boolean endsWithoutNewline(String s) {
        return s != null && s.length() != 0 && s.charAt(s.length() - 1) != '\n';
    }

    /**
     * 判断是否以两个空格开头（且长度大于3）。
     */
    private boolean startsWithIndent(String s) {
        // A length above three is required because drawJustifiedLine drops the first three
        // characters once this matches.
        return s.length() > 3
                && s.charAt(0) == ' '
                && s.charAt(1) == ' ';
    }

    /**
     * 检测整行是否形如数字编号：数字 + "."（例如 1. xxx）
     * @param text 待检测文本
     * @return true 表示以数字和点号开头
     */
    private boolean isNumberedItem(String text) {
        if (text == null) return false;
        if (text.isEmpty()) return false;
        // At least three characters are required so that something follows the prefix; "1." alone
        // returns false.
        if (text.length() <= 2) {
            return false;
        }
        char first = text.charAt(0);
        char second = text.charAt(1);
        // Only one leading digit is checked, so "12. x" does not match, because its second
        // character is '2'.
        return Character.isDigit(first) && second == '.';
    }

    /**
     * Runs at the start of every onDraw so that no line position or spacing carries over from the
     * previous frame; lineCount and viewWidth are set again later in onDraw.
     */
    private void resetState() {
        baselineY = 0;
        charSpacing = 0;

        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;

        lineWidth = 0;
        lineText = "";
        remainder = "";

        lineHeight = 0;
        lineIndex = 0;
        nextLineIndex = 0;
    }

    /**
     * 根据行宽和字符数量，调整字符间距
     *
     * @param text    要绘制的文本
     * @param x       起始横坐标
     * @param spacing 字符间距
     * @return 调整后的字符间距
     */
    private float adjustSpacing(String text, float x, float spacing) {
        // Empty text keeps the current spacing unchanged.
        if (text == null || TextUtils.isEmpty(text)) {
            return spacing;
        }
        // The last character's width is added once more to the end position as a margin in the
        // overflow test below.
        float lastCharWidth = StaticLayout.getDesiredWidth(text.substring(text.length() - 1),
                getPaint());
        // Simulates drawing from x with the given gap to find where the line would end.
        for (int i = 0; i < text.length(); i++) {
            String character = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(character, getPaint());
            x += charWidth + spacing;
        }

        // If the simulated end reaches the view width, the gap is cut by a third, so 6 becomes 4;
        // the result is not tested again.
        if (x + lastCharWidth >= viewWidth) {
            spacing = spacing - spacing / 3;
        }
        return spacing;
    }

    /**
     * 绘制两端对齐文本
     *
     * @param canvas Canvas
     * @param text   文本内容
     * @param textWidth 文本宽度
     * @param baseY     y 轴
     * @param startX    绘制起始位置
     * @return 调整后的字符间距值
     */
    private float drawJustifiedLine(Canvas canvas, String text, float textWidth, int baseY, float startX) {
        // Index of the first character still to be drawn one by one; it becomes 2 when two
        // full-width spaces are drawn as a unit.
        int startIndex = 0;
        if (startsWithIndent(text)) {
            // When the line starts with two ASCII spaces, a decoded string is drawn at startX, x
            // moves on by the width of a second decoded string, and the first three characters are
            // left out of what follows.
            canvas.drawText(StringDecoder.decode(new byte[]{}, 10), startX, baseY, getPaint());
            startX += StaticLayout.getDesiredWidth(StringDecoder.decode(new byte[]{}, 178), getPaint());
            // NOTE 跳过前3个字符
            text = text.substring(3);
        }

        // NOTE ***相邻两个文字之间的间隙 = (可绘制区域宽度 - 文字宽度) / (文字字符数量 - 1)***
        int count = text.length() - 1;
        // count is taken before this check, so the two full-width spaces drawn as a unit still
        // count in the gap divisor.
        if (text.length() > 2 && text.charAt(0) == '\u3000'
                && text.charAt(1) == '\u3000') {
            // 以两个全角空格开头时，先整体绘制这两个字符
            String prefix = text.substring(0, 2);
            float prefixWidth = StaticLayout.getDesiredWidth(prefix, getPaint());
            canvas.drawText(prefix, startX, baseY, getPaint());
            startX += prefixWidth;
            startIndex = 2;
        }

        // Gap = free width / (characters - 1). A view 300 wide, with text measuring 270 over 11
        // characters, gives (300 - 270) / 10 = 3 per gap.
        charSpacing = (viewWidth - textWidth) / count;
        for (int i = startIndex; i < text.length(); i++) {
            String character = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, startX, baseY, getPaint());
            startX += charWidth + charSpacing;
        }
        // Returned so that callers can store it in charSpacing for the plain lines that follow.
        return charSpacing;
    }

    /**
     * 逐字符绘制文本（会更新字符间距）
     *
     * @param canvas Canvas
     * @param text   文本内容
     * @param startX 绘制起始位置
     */
    private void drawPlainLine(Canvas canvas, String text, float startX) {
        // A negative gap, left by a justified line wider than the view, is clamped to zero before
        // it is reused.
        if (charSpacing < 0) charSpacing = 0;
        // The carried-over gap is checked against the view width before drawing and reduced if the
        // line would overrun.
        charSpacing = adjustSpacing(text, startX, charSpacing);
        for (int i = 0; i < text.length(); i++) {
            String character = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, startX, baselineY, getPaint());
            startX += charWidth + charSpacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        resetState();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // The measured width includes padding and all drawing here starts at x = 0, so
        // justification spans the whole view.
        viewWidth = getMeasuredWidth();

        String text = getText().toString();
        // The first baseline sits one text size below the top, rather than at an ascent taken from
        // the layout.
        baselineY += (int) getTextSize();
        String tag = Decoder.decode(new byte[]{}, 171);
        StringBuilder builder = new StringBuilder();
        AppLog.i(tag, TextHelper.appendDecoded(new byte[]{}, 240, builder, text) != null
                ? "" + text.length() : StringDecoder.decode(new byte[]{}, 31));
        // Without a layout there are no line breaks to follow, so nothing is drawn.
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // NOTE 每行高度
        lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // The font height is rounded up, then scaled by the layout's spacing multiplier plus its
        // extra; ascent -20 and descent 5 give 25, and a multiplier of 1.2 with add 0 gives a step
        // of 30.
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        // NOTE 文本行数
        lineCount = layout.getLineCount();
        AppLog.i(Decoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 14) + lineCount);
        // A single line is drawn in one call without justification.
        if (lineCount == 1) {
            canvas.drawText(text, 0, baselineY, getPaint());
            return;
        }
        if (lineCount > 1) {
            // Limits the numbered-prefix handling of the final pair to text that has exactly two
            // lines.
            boolean onlyTwoLines = lineCount == 2;
            while (lineIndex < lineCount) {
                nextLineIndex = lineIndex + 1;
                // Reached when the current line is the penultimate one; this branch draws both
                // remaining lines and returns, so the loop never handles the last index itself.
                if (nextLineIndex == lineCount - 1) {
                    AppLog.i(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 63));
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);
                    AppLog.i(Decoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 100) + lineStart + StringDecoder.decode(new byte[]{}, 254) + lineEnd);
                    AppLog.i(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 66) + nextLineStart + Decoder.decode(new byte[]{}, 57) + nextLineEnd + Decoder.decode(new byte[]{}, 59) + (nextLineEnd - nextLineStart));

                    // If the last line has fewer than three characters, the last character of the
                    // current line moves down to it: lines [0,10) and [10,12) become [0,9)
                    // justified and [9,12) plain.
                    if (nextLineEnd - nextLineStart < 3) {
                        AppLog.i(Decoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 33));
                        // The width is measured over the shortened range so that the gap matches
                        // the characters actually drawn.
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd - 1, getPaint());
                        lineText = text.substring(lineStart, lineEnd - 1);
                        remainder = text.substring(nextLineStart - 1, nextLineEnd);
                        AppLog.i(Decoder.decode(new byte[]{}, 18), Decoder.decode(new byte[]{}, 203) + remainder + StringDecoder.decode(new byte[]{}, 47) + lineText + Decoder.decode(new byte[]{}, 139) + lineWidth);
                    } else {
                        AppLog.i(Decoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 245));
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                        lineText = text.substring(lineStart, lineEnd);
                        remainder = text.substring(nextLineStart, nextLineEnd);
                        AppLog.i(StringDecoder.decode(new byte[]{}, 39), Decoder.decode(new byte[]{}, 116) + remainder + Decoder.decode(new byte[]{}, 158) + lineText + StringDecoder.decode(new byte[]{}, 210) + lineWidth);
                    }

                    // 仅两行且当前行以编号开头时，单独绘制编号
                    if (onlyTwoLines && isNumberedItem(lineText)) {
                        AppLog.i(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 41));
                        AppLog.i(StringDecoder.decode(new byte[]{}, 230), Decoder.decode(new byte[]{}, 222) + lineText + StringDecoder.decode(new byte[]{}, 49) + lineWidth + StringDecoder.decode(new byte[]{}, 47) + baselineY);
                        drawLeadingIndent(canvas, lineText, baselineY);
                    } else {
                        charSpacing = drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                    }
                    // The baseline steps down before the last line, which is drawn plain with the
                    // gap carried over from the justified line above.
                    baselineY += lineHeight;
                    drawPlainLine(canvas, remainder, 0);
                    return;
                }
                // For an ordinary line, the character range and natural width come from the
                // TextView layout.
                lineStart = layout.getLineStart(lineIndex);
                lineEnd = layout.getLineEnd(lineIndex);
                lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                AppLog.i(Decoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 166) + (lineEnd - lineStart) + StringDecoder.decode(new byte[]{}, 254) + lineStart + StringDecoder.decode(new byte[]{}, 21) + lineEnd);
                // lineEnd is exclusive and includes a trailing newline, so endsWithoutNewline can
                // see it in lineText.
                lineText = text.substring(lineStart, lineEnd);

                // Only the first line is tested for a numbered prefix; later lines that start with
                // a digit and a dot are justified normally.
                boolean isNumberedLine = lineIndex == 0 && isNumberedItem(lineText);
                if (isNumberedLine) {
                    AppLog.i(StringDecoder.decode(new byte[]{}, 242), Decoder.decode(new byte[]{}, 177));
                    AppLog.i(Decoder.decode(new byte[]{}, 208), Decoder.decode(new byte[]{}, 50) + lineText + StringDecoder.decode(new byte[]{}, 135) + lineWidth + Decoder.decode(new byte[]{}, 51) + baselineY);
                    drawLeadingIndent(canvas, lineText, baselineY);
                } else if (endsWithoutNewline(lineText) && lineIndex != lineCount - 1) {
                    // 以原始换行结尾或尾行，使用左对齐；否则使用两端对齐
                    charSpacing = drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                } else {
                    // Lines ending in a newline are drawn here, left-aligned, with the
                    // carried-over gap.
                    drawPlainLine(canvas, lineText, 0);
                }
                // Each line drawn advances both the baseline and the line index before the next
                // pass.
                baselineY += lineHeight;
                lineIndex++;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only delegates; the layout itself is unchanged.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        sourceText = getText();
        // Width available to the text inside the horizontal padding.
        int desired = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width;
        int height;
        // Empty text, or no room inside the padding, falls back to the suggested minimum size.
        if (sourceText == null || sourceText.length() == 0 || desired <= 0) {
            // 走默认测量
            width = TextView.resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0);
            height = TextView.resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0);
        } else {
            try {
                // Wraps at the inner width with the TextView's own line spacing, so the height
                // matches the line steps that onDraw takes.
                staticLayout = new StaticLayout(sourceText, getPaint(), desired, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(),
                        true);
            } catch (Exception e) {
                AppLog.i(Decoder.decode(new byte[]{}, 183), Decoder.decode(new byte[]{}, 122) + e.getMessage());
                return;
            }
            height = staticLayout.getHeight();
            // Padding is added back so that the resolved size covers the whole view, limited by
            // the measure spec.
            int measuredWidth = TextView.resolveSizeAndState(desired + getPaddingLeft() + getPaddingRight(),
                    widthMeasureSpec,
                    0);
            int measuredHeight = TextView.resolveSizeAndState(height + getPaddingTop() + getPaddingBottom(),
                    heightMeasureSpec,
                    0);

            width = measuredWidth;
            height = measuredHeight;
        }
        // Replaces the dimensions that super.onMeasure set with the ones computed here.
        setMeasuredDimension(width, height);
    }
}
