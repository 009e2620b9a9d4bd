/*
 * Counts creations of configured activity classes in shared preferences. Once a non-empty list of
 * detail entries is given, a lifecycle callback is registered, and each created activity is
 * checked against that list. A match either uses the exact class name or, for a name prefix paired
 * with a field name, the runtime class of the value in that field; the resolved name is the
 * counter key.
 */
package com.kwad.sdk.report2;

import ad.support.internal.util.error.format.Logger2;
import ad.text.codec.table.impl.Decoder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.codec.text.strings.StringDecoder;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.SharedPrefsUtils;

import java.util.List;

public final class ActivityLifecycleHook {
  public static final String TAG = StringDecoder.decode(new byte[]{}, 205) + ReflectReporter.class.getSimpleName();

  public static void registerActivityHook(@NonNull FuncConfig funcConfig) {
    List list = funcConfig.adDetailInfos;
    // With a null or empty list no callback is registered at all.
    if (list != null && !list.isEmpty()) {
      ActivityLifecycleRegistry.getInstance();
      ActivityLifecycleRegistry.register(new ActivityLifecycleAdapter() {

        @Override
        public final void notifyActivityCreated(Object obj, Bundle bundle) {
          // Forwards the untyped callback to onActivityCreated; a non-Activity argument would
          // throw ClassCastException here, outside any try block.
          onActivityCreated((Activity) obj, bundle);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
          super.onActivityCreated(activity, bundle);
          // Matching errors are only logged, so they do not propagate into the activity's
          // creation.
          try {
            ActivityLifecycleHook.applyActivityHooks(activity, list);
          } catch (Throwable th) {
            Logger.e(ActivityLifecycleHook.TAG, Logger2.getStackTraceString(th));
          }
        }
      });
    }
  }

  private static String resolveFieldClassName(Object obj, String str) {
    Object field;
    // An empty field name or a null field value yields an empty string, which makes the caller
    // skip counting.
    if (!TextUtils.isEmpty(str) && (field = ReflectUtils.getField(obj, str)) != null) {
      return field.getClass().getName();
    }
    return "";
  }

  // Counts, per class name, how often a matching activity (or the object in its named field) was created.
  public static void applyActivityHooks(Activity activity, @NonNull List<FuncConfig.AdDetailInfo> list) {
    try {
      for (FuncConfig.AdDetailInfo adDetailInfo : list) {
        if (adDetailInfo != null) {
          String str = "";
          // Exact match counts under the configured name itself; for example, mainInfo "a.b.X"
          // with activity a.b.X gives key "a.b.X".
          if (TextUtils.equals(activity.getClass().getName(), adDetailInfo.mainInfo)) {
            str = adDetailInfo.mainInfo;
          } else if (!TextUtils.isEmpty(adDetailInfo.extraInfo) && activity.getClass().getName().startsWith(adDetailInfo.mainInfo)) {
            str = resolveFieldClassName(activity, adDetailInfo.extraInfo);
          }
          if (!TextUtils.isEmpty(str)) {
            // A missing key reads as 0, so the first hit stores 1; two entries resolving to the
            // same name both increment it.
            int c = SharedPrefsUtils.getInt(StringDecoder.decode(new byte[]{}, 27), str, 0) + 1;
            SharedPrefsUtils.putInt(StringDecoder.decode(new byte[]{}, 63), str, c);
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, 122) + str + StringDecoder.decode(new byte[]{}, 245) + c);
          }
        }
      }
    } catch (Throwable th) {
      Logger.e(TAG, Decoder.decode(new byte[]{}, 8) + Logger2.getStackTraceString(th));
    }
  }
}
