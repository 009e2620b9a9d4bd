/*
 * Routes requests from a live-streaming plugin, passed in as a SparseArray, to a shared
 * LivePreloader and to event reporting. The integer under key -99999987 picks the request type.
 * Type 0 reads a method name at key 0 and hands the argument at key 1 to a matching handler. Type
 * 1 builds and sends an analytics event, and types 2 and 3 forward status codes to the preloader.
 * The preloader given at construction is the only state. Most handlers catch and log their own
 * exceptions, so a malformed request usually ends in a null result.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import runtime.plugin.value.sparse.array.adapter.Analytics;
import runtime.strings.codec.text.decode.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.text.cipher.table.StringCipher;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.LiveAdProvider;
import com.bytedance.sdk.openadsdk.core.model.LiveAdSlot;
import com.bytedance.sdk.openadsdk.core.live.LiveSdkConfig;
import com.bytedance.sdk.openadsdk.core.live.action.LivePreloader;
import com.bytedance.sdk.openadsdk.core.report.event.Builder;
import com.bytedance.sdk.openadsdk.stats.extra.ExtraParamsCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs in as a Function; apply casts its argument to SparseArray, so any other argument type
 * throws ClassCastException.
 */
public class LiveJsBridge implements Function {
   /**
    * Receives every forwarded call; it is set once in the constructor.
    */
   public final LivePreloader preloader;

   public LiveJsBridge(LivePreloader preloader) {
      this.preloader = preloader;
   }

   /**
    * Returns null when no type id can be parsed. Any Throwable from parsing, such as
    * ClassCastException or NumberFormatException, is logged and also gives null.
    */
   private Object getLiveAd(PluginValueSet valueSet) {
      try {
         Integer typeId = this.parseTypeId(valueSet);
         return typeId == null ? null : LiveAdProvider.getInstance().getAd(LiveAdSlot.of(typeId));
      } catch (Throwable e) {
         LogUtils.error(StringCipher.decrypt(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 192) + e.getMessage());
         return null;
      }
   }

   /**
    * Returns null when no plugin info is configured. Otherwise the plugin info, after a regex
    * replaceAll, chooses between reading the argument as an array or as a map.
    */
   private Integer parseTypeId(PluginValueSet valueSet) {
      String pluginInfo = LiveSdkConfig.getInstance().getPluginInfo();
      if (pluginInfo == null) {
         return null;
      } else {
         // the argument arrives as an array or as a map, depending on the plugin
         if (pluginInfo.replaceAll(StringDecoder.decode(new byte[]{}, 139), "").startsWith(StringCipher.decrypt(new byte[]{}, 203))) {
            // An absent or empty array gives null. Element 0 must already be an Integer, or the
            // cast throws.
            Object[] args = valueSet.arrayValue(1, Object[].class);
            return args == null || args.length == 0
                  ? null
                  : (Integer) args[0];
         } else {
            // The id is stored as a decimal string. If the key is missing, Integer.valueOf
            // receives null and throws NumberFormatException, which getLiveAd catches.
            Map params = valueSet.objectValue(1, Map.class);
            return params != null && params.size() != 0
                  ? Integer.valueOf((String) params.get(StringCipher.decrypt(new byte[]{}, 39)))
                  : null;
         }
      }
   }

   /**
    * Passes the map at key 1 on to dispatchEvent without checking it. Exceptions are logged and
    * swallowed.
    */
   private void updateConfig(PluginValueSet valueSet) {
      try {
         Map params = (Map) valueSet.objectValue(1, Map.class);
         this.preloader.dispatchEvent(params);
      } catch (Exception e) {
         LogUtils.exception(StringDecoder.decode(new byte[]{}, 17), e);
         return;
      }
   }

   /**
    * Same pattern as updateConfig, but the map goes to handleClick.
    */
   private void applyRoomData(PluginValueSet valueSet) {
      try {
         Map params = (Map) valueSet.objectValue(1, Map.class);
         this.preloader.handleClick(params);
      } catch (Exception e) {
         LogUtils.exception(StringCipher.decrypt(new byte[]{}, 206), e);
         return;
      }
   }

