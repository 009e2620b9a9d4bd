/*
 * Refills the pending city list from the DAO, marks the cache initialized, then logs timing.
 */
package app.cache.city.dao

import app.state.Logger2
import app.strings.TextCipher

suspend fun CityCache.load(startTime: Long) {
    val dbRows = CityCache.dao.allCities
    CityCache.pendingCities.apply {
        clear()
        addAll(dbRows)
    }
    // Set only after the list already holds the loaded rows.
    CityCache.initialized.set(true)
    Logger2.logDebug(
        (TextCipher.decode(byteArrayOf(), 93) +
                (System.currentTimeMillis() - startTime) +
                TextCipher.decode(byteArrayOf(), 229) +
                CityCache.pendingCities.size
        )
    )
}
