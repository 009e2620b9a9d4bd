package app.cache.city.dao

import app.state.Logger2
import app.strings.TextCipher

suspend fun CityCache.load(startTime: Long) {
    val dbRows = dao.getAll()
    pendingCities.apply {
        clear()
        addAll(dbRows)
    }
    initialized.set(true)
    Logger2.logDebug(
        (TextCipher.decode(byteArrayOf(), 93) +
                (System.currentTimeMillis() - startTime) +
                TextCipher.decode(byteArrayOf(), 229) +
                pendingCities.size
        )
    )
}
