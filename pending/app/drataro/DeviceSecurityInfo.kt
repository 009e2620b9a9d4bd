/*
 * Loads a page's string values concurrently and returns them as one map keyed by decoded labels.
 * Each loader is started with async before any await, so all of them overlap. The email value is
 * read directly from the settings call instead.
 */
package app.drataro

import app.util.text.codec.common.TextDecoder
import com.shared.strings.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DeviceSecurityInfo {
    /**
     * As an extension on CoroutineScope, every async here runs as a child of the caller's scope.
     * The total wait is about that of the slowest loader, not the sum of all of them.
     */
    suspend fun CoroutineScope.pageLoad(): Map<String, String> {
        // Slots 0 to 7 run on the IO dispatcher. Slots 8 onward inherit the receiver scope's
        // dispatcher.
        val slot0 = async(Dispatchers.IO) { loadSlot0() }
        val slot1 = async(Dispatchers.IO) { loadSlot1() }
        val slot2 = async(Dispatchers.IO) { loadSlot2() }
        val slot3 = async(Dispatchers.IO) { loadSlot3() }
        val slot4 = async(Dispatchers.IO) { loadSlot4() }
        val slot5 = async(Dispatchers.IO) { loadSlot5() }
        val slot6 = async(Dispatchers.IO) { loadSlot6() }
        val slot7 = async(Dispatchers.IO) { loadSlot7() }
        val selectedTab = async { loadSlot8() }
        val alert = async { loadSlot9() }
        val question = async { loadSlot10() }
        val loading = async { loadSlot11() }
        val olderThan6Months = async { loadSlot12() }
        val yourDevice = async { loadSlot13() }
        // This call runs inline between launches. Only the value and stars loaders start after it
        // finishes.
        val securityAccess = settingsFor(restrictions)
        // A null settings object or a null email both collapse to the same fallback.
        val email = securityAccess?.email ?: ""
        val value = async { loadSlot16() }
        val stars = async { loadSlot14() }
        // started for its side effect only; the result is never awaited
        async { prefetchSlot() }
        // If two decoded keys turn out equal, mapOf keeps the later pair.
        return mapOf(
            TextDecoder.decode(byteArrayOf(), 116) to slot0.await(),
            StringDecoder.decode(byteArrayOf(), 93) to slot6.await(),
            StringDecoder.decode(byteArrayOf(), 71) to slot4.await(),
            StringDecoder.decode(byteArrayOf(), 138) to slot3.await(),
            StringDecoder.decode(byteArrayOf(), 211) to slot2.await(),
            StringDecoder.decode(byteArrayOf(), 184) to slot1.await(),
            TextDecoder.decode(byteArrayOf(), 6) to slot5.await(),
            StringDecoder.decode(byteArrayOf(), 57) to slot7.await(),
            TextDecoder.decode(byteArrayOf(), 18) to loading.await(),
            StringDecoder.decode(byteArrayOf(), 155) to yourDevice.await(),
            TextDecoder.decode(byteArrayOf(), 23) to olderThan6Months.await(),
            TextDecoder.decode(byteArrayOf(), 64) to question.await(),
            StringDecoder.decode(byteArrayOf(), 51) to selectedTab.await(),
            TextDecoder.decode(byteArrayOf(), 90) to alert.await(),
            TextDecoder.decode(byteArrayOf(), 118) to stars.await(),
            TextDecoder.decode(byteArrayOf(), 181) to email,
            TextDecoder.decode(byteArrayOf(), 230) to value.await()
        )
    }
}
