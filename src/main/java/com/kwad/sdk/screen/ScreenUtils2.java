/*
 * Static Android helpers for screen metrics and view layout: converting between dp, sp and pixels,
 * reading display and status-bar sizes, checking fullscreen flags, sizing a view against its
 * parent by a content aspect ratio, and fitting text with a trailing bitmap icon into a TextView.
 * Two pieces of static state are shared across calls: a cached status-bar height, which once
 * positive is returned on every later call whatever context is passed, and the time of the last
 * click check used for debouncing. The aspect-ratio sizing helpers read the parent's current width
 * and height, so they change nothing until the parent has a non-zero size.
 */
package com.kwad.sdk.screen;

import ad.text.format.TextHelper;
import protect.runtime.strings.codec.impl.Decoder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.core.view.BitmapImageSpan;

public final class ScreenUtils2 {
  /**
   * Zero until the first successful lookup in getStatusBarHeight; after that it is returned
   * without consulting resources again.
   */
  private static int cachedStatusBarHeight;
  /**
   * Uptime in milliseconds of the previous isFastDoubleClick call, written on every call whether
   * or not it counted as a double click.
   */
  private static long lastClickTime;

  /**
   * Returns true when this call comes less than 500 ms after the previous call, measured on the
   * uptime clock. The stored time is updated either way, so a rapid run of calls keeps returning
   * true. Math.abs makes the check symmetric if the stored time is ever ahead of now.
   */
  public static boolean isFastDoubleClick() {
    long now = SystemClock.uptimeMillis();
    if (Math.abs(now - lastClickTime) < 500L) {
      lastClickTime = now;
      return true;
    }
    lastClickTime = now;
    return false;
  }

  /**
   * Tests only the layout-fullscreen system UI bit on the view; it says nothing about the window's
   * own fullscreen flag, which isWindowFullScreen checks.
   */
  public static boolean isSystemUiFullscreen(View view) {
    return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
  }

  public static void setViewMatchParent(View view) {
    ViewGroup.LayoutParams layoutParams;
    // A view without a parent is left untouched.
    if (view == null) return;
    if ((View) view.getParent() == null) return;
    layoutParams = view.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    view.setLayoutParams(layoutParams);
  }

  @Nullable
  public static int[] getViewCenterInWindow(View view) {
    // Returns window coordinates of the view's centre, using integer halves. A view at (100, 200)
    // that is 50 by 31 gives (125, 215).
    if (view == null) return null;
    int[] location = new int[2];
    view.getLocationInWindow(location);
    int width = view.getWidth();
    int height = view.getHeight();
    int x = location[0];
    location[0] = (x + width / 2);
    int y = location[1];
    location[1] = (y + height / 2);
    return location;
  }

