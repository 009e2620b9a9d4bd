/*
 * Stands in for a Navigator when the feature cannot be used: each override writes one log entry
 * through AppSettings.log, then answers negatively. Boolean queries return false, fragment
 * factories return null, and asynchronous loads call their consumer with a default AsyncResult
 * carrying a message. No state is kept, so calls may come in any order.
 */
package app.navigation.stub

import androidx.fragment.app.Fragment
import app.common.security.strings.codec.StringCipher
import app.share.model.ShareMessage
import app.settings.AppSettings
import app.feature.share.observer.AsyncResult
import app.feature.share.observer.Consumer
import com.shared.strings.codec.StringDecoder

/**
 * No-op [Navigator]: every call is logged and reports nothing available.
 */
class EmptyNavigator : Navigator {
  companion object {
    /**
     * JvmField makes TAG a static field on EmptyNavigator, so Java callers read it directly
     * without a getter.
     */
    @JvmField
    val TAG: String = StringCipher.decode(byteArrayOf(), 219)
  }

  override fun isFeatureEnabled(): Boolean {
    AppSettings.log(StringDecoder.decode(byteArrayOf(), 103), StringCipher.decode(byteArrayOf(), 226))
    return false
  }

  override fun isLoggedIn(): Boolean {
    AppSettings.log(StringDecoder.decode(byteArrayOf(), 104), StringCipher.decode(byteArrayOf(), 31))
    return false
  }

  override fun checkEnabled(callback: Consumer<Boolean>) {
    AppSettings.log(StringCipher.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 6))
    // The callback runs before checkEnabled returns, so callers must not assume it arrives later.
    callback.accept(false)
  }

  /**
   * Callers get null for any key and title, so the Fragment? result must be checked before use.
   */
  override fun createFragment(key: String, title: String): Fragment? {
    AppSettings.log(StringDecoder.decode(byteArrayOf(), 177), StringCipher.decode(byteArrayOf(), 158))
    return null
  }

  override fun loadItems(
    folderId: Int,
    callback: Consumer<AsyncResult<List<ShareMessage>>>
  ) {
    AppSettings.log(StringDecoder.decode(byteArrayOf(), 183), StringCipher.decode(byteArrayOf(), 116))
    // Only a message goes to createDefault, and folderId is never read, so every folder gets the
    // same result.
    callback.accept(AsyncResult.createDefault(message = StringCipher.decode(byteArrayOf(), 147)))
  }

  override fun loadTabs(callback: Consumer<AsyncResult<List<Any>>>) {
    AppSettings.log(StringCipher.decode(byteArrayOf(), 90), StringCipher.decode(byteArrayOf(), 255))
    callback.accept(AsyncResult.createDefault(message = StringDecoder.decode(byteArrayOf(), 201)))
  }

  override fun hasUpdate(): Boolean {
    AppSettings.log(StringCipher.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 90))
    return false
  }

  override fun requestRefresh(
    lastUpdate: ShareMessage,
    action: Int,
    listener: Consumer<AsyncResult<List<Any>>>
  ) {
    AppSettings.log(StringCipher.decode(byteArrayOf(), 92), StringCipher.decode(byteArrayOf(), 146))
    // lastUpdate and action are ignored; the listener always gets a default result.
    listener.accept(AsyncResult.createDefault(message = StringCipher.decode(byteArrayOf(), 77)))
  }

  override fun createPage(action: Int, title: String): Fragment? {
    AppSettings.log(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 96))
    return null
  }

  override fun loadSections(
    folderId: Int,
    callback: Consumer<AsyncResult<List<Any>>>
  ) {
    AppSettings.log(StringCipher.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 139))
    callback.accept(AsyncResult.createDefault(message = StringDecoder.decode(byteArrayOf(), 1)))
  }
}
