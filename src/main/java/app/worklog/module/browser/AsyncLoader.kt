/*
 * Opens a URL through an external activity and hands the parsed Uri to the injected consumer when
 * that does not succeed; it can also check for a named package and launch into it. openUrl and
 * openInPackage both read the shared context field, and openUrl overwrites that field when it is
 * given a context. The companion constants tell the caller which path openUrl took.
 */
package app.worklog.module.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.lib.util.system.log.Logger.TagLogger as Logger
import app.common.lib.util.system.log.Logger as LoggerFactory
import app.base.core.AppContext
import app.text.builder.strings.StringAppender
import app.text.codec.strings.cipher.Decoder
import com.strings.crypt.runtime.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncLoader(
    private val consumer: Consumer<Uri>
) {
  /**
   * Starts as the application context; openUrl replaces it with any context passed in, and that
   * value stays for later calls, including openInPackage.
   */
  var context: Context? = AppContext.instance.application

  companion object OpenOptions {
    const val RESULT_OK = 0
    const val RESULT_FALLBACK = 1
    const val RESULT_FAILED = 2
  }

  /**
   * An empty or unparseable url returns RESULT_FALLBACK without reaching the consumer; every other
   * non-OK outcome does reach it.
   */
  fun openUrl(url: String, c: Context? = null): Int {
    if (url.isEmpty()) {
      return RESULT_FALLBACK
    }
    val uri: Uri = try {
      Uri.parse(url)
    } catch (e: Exception) {
      logger().warn(Decoder.decode(byteArrayOf(), 51) + url)
      return RESULT_FALLBACK
    }
    logger().logInfo(StringDecoder.decode(byteArrayOf(), 118) + url)
    var result = RESULT_FALLBACK
    // A URI whose scheme matches either decoded value skips the launch, so result stays
    // RESULT_FALLBACK and the consumer gets it.
    if (!uri.scheme.equals(Decoder.decode(byteArrayOf(), 147), true)
        && !uri.scheme.equals(Decoder.decode(byteArrayOf(), 202), true)) { // open scheme
      if (c != null) context = WeakReference(c).get()
      val context = this.context
      if (context != null) {
        val i = Intent(Decoder.decode(byteArrayOf(), 113))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addCategory(StringDecoder.decode(byteArrayOf(), 109))
        i.addCategory(StringDecoder.decode(byteArrayOf(), 123))
        i.data = uri
        try {
          context.startActivity(i)
          result = RESULT_OK
        } catch (e: Exception) {
          logger().logError(Decoder.decode(byteArrayOf(), 216) + url)
          result = RESULT_FAILED
        }
      }
    }

    // For example, a failed launch sets RESULT_FAILED, so the consumer still receives the uri and
    // the caller gets 2.
    if (result != RESULT_OK) consumer.accept(uri) // fall back to consumer
    return result
  }

  suspend fun isPackageInstalled(packageName: String): Boolean {
    val sender = context?.packageManager
    return try {
      // getPackageInfo throws for an unknown package, which becomes false; a null context yields
      // null, which also gives false.
      sender?.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
      false
    }
  }

  fun isWebUri(uri: Uri?): Boolean {
    if (uri == null) return false
    return uri.scheme.equals(Decoder.decode(byteArrayOf(), 217), true)
        || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 179), true)
  }

  fun logger(): Logger = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 178))

  // return false if not installed or failed
  suspend fun openInPackage(pack: String, url: String): Boolean {
    // The package lookup runs on the IO dispatcher, and the launch below switches to Main.
    if (!withContext(Dispatchers.IO) { isPackageInstalled(pack) }) {
      return false
    }
    var result = false
    val u = StringAppender.appendDecoded(byteArrayOf(), 202, StringBuilder(), url)
    val i = Intent(Decoder.decode(byteArrayOf(), 163))
    i.setPackage(pack)
    i.data = Uri.parse(u)

    // start in main
    withContext(Dispatchers.Main) {
      val context = context
      if (context != null) {
        if (context !is Activity) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
          context.startActivity(i)
          result = true
        } catch (e: Exception) {
          // do nothing
        }
      }
      context
    }

    return result
  }

}
