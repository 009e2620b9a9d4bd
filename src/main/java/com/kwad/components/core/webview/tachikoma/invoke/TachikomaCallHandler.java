/*
 * Adapts ComponentInvoker calls for subclasses. call takes its first argument as a JSON string,
 * parses it into a JsCallParam and hands that to onHandle.
 */
package com.kwad.components.core.webview.tachikoma.invoke;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsHandlerBase;
import com.kwad.sdk.components.ComponentInvoker;
import com.kwad.sdk.core.log.Logger;

import org.json.JSONObject;

public abstract class TachikomaCallHandler implements ComponentInvoker {
   @Override
   public final Object call(@Nullable Object... args) {
      // Any Throwable, including JSON errors or ones thrown by onHandle, is logged and swallowed.
      try {
         // Default payload, used when args is null or empty, or when its first element is not a
         // String.
         String jsonString = StringDecoder.decode(new byte[]{}, 127);
         if (args != null && args.length > 0 && args[0] instanceof String) {
            jsonString = (String) args[0];
         }

         JsHandlerBase.JsCallParam jsCallParam = new JsHandlerBase.JsCallParam();
         jsCallParam.parseJson(new JSONObject(jsonString));
         onHandle(jsCallParam);
         // Both paths return null, so any result has to travel through what onHandle does.
         return null;
      } catch (Throwable t) {
         Logger.printStackTraceOnly(t);
         return null;
      }
   }

   /**
    * 处理调用
    * @param param 调用参数
    */
   public abstract void onHandle(JsHandlerBase.JsCallParam param);
}
