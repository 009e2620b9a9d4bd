/*
 * Unwraps and wraps Android Contexts around ResContext, which delegates to another Context.
 * unwrapContextIfNeed removes one ResContext layer. If more layers remain, it reports a
 * RuntimeException and keeps unwrapping for up to 10 more layers. getAppContext builds on that to
 * reach an application context, calling getApplicationContext again until an Application appears
 * or 10 tries have passed.
 */
package com.kwad.sdk.context;

import ad.text.format.TextHelper;

import android.app.Application;
import android.content.Context;

import com.text.codec.util.StringDecoder;
import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ExceptionService;

public final class ContextUtils {
   public static Context unwrapResContext(Context context) {
      // Casts without checking, so callers must test isResContext first.
      return ((ResContext)context).getDelegatedContext();
   }

   public static boolean isResContext(Context context) {
      return context instanceof ResContext;
   }

   public static Context getAppContext(Context context) {
      context = unwrapContextIfNeed(context).getApplicationContext();
      if (!(context instanceof Application)) {
         // Bounded at 10 tries; if no Application turns up, the last context reached is returned
         // anyway.
         for(int i = 0; i < 10; ++i) {
            context = context.getApplicationContext();
            if (context instanceof Application) {
               return context;
            }

            if (isResContext(context)) {
               context = unwrapResContext(context);
            }
         }
      }

      return context;
   }

   public static void onDestroy(Context context) {
      Wrapper.onDestroy(context);
   }

   public static Context unwrapContextIfNeed(Context context) {
      if (isResContext(context)) {
         context = unwrapResContext(context);
      }

      if (!isResContext(context)) {
         return context;
      } else {
         // Nested wrappers are reported once, then unwrapping goes on for at most 10 levels.
         RuntimeException reported = null;

         // If 10 layers are removed and a ResContext still remains, that wrapped context is
         // returned.
         for(int i = 0; i < 10; ++i) {
            RuntimeException exception = reported;
            if (reported == null) {
               boolean flag = ServiceProvider.get(ConfigService.class).isFlagEnabled();
               // The message names the class of the context that is still wrapped after the first
               // unwrap.
               StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 190));
               builder.append(context.getClass().getName());
               String message = TextHelper.appendDecoded(new byte[]{}, 220, builder, flag);
               exception = new RuntimeException(message);
               ServiceProvider.get(ExceptionService.class).gatherException(exception);
            }

            context = unwrapResContext(context);
            reported = exception;
            if (!isResContext(context)) {
               return context;
            }
         }

         return context;
      }
   }

   public static Context wrapContextIfNeed(Context context) {
      return Wrapper.wrapContextIfNeed(context);
   }
}