  public static int getFrameGravity(View view) {
    // 0 is returned for a null view, for non-FrameLayout params and for a real gravity of 0 alike,
    // so callers cannot tell these apart.
    if (view == null) return 0;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof FrameLayout.LayoutParams) {
      return ((FrameLayout.LayoutParams) layoutParams).gravity;
    }
    return 0;
  }

  public static int dip2px(Context context, float dp) {
    // Adding 0.5 before the int cast rounds positive results to nearest. For 10 dp at density 2.75
    // the product is 27.5, which becomes 28.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  /**
   * Converts the status-bar height from getStatusBarHeight, which may be the cached value, back to
   * dp through px2dip.
   */
  public static int getStatusBarDp(@Nullable Context context) {
    return px2dip(context, getStatusBarHeight(context));
  }

  @Deprecated
  public static int getRealScreenHeight(@Nullable Context context) {
    if (context == null) return 0;
    // The service name is decoded at runtime and the result is cast to WindowManager.
    // getRealMetrics includes system decorations, unlike getMetrics in getScreenHeight.
    WindowManager windowManager = (WindowManager) context.getSystemService(Decoder.decode(new byte[]{}, 75));
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  public static float getDensity(@NonNull Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  public static int sp2px(Context context, float sp) {
    // Rounding is done by applyDimensionRound, which keeps any non-zero sp from turning into 0 px.
    return applyDimensionRound(TypedValue.COMPLEX_UNIT_SP, sp, context);
  }

  private static View getWindowContentView(@NonNull Window window) {
    return window.getDecorView().findViewById(android.R.id.content);
  }

  public static boolean isActivityFullScreen(Activity activity) {
    return isWindowFullScreen(activity.getWindow());
  }

  private static View getActivityContentView(@NonNull Activity activity) {
    return getWindowContentView(activity.getWindow());
  }

  public static int getDimenPixelSize(Context context, int dimenId) {
    return context.getResources().getDimensionPixelSize(dimenId);
  }

  public static int getContentHeight(@NonNull Activity activity) {
    // Height of the activity's content view. Before the first layout pass this is 0.
    return getActivityContentView(activity).getHeight();
  }

  @ColorInt
  public static int getColor(Context context, @ColorRes int colorId) {
    return context.getResources().getColor(colorId);
  }

  @Deprecated
  public static int getScreenHeight(@Nullable Context context) {
    if (context == null) return 0;
    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 137));
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  @Deprecated
  public static int getScreenWidth(@Nullable Context context) {
    if (context == null) return 0;
    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 188));
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  public static int getStatusBarHeight(@Nullable Context context) {
    int intValue;
    int cached = cachedStatusBarHeight;
    // The cache short-circuits all later calls, so a context passed later is ignored once a
    // positive height is stored.
    if (cached > 0) return cached;
    // With no context and no cache yet, this returns 0.
    if (context == null) return cached;
    // The resource name, type and package are decoded at runtime. getIdentifier gives 0 when
    // nothing matches, which leads to the reflective path below.
    int identifier = context.getResources().getIdentifier(Decoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 89));
    if (identifier > 0) {
      cachedStatusBarHeight = context.getResources().getDimensionPixelSize(identifier);
    } else {
      try {
        // Reads a resource id from a field named by decoded strings. Any failure, including a cast
        // or lookup error, is caught and only printed, leaving the fallback below to supply a
        // value.
        intValue = (Integer) ReflectUtils.getField(StringDecoder.decode(new byte[]{}, 137), Decoder.decode(new byte[]{}, 94));
        cachedStatusBarHeight = context.getResources().getDimensionPixelSize(intValue);
      } catch (Throwable th) {
        th.printStackTrace();
      }
    }
    if (cachedStatusBarHeight <= 0) {
      // Last resort when neither lookup produced a positive size: 25 dp converted to pixels.
      cachedStatusBarHeight = dip2px(context, 25.0f);
    }
    return cachedStatusBarHeight;
  }

  public static void setViewHeight(View view, int height) {
    ViewGroup.LayoutParams layoutParams;
    if (view == null) return;
    // A height of 0 is ignored. Negative values such as MATCH_PARENT are passed through to the
    // layout params.
    if (height == 0) return;
    layoutParams = view.getLayoutParams();
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  public static void setFrameGravity(View view, int gravity) {
    if (view == null) return;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
    }
  }

  public static int px2dip(Context context, float px) {
    // Rounds to nearest for positive input. 66 px at density 2.75 is exactly 24, and the 0.5 keeps
    // a value such as 23.9 from truncating to 23.
    return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
  }

  // Rounds half away from zero; a non-zero input never yields 0.
  private static int applyDimensionRound(int unit, float value, Context context) {
    // For example, 0.1 sp at a scaled density of 2 gives 0.2, which rounds to 0, so the method
    // returns 1 instead.
    float applied = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    int rounded = (int) (applied >= 0.0f ? applied + 0.5f : applied - 0.5f);
    if (rounded != 0) return rounded;
    return value == 0.0f ? 0 : value > 0.0f ? 1 : -1;
  }

  private static boolean isWindowFullScreen(Window window) {
    return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
  }

  /**
   * In a landscape parent, landscape content fills the parent, while portrait or square content
   * takes the parent's height with its width scaled. In a portrait parent, portrait content fills
   * the parent, while landscape or square content takes the parent's width with its height scaled.
   * Content of 720x1280 in a 1920x1080 parent gets width (720/1280)*1080 = 607.5, truncated to
   * 607, and height 1080.
   */
  public static void fitViewInParent(View view, int contentWidth, int contentHeight) {
    if (view == null) return;
    if (contentWidth == 0 || contentHeight == 0) {
      return;
    }
    View parent = (View)view.getParent();
    if (parent == null) return;
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (parentWidth > parentHeight) {
      if (contentWidth > contentHeight) {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        float widthF = contentWidth;
        float heightF = contentHeight;
        float parentHeightF = (float) parentHeight;
        layoutParams.width = (int) ((widthF / (heightF * 1.0f)) * parentHeightF);
        layoutParams.height = parentHeight;
      }
    } else {
      if (contentHeight > contentWidth) {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        layoutParams.width = parentWidth;
        float heightF = contentHeight;
        float widthF = contentWidth;
        float parentWidthF = (float) parentWidth;
        layoutParams.height = (int) ((heightF / (widthF * 1.0f)) * parentWidthF);
      }
    }
    view.setLayoutParams(layoutParams);
  }

  /**
   * The branch depends only on the content's orientation, not the parent's. Landscape content
   * matches the parent width and scales its height; portrait or square content matches the parent
   * height and scales its width. Content of 1280x720 in a 1080x1920 parent becomes 1080 by 607.
   */
  public static void coverViewInParent(View view, int contentWidth, int contentHeight) {
    if (view == null) return;
    if (contentWidth == 0 || contentHeight == 0) {
      return;
    }
    View parent = (View)view.getParent();
    if (parent == null) return;
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (contentWidth > contentHeight) {
      layoutParams.width = parentWidth;
      float heightF = contentHeight;
      float widthF = contentWidth;
      float parentWidthF = (float) parentWidth;
      layoutParams.height = (int) ((heightF / (widthF * 1.0f)) * parentWidthF);
    } else {
      float widthF = contentWidth;
      float heightF = contentHeight;
      float parentHeightF = (float) parentHeight;
      layoutParams.width = (int) ((widthF / (heightF * 1.0f)) * parentHeightF);
      layoutParams.height = parentHeight;
    }
    view.setLayoutParams(layoutParams);
  }

  public static int getContentWidth(@NonNull Activity activity) {
    return getActivityContentView(activity).getWidth();
  }

  public static void setMargins2(View view, int left, int top, int right, int bottom) {
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, 0);
      view.requestLayout();
    }
  }

  /**
   * Only a landscape parent with portrait or square content is sized by parent height. Every other
   * case matches the parent width and scales the height. Content of 720x1280 in a 1080x1920 parent
   * becomes 1080 by 1920.
   */
  public static void fitViewToParentAspect(View view, int contentWidth, int contentHeight) {
    if (view == null) return;
    if (contentWidth == 0 || contentHeight == 0) {
      return;
    }
    View parent = (View)view.getParent();
    if (parent == null) return;
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (parentWidth > parentHeight && contentWidth <= contentHeight) {
      float widthF = contentWidth;
      float heightF = contentHeight;
      float parentHeightF = (float) parentHeight;
      layoutParams.width = (int) ((widthF / (heightF * 1.0f)) * parentHeightF);
      layoutParams.height = parentHeight;
    } else {
      layoutParams.width = parentWidth;
      float heightF = contentHeight;
      float widthF = contentWidth;
      float parentWidthF = (float) parentWidth;
      layoutParams.height = (int) ((heightF / (widthF * 1.0f)) * parentWidthF);
    }
    view.setLayoutParams(layoutParams);
  }

  /**
   * The one listener instance is shared by every view passed in.
   */
  public static void setOnClickListeners(View.OnClickListener onClickListener, View... views) {
    for (View view : views) {
      view.setOnClickListener(onClickListener);
    }
  }

  public static View inflateView(ViewGroup viewGroup, int layoutId, boolean attachToRoot) {
    return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, true);
  }

  /**
   * Fills the parent on one axis and lets the other axis reach or exceed it. Both values are
   * truncated to int.
   */
  public static void fitViewToRatio(View view, float ratioWidth, float ratioHeight) {
    if (view == null) return;
    if (ratioWidth == 0.0f || ratioHeight == 0.0f) {
      return;
    }
    View parent = (View)view.getParent();
    if (parent == null) return;
    float parentWidth = parent.getWidth();
    float parentHeight = parent.getHeight();
    if (parentWidth == 0.0f || parentHeight == 0.0f) {
      return;
    }
    // Compares the requested height-to-width ratio with the parent's. For ratio 16/9 (about 1.78)
    // in a 1080x1800 parent (about 1.67), the requested ratio is greater, so the width stays 1080
    // and the height becomes 1920, taller than the parent.
    float ratio = ratioHeight / ratioWidth;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (ratio > parentHeight / parentWidth) {
      layoutParams.width = (int) parentWidth;
      layoutParams.height = (int) (parentWidth * ratio);
    } else {
      layoutParams.height = (int) parentHeight;
      layoutParams.width = (int) (parentHeight / ratio);
    }
    view.setLayoutParams(layoutParams);
  }

  public static void setEllipsizedTextWithIcon(TextView textView, String str, Bitmap bitmap) {
    // A decoded suffix is appended to the caller's text before measuring, so it counts toward the
    // width limit and is re-appended after trimming.
    String extraText = StringDecoder.decode(new byte[]{}, 206);
    String displayText = TextHelper.combine(str, extraText);
    TextPaint textPaint = textView.getPaint();
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // The icon is sized to the font's top-to-descent span plus 2 px, and its width is scaled from
    // the bitmap's intrinsic size to keep its aspect ratio.
    int iconHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
    BitmapDrawable imageDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
    int iconWidth = (imageDrawable.getIntrinsicWidth() * iconHeight) / imageDrawable.getIntrinsicHeight();
    // The drawable's top is offset by 1 dp, which shifts the icon down slightly within the line.
    imageDrawable.setBounds(0, dip2px(textView.getContext(), 1.0f), iconWidth, iconHeight);
    // The view's current width is the limit. Before layout it is 0, so any non-empty text takes
    // the trimming path.
    int width = textView.getWidth();
    float textWidth = textPaint.measureText(displayText);
    float maxWidth = width;
    if (textWidth > maxWidth) {
      // Walks the text line by line; on the last allowed line it trims until the appended text and icon fit.
      int end = 1;
      int line = 1;
      int start = 0;
      boolean trimmed = false;
      do {
        // Measures the current line from start to end. When it overflows, start moves back one
        // character and the line count advances.
        float lineWidth = textPaint.measureText(displayText.substring(start, end));
        if (lineWidth < maxWidth) {
          if (line == textView.getMaxLines()) {
            float withIcon = lineWidth + iconWidth;
            if (!(textPaint.measureText(extraText) + withIcon < maxWidth)) {
              // In a do-while, continue jumps to the loop condition, so end shrinks one character
              // at a time until the suffix and icon fit on the last line.
              end--;
              trimmed = true;
              continue;
            }
            // A second check adds the width of another decoded string as a gap, so the trimmed
            // line also has room for that separator.
            float withGap = textPaint.measureText(Decoder.decode(new byte[]{}, 236)) + withIcon;
            if (!(textPaint.measureText(extraText) + withGap < maxWidth)) {
              end--;
              trimmed = true;
              continue;
            }
            // The text is rebuilt only if trimming happened; untrimmed text that fits keeps
            // growing end until the loop condition ends it.
            if (trimmed) {
              StringBuilder builder = TextHelper.newBuilder(displayText.substring(0, end));
              displayText = TextHelper.appendDecodedWith(new byte[]{}, 9, builder, extraText);
              break;
            }
          }
          end++;
        } else {
          start = end - 1;
          line++;
        }
      } while (end <= displayText.length() && line <= textView.getMaxLines());
    }
    StringBuilder builder = TextHelper.newBuilder(displayText);
    // One decoded piece is appended, and its last character is the position that the image span
    // replaces below.
    String finalText = TextHelper.appendDecoded(new byte[]{}, 132, builder);
    SpannableString spannableString = new SpannableString(finalText);
    // The span covers just the final character, so the bitmap appears after all the text,
    // including the suffix.
    spannableString.setSpan(new BitmapImageSpan(textView.getContext(), bitmap), finalText.length() - 1, finalText.length(), 33);
    textView.setText(spannableString);
  }
}