   /**
    * Code starts at 2. A missing flag gives -3 with a null message. A flag that does not parse as
    * true (case-insensitive) gives -3 with a fixed message. For example, "TRUE" keeps 2 and "no"
    * gives -3. A null map throws NullPointerException, which gives -3 with the exception's
    * message. onStatusChanged is reached on every path, always with true.
    */
   private void reportResult(PluginValueSet valueSet) {
      int code = 2;
      String message = null;
      try {
         String success = (String) valueSet.objectValue(1, Map.class).get(StringCipher.decrypt(new byte[]{}, 11));
         if (success != null) {
            if (!Boolean.parseBoolean(success)) {
               message = StringCipher.decrypt(new byte[]{}, 202);
               code = -3;
            }
         } else {
            code = -3;
         }
      } catch (Exception e) {
         LogUtils.exception(StringCipher.decrypt(new byte[]{}, 206), e);
         message = e.getMessage();
         code = -3;
      }

      this.preloader.onStatusChanged(code, message, true);
   }

   private void reportStatus(PluginValueSet valueSet) {
      try {
         Map params = (Map) valueSet.objectValue(1, Map.class);
         // The value is a decimal string, and any nonzero value means true: "0" gives false and
         // "2" gives true. A missing key throws, so onDismissed is skipped and the error is
         // logged.
         boolean enabled = Integer.valueOf((String) params.get(StringDecoder.decode(new byte[]{}, 116))) != 0;
         this.preloader.onDismissed(enabled, (String) params.get(StringCipher.decrypt(new byte[]{}, 45)));
      } catch (Exception e) {
         LogUtils.exception(StringDecoder.decode(new byte[]{}, 23), e);
         return;
      }
   }

   /**
    * Has no try block, so exceptions from objectValue or sendEvent reach the caller. A null map is
    * skipped.
    */
   private void reportEvent(PluginValueSet valueSet) {
      Map params = (Map) valueSet.objectValue(1, Map.class);
      if (params != null) {
         this.preloader.sendEvent(params);
      }
   }


   @Override
   public Object apply(Object o) {
      return this.handleRequest((SparseArray<Object>) o);
   }

   /**
    * A null array returns null before any parsing. Only type 0 can return a non-null value.
    */
   public Object handleRequest(SparseArray<Object> array) {
      if (array == null) {
         return null;
      } else {
         PluginValueSet valueSet = (new Analytics(array)).toValueSet();
         // The cast exposes the typed getters used by the switch below.
         Analytics.ValueSet values = (Analytics.ValueSet) valueSet;

         // the key -99999987 carries the request type
         switch(values.intValue(-99999987)) {
         case 0:
            return this.dispatchMethod(valueSet);
         case 1:
            // Event arguments sit at positions 0 through 3: flag, name, label and a string map of
            // extras.
            boolean flag = values.booleanValue(0);
            String name = values.stringValue(1);
            String label = values.stringValue(2);
            Map extras = values.objectValue(3, Map.class);
            this.sendLiveEvent(flag, name, label, extras);
            break;
         case 2:
            // Status code at 0 and message at 1. The flag comes from the map at key 2 through
            // getBooleanFlag.
            this.preloader.onStatusChanged(values.intValue(0), values.stringValue(1), this.getBooleanFlag(valueSet, 2));
            break;
         case 3:
            int code = values.intValue(0);
            // Here the flag map sits at key 4. Code 1000 reports status 5 and calls show only when
            // the flag is false. Code 1001 reports -2 with the message at key 1. Any other code
            // does nothing.
            boolean flagSet = this.getBooleanFlag(valueSet, 4);
            if (1000 == code) {
               this.preloader.onStatusChanged(5, (String)null, flagSet);
               if (!flagSet) {
                  this.preloader.show();
               }
            } else if (1001 == code) {
               this.preloader.onStatusChanged(-2, values.stringValue(1), flagSet);
            }
         // Case 3 falls through to here, so it returns null like the other types.
         default:
            return null;
         }
         return null;
      }
   }

