/*
 * Allows a type only when ExpressConfig reports enabled and the type equals one of two fixed
 * strings; TextUtils.equals does not throw on a null type, which matches neither.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.shield.text.alternate.TextDecoder;

public class FeatureCheck {
   public static boolean isAllowed(String type) {
      return ExpressConfig.isEnabled() && isSupportedType(type);
   }

   public static boolean isSupportedType(String type) {
      return TextUtils.equals(type, TextDecoder.decode(new byte[]{}, 145)) || TextUtils.equals(type, TextDecoder.decode(new byte[]{}, 219));
   }
}
