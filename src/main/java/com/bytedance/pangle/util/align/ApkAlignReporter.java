/*
 * Runs an alignment pass over one zip file and reports how it went as a callback event. align
 * opens the archive with ZipReader and hands it to ZipAligner. Any Throwable from that work is
 * logged, and the method returns false instead of throwing. Unless from is 0, align then picks an
 * outcome code from from and from whether the pass failed, builds a params string from the two
 * skip flags, and passes all of it to reportResult, which packs it into three JSON objects for
 * CallbackDispatcher.
 */
package com.bytedance.pangle.util.align;

import strcipher.runtime.basic.cipher.text.StringDecryptor;
import strcipher.runtime.builder.cipher.DecryptingAppender;

import com.strcodec.shared.decode.StringDecoder;
import com.bytedance.pangle.log.LogValues;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.event.CallbackDispatcher;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.archive.ZipReader;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkAlignReporter {
   /**
    * from chooses how the result is reported: 0 reports nothing, 1 and 2 each have their own
    * codes, and any other value reports with code 0; the align argument only goes into the report.
    */
   public static boolean align(String filepath, boolean skipSharedLibs, boolean skipResources, String pkgName, int align, int from) {
      long startTime = System.currentTimeMillis();
      boolean isAligned = true;

      try {
         // Failures from opening the file and from aligning it, Errors included, both end up in
         // the catch below.
         ZipArchive zipSource = (new ZipReader()).open(filepath);
         (new ZipAligner(zipSource)).align(skipSharedLibs, skipResources);
      } catch (Throwable alignError) {
         try {
            ZeusLogger.errReport(StringDecryptor.decrypt(new byte[]{}, 214), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 228)).append(filepath).append(StringDecoder.decode(new byte[]{}, 54)).append(skipSharedLibs).append(StringDecoder.decode(new byte[]{}, 69)).append(skipResources).toString(), alignError);
         } catch (Throwable reportError) {
            // This path runs only when the error log itself throws; the alignment failure is still
            // reported, but the exception the caller then receives is reportError, not alignError.
            if (from != 0) {
               int flag = 0;
               if (from == 1) {
                  flag = CallbackDispatcher.ErrorCodes.ERROR_MINUS_1;
               } else if (from == 2) {
                  flag = CallbackDispatcher.ErrorCodes.ERROR_MINUS_2;
               }

               String params = DecryptingAppender.appendWithFlag(new byte[]{}, 233, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 140)).append(skipResources), skipSharedLibs);
               ZeusLogger.d(StringDecryptor.decrypt(new byte[]{}, 173), StringDecryptor.decrypt(new byte[]{}, 111).concat(String.valueOf(params)));
               reportResult(flag, pkgName, align, System.currentTimeMillis() - startTime, alignError, params);
            }
            throw reportError;
         }

         // On failure the report carries alignError and the time elapsed since startTime, which is
         // taken before the archive is opened, so parsing time counts too.
         if (from != 0) {
            int flag = 0;
            if (from == 1) {
               flag = CallbackDispatcher.ErrorCodes.ERROR_MINUS_1;
            } else if (from == 2) {
               flag = CallbackDispatcher.ErrorCodes.ERROR_MINUS_2;
            }

            String params = DecryptingAppender.appendWithBoolean(new byte[]{}, 83, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 219)).append(skipResources), skipSharedLibs);
            ZeusLogger.d(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 215).concat(String.valueOf(params)));
            reportResult(flag, pkgName, align, System.currentTimeMillis() - startTime, alignError, params);
         }
         return false;
      }

      // On success the codes without MINUS are used and the exception is null; isAligned is never
      // reassigned, so this path returns true.
      if (from != 0) {
         int flag = 0;
         if (from == 1) {
            flag = CallbackDispatcher.ErrorCodes.ERROR_1;
         } else if (from == 2) {
            flag = CallbackDispatcher.ErrorCodes.ERROR_2;
         }

         String params = DecryptingAppender.appendWithBoolean(new byte[]{}, 36, new StringBuilder(StringDecoder.decode(new byte[]{}, 135)).append(skipResources), skipSharedLibs);
         ZeusLogger.d(StringDecoder.decode(new byte[]{}, 158), StringDecryptor.decrypt(new byte[]{}, 54).concat(String.valueOf(params)));
         reportResult(flag, pkgName, align, System.currentTimeMillis() - startTime, (Throwable)null, params);
      }

      return isAligned;
   }

   /**
    * The api object gets the code, package name and align value, the metrics object gets the
    * formatted duration, and the category object gets params directly followed by the formatted
    * exception.
    */
   private static void reportResult(int errCode, String pkgName, int align, long costTime, Throwable exception, String params) {
      JSONObject apiJson = new JSONObject();
      JSONObject categoryJson = new JSONObject();
      JSONObject metricsJson = new JSONObject();

      try {
         apiJson.putOpt(StringDecoder.decode(new byte[]{}, 37), LogValues.format(errCode));
         apiJson.putOpt(StringDecryptor.decrypt(new byte[]{}, 165), LogValues.format(pkgName));
         apiJson.putOpt(StringDecryptor.decrypt(new byte[]{}, 209), LogValues.format(align));
         metricsJson.putOpt(StringDecoder.decode(new byte[]{}, 128), LogValues.formatDuration(costTime));
         categoryJson.putOpt(StringDecryptor.decrypt(new byte[]{}, 64), params + LogValues.format(exception));
      } catch (JSONException jsonError) {
         // A JSONException is only passed to ErrorReporter; the event below is still dispatched
         // with whatever fields were set before the throw.
         ErrorReporter.report(jsonError);
      }

      CallbackDispatcher.getInstance().dispatch(CallbackDispatcher.name48, apiJson, metricsJson, categoryJson);
   }
}