   private Object dispatchMethod(PluginValueSet valueSet) {
      String method = valueSet.stringValue(0);
      // A null or empty method name returns null.
      if (TextUtils.isEmpty(method)) {
         return null;
      } else {
         // dispatch by method name
         byte action = -1;
         // The hash is matched first and equals then confirms it, so a hash collision cannot pick
         // the wrong action. An unmatched name leaves action at -1 and returns null.
         switch(method.hashCode()) {
         case -1828730287:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 0))) {
               action = 5;
            }
            break;
         case -955478604:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 154))) {
               action = 0;
            }
            break;
         case -366799433:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 52))) {
               action = 4;
            }
            break;
         case 862273347:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 150))) {
               action = 6;
            }
            break;
         case 1186389324:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 234))) {
               action = 1;
            }
            break;
         case 1388496268:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 77))) {
               action = 2;
            }
            break;
         case 1979487267:
            if (method.equals(StringCipher.decrypt(new byte[]{}, 35))) {
               action = 3;
            }
            break;
         default:
            break;
         }

         switch(action) {
         case 0:
            return this.getLiveAd(valueSet);
         case 1:
            // Returns the constant 7010 without reading any arguments.
            return 7010;
         case 2:
            this.reportStatus(valueSet);
            break;
         case 3:
            this.reportEvent(valueSet);
            break;
         case 4:
            this.applyRoomData(valueSet);
            break;
         case 5:
            this.updateConfig(valueSet);
            break;
         case 6:
            this.reportResult(valueSet);
            break;
         default:
            break;
         }

         return null;
      }
   }

   /**
    * Copies extras into JSON; putOpt drops any entry whose key or value is null. Builder value
    * fields use optString, so a missing key yields an empty string.
    */
   public void sendLiveEvent(boolean flag, final String name, String label, Map<String, String> extras) {
      JSONObject extraJson = new JSONObject();

      try {
         if (extras != null && !extras.isEmpty()) {
            Iterator iterator = extras.entrySet().iterator();

            while(true) {
               if (!iterator.hasNext()) {
                  break;
               }

               Entry entry = (Entry)iterator.next();
               if (!extraJson.has((String)entry.getKey())) {
                  extraJson.putOpt((String)entry.getKey(), entry.getValue());
               }
            }
         }

         new Builder().setTag(name).setLabel(label)
               .setCategory(StringCipher.decrypt(new byte[]{}, 35))
               .setValue(extraJson.optString(StringDecoder.decode(new byte[]{}, 63)))
               .setExtValue(extraJson.optString(StringCipher.decrypt(new byte[]{}, 125)))
               .setExtraCallback(new ExtraParamsCallback() {
            // Copies two extras into the outgoing object only when they are non-empty. It adds a
            // default entry when its key is absent.
            @Override
            public void appendExtra(JSONObject object) throws JSONException {
               if (!TextUtils.isEmpty(extraJson.optString(StringCipher.decrypt(new byte[]{}, 250)))) {
                  object.put(StringCipher.decrypt(new byte[]{}, 198), extraJson.optString(StringDecoder.decode(new byte[]{}, 220)));
               }

               if (!TextUtils.isEmpty(extraJson.optString(StringDecoder.decode(new byte[]{}, 122)))) {
                  object.put(StringDecoder.decode(new byte[]{}, 104), extraJson.optString(StringDecoder.decode(new byte[]{}, 64)));
               }

               if (!object.has(StringCipher.decrypt(new byte[]{}, 139))) {
                  object.putOpt(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 230));
               }

            }
         });
      } catch (Exception e) {
         // Any failure while copying or building is reported here instead of being thrown.
         LogUtils.report(e);
      }
   }

   /**
    * Returns true only when the map at the key exists, holds the flag entry, and String.valueOf of
    * that entry parses as true. Boolean true or "true" qualifies, but "yes" does not. Any
    * Throwable gives false.
    */
   private boolean getBooleanFlag(PluginValueSet valueSet, int key) {
      try {
         Map params = (Map) valueSet.objectValue(key, Map.class);
         if (params == null || !params.containsKey(StringCipher.decrypt(new byte[]{}, 44)) || !Boolean.parseBoolean(String.valueOf(params.get(StringDecoder.decode(new byte[]{}, 29))))) {
            return false;
         }
      } catch (Throwable e) {
         return false;
      }

      return true;
   }
}
