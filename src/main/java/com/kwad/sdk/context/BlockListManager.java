/*
 * Holds a process-wide block list, loads it once on a background task, and checks a Context
 * against it. init first publishes an empty config, then asks DownloadConfigService for app config
 * data and parses the result into that same object; any throwable ends the task quietly.
 * shouldBlock acts only when both lists are non-empty. It matches the context's runtime class name
 * against blockedClassNames, then scans the current thread's stack for a frame whose class and
 * method both equal one rule. The static config field is shared between the loading task and
 * callers.
 */
package com.kwad.sdk.context;

import runtime.strings.codec.util.bytes.Decoder;

import android.content.Context;

import com.text.codec.util.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.ksad.json.annotation.KsJson;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BlockListManager {
   private static BlockListManager.BlockListConfig config;
   /**
    * Set on the first init call, so later calls never start a second load.
    */
   private static final AtomicBoolean started = new AtomicBoolean(false);

   public static void init() {
      if (!started.getAndSet(true)) {
         TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
               // Publishing an empty config first means shouldBlock finds a non-null object; its
               // lists stay null until parseJson fills them.
               BlockListManager.setConfig(new BlockListManager.BlockListConfig());

               try {
                  DownloadConfigService configService = ServiceProvider.get(DownloadConfigService.class);
                  JSONObject appConfigData = configService.getAppConfigData(null, new JsonFunction() {
                     private static JSONObject extractJson(JSONObject json) {
                        if (json != null) {
                           json.optJSONObject(Decoder.decode(new byte[0], 195));
                        }

                        return null;
                     }

                     @Override
                     public final Object apply(Object input) {
                        return extractJson((JSONObject)input);
                     }
                  });
                  // Fills the config object set above in place rather than replacing it.
                  BlockListManager.getConfig().parseJson(appConfigData);
               } catch (Throwable e) {
                  // A failure in the service lookup or in parsing leaves the empty config in
                  // place.
                  return;
               }

            }
         });
      }

   }

   /**
    * Returns null until the task started by init has run.
    */
   public static BlockListManager.BlockListConfig getConfig() {
      return config;
   }

   /**
    * Returns its argument, so a caller can set the config and use it in one expression.
    */
   public static BlockListManager.BlockListConfig setConfig(BlockListManager.BlockListConfig newConfig) {
      config = newConfig;
      return newConfig;
   }

   // True when the context class and one frame of the current call stack both match the block list.
   public static boolean shouldBlock(Context context) {
      BlockListManager.BlockListConfig current = config;
      boolean blocked = false;
      if (current == null) {
         return false;
      } else if (!CollectionUtils.isEmpty(current.blockedClassNames) && !CollectionUtils.isEmpty(config.blockedMethods)) {
         if (!isContextBlocked(context, config)) {
            return false;
         } else {
            // Every frame of the calling thread is checked, including frames of this class.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;

            for(int i = 0; i < length; ++i) {
               if (isStackTraceBlocked(stackTrace[i], config)) {
                  blocked = true;
                  break;
               }
            }

            return blocked;
         }
      } else {
         return false;
      }
   }

   private static boolean isContextBlocked(Context context, BlockListManager.BlockListConfig blockList) {
      String contextClassName = context.getClass().getName();
      // Iterates over a copy of the list rather than the list itself.
      Iterator iterator = (new CopyOnWriteArrayList(blockList.blockedClassNames)).iterator();

      String blockedName;
      // Stops at the first name equal to the context's class name. The comparison is exact, so a
      // subclass of a listed class does not match.
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         blockedName = (String)iterator.next();
      } while(!CollectionUtils.isEqual(blockedName, contextClassName));

      Logger2.d(StringDecoder.decode(new byte[]{}, 165), Decoder.decode(new byte[0], 137));
      return true;
   }

   private static boolean isStackTraceBlocked(StackTraceElement element, BlockListManager.BlockListConfig blockList) {
      String elementClassName = element.getClassName();
      String elementMethodName = element.getMethodName();
      Iterator iterator = (new CopyOnWriteArrayList(blockList.blockedMethods)).iterator();

      // A rule matches only when both its class and its method equal the frame's. A rule with the
      // right class but another method is skipped and the scan goes on. For example, frame a.B.run
      // matches rule {a.B, run} but not {a.B, start}.
      while(true) {
         String ruleMethodName;
         String ruleClassName;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            BlockListManager.BlockListConfig.BlockedMethodRule rule = (BlockListManager.BlockListConfig.BlockedMethodRule)iterator.next();
            ruleClassName = rule.className;
            ruleMethodName = rule.methodName;
         } while(!CollectionUtils.isEqual(ruleClassName, elementClassName));

         if (CollectionUtils.isEqual(ruleMethodName, elementMethodName)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 6), Decoder.decode(new byte[0], 91));
            return true;
         }
      }
   }

   /**
    * JSON-bound config; shouldBlock ignores it unless both lists hold entries.
    */
   @KsJson
   public static class BlockListConfig extends JsonParseable {
      public List<String> blockedClassNames;
      public List<BlockListManager.BlockListConfig.BlockedMethodRule> blockedMethods;

      @KsJson
      public static class BlockedMethodRule extends JsonParseable {
         public String className;
         public String methodName;
      }
   }
}
