/*
 * Converts between dip and pixels, reads screen sizes, maps the system language to the form the
 * SDK uses, and packs float colour channels into an int. Each method that takes a context falls
 * back to the context from DatabaseHolder's environment when given null. Every density-based
 * conversion goes through getDensity. getDensity reads the resource display metrics unless the
 * reflective path is switched on, and falls back to them if reflection throws. getLanguage passes
 * whatever it read through mapLanguage.
 */
package com.bytedance.sdk.component.adexpress.util;

import guard.strings.runtime.decoder.primary.StringDecoder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.shield.text.alternate.TextDecoder;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
   // Never switched on in this class, so the density normally comes from the display metrics.
   private static boolean useReflectedDensity = false;

   private static float getDensity(Context context) {
      if (useReflectedDensity) {
         try {
            // Reads a dpi value through reflection and converts it to a density factor.
            Class densityClass = context.getClassLoader().loadClass(TextDecoder.decode(new byte[]{}, 139));
            Method densityMethod = densityClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 105));
            densityMethod.setAccessible(true);
            // Converts a dpi reading to a scale factor against 160; for example 480 dpi gives 3.0.
            // Any reflection error falls through to the display metrics below.
            return (Integer)densityMethod.invoke(densityClass) / 160.0F;
         } catch (Exception e) {
         }
      }

      return context.getResources().getDisplayMetrics().density;
   }

   public static float dipToPx(Context context, float dip) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      // For example a density of 2.75 and 16 dip gives 44.0 px, unrounded.
      return getDensity(context) * dip;
   }

   public static String getLanguage(Context context) {
      String language = "";

      try {
         // Uses the first locale in the configuration; any error is swallowed and the language
         // read so far still goes to mapLanguage.
         Locale locale = ColorHelper.getResources(context).getConfiguration().getLocales().get(0);
         language = locale.getLanguage();
         // One specific country code replaces the language code before mapping.
         if (locale.getCountry().equals(TextDecoder.decode(new byte[]{}, 137))) {
            language = TextDecoder.decode(new byte[]{}, 246);
         }
      } catch (Throwable e) {
      }

      return mapLanguage(language);
   }

   public static int pxToDip(Context context, float px) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      float density = getDensity(context);
      // A zero or negative density falls back to 1 so the division below cannot divide by zero or
      // flip the sign.
      if (density <= 0.0F) {
         density = 1.0F;
      }

      // Adding 0.5 before the int cast rounds half up for positive values; 100 px at density 3
      // gives 33.33 + 0.5, truncated to 33.
      return (int)(px / density + 0.5F);
   }

   public static float dipToPxHalfUp(Context context, float dip) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      // The 0.5 is added for callers that truncate the float to an int, which then rounds half up;
      // e.g. density 1.5 and 3 dip give 5.0, truncating to 5.
      return 0.5F + getDensity(context) * dip;
   }

   public static int getRealScreenHeight(Context context) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      // getRealMetrics includes system decoration areas, unlike getScreenHeight, which uses the
      // resource display metrics.
      Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 34))).getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getRealMetrics(metrics);
      return metrics.heightPixels;
   }

   public static int getScreenHeight(Context context) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      return context.getResources().getDisplayMetrics().heightPixels;
   }

   public static int getScreenWidth(Context context) {
      if (context == null) {
         context = DatabaseHolder.getInstance().getEnvironment().getContext();
      }

      return context.getResources().getDisplayMetrics().widthPixels;
   }

   private static String mapLanguage(String language) {
      // The hash code picks a candidate and equals confirms it, because different strings can
      // share a hash; each confirmed match sets an index from 0 to 4, otherwise -1.
      int hashCode = language.hashCode();
      byte index;
      if (hashCode != 3121) {
         if (hashCode != 3383) {
            if (hashCode != 3428) {
               if (hashCode != 3494) {
                  if (hashCode == 3886 && language.equals(StringDecoder.decode(new byte[]{}, 146))) {
                     index = 2;
                  } else {
                     index = -1;
                  }
               } else if (language.equals(TextDecoder.decode(new byte[]{}, 252))) {
                  index = 4;
               } else {
                  index = -1;
               }
            } else if (language.equals(StringDecoder.decode(new byte[]{}, 182))) {
               index = 1;
            } else {
               index = -1;
            }
         } else if (language.equals(StringDecoder.decode(new byte[]{}, 77))) {
            index = 0;
         } else {
            index = -1;
         }
      } else if (language.equals(TextDecoder.decode(new byte[]{}, 139))) {
         index = 3;
      } else {
         index = -1;
      }

      // Unmatched languages are returned unchanged.
      switch (index) {
         case 0:
            return TextDecoder.decode(new byte[]{}, 100);
         case 1:
            return StringDecoder.decode(new byte[]{}, 202);
         case 2:
            return TextDecoder.decode(new byte[]{}, 36);
         case 3:
            return StringDecoder.decode(new byte[]{}, 121);
         case 4:
            return StringDecoder.decode(new byte[]{}, 63);
         default:
            return language;
      }
   }

   public static int argb(float alpha, float red, float green, float blue) {
      // Each channel, expected in 0 to 1, is scaled to 0 to 255 and rounded half up, then shifted
      // into its byte with alpha highest; alpha 1.0 gives 255 and red 0.5 gives 128.
      int alphaBits = (int)(alpha * 255.0F + 0.5F);
      return alphaBits << 24 | (int)(red * 255.0F + 0.5F) << 16 | (int)(green * 255.0F + 0.5F) << 8 | (int)(blue * 255.0F + 0.5F);
   }
}
