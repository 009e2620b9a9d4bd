/*
 * Builds the fragment for a page type and hands it to a callback, wrapped in a StoredValue. One
 * constant type is looked up directly in FragmentRouter on the caller's thread. Every other type
 * is resolved through TabManager in a coroutine, which waits for the first item of an Rx
 * observable. A missing entry, an empty observable or an error while waiting becomes a
 * StoredValue.createDefault result with a message, so the consumer receives a result instead of an
 * exception.
 */
package app.ui.fragment.load

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.navigation.stub.FragmentRouter
import app.tabs.TabManager
import app.util.text.strings.codec.Decoder
import com.shared.strings.codec.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val fragmentTag = Decoder.decode(byteArrayOf(), 45)
    }

    /**
     * The non-matching path runs in the activity's lifecycleScope. If the activity is destroyed
     * first, the coroutine is cancelled and consumer.accept is not reached.
     */
    fun load(activity: FragmentActivity, type: String, consumer: Consumer2<StoredValue<Fragment>>) {
        if (type == StringDecoder.decode(byteArrayOf(), 200)) {
            loadFragment(activity, type, consumer)
        } else {
            activity.lifecycleScope.launch {
                val result = fetchFragment(activity, type)
                consumer.accept(result)
            }
        }
    }

    private fun loadFragment(
        activity: FragmentActivity,
        type: String,
        consumer: Consumer2<StoredValue<Fragment>>
    ) {
        // The lookup uses index 0 and a constant name, so the result does not depend on type.
        val fragment = FragmentRouter.instance.findFragment(
            0, StringDecoder.decode(byteArrayOf(), 9)
        )
        val result = if (fragment != null) {
            StoredValue.withValue(fragment)
        } else StoredValue.createDefault(message = Decoder.decode(byteArrayOf(), 13))
        consumer.accept(result)
    }

    private suspend fun fetchFragment(
        activity: FragmentActivity,
        type: String
    ): StoredValue<Fragment> {
        // Inside run, return@run leaves the block early with the default result when findInfo
        // returns null.
        val result: StoredValue<Fragment>? = run {
            val tabManager = TabManager

            val info = tabManager.findInfo(type)
                ?: return@run StoredValue.createDefault(message = Decoder.decode(byteArrayOf(), 83))

            val observable = tabManager.createFragmentObservable(
                activity,
                info
            )
            try {
                // Suspends until the observable emits its first item, or returns null if it
                // completes without emitting.
                val fragment = observable.awaitFirstOrNull()
                if (fragment != null) {
                    StoredValue.withValue(fragment)
                } else StoredValue.createDefault(
                    message = StringDecoder.decode(byteArrayOf(), 119)
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                StoredValue.createDefault(message = StringDecoder.decode(byteArrayOf(), 183))
            }
        }
        // Fall back to a default value when no result was produced
        return result ?: StoredValue.createDefault(message = Decoder.decode(byteArrayOf(), 227))
    }
}
