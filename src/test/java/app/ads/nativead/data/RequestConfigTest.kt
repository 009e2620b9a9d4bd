package app.ads.nativead.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestConfigTest {

    /** Each added header is kept under its own name. */
    @Test
    fun addHeaderKeepsEveryHeaderUnderItsName() {
        val config = RequestConfig("unit")
        config.addHeader("X-One", "1")
        config.addHeader("X-Two", "2")

        assertEquals(hashMapOf("X-One" to "1", "X-Two" to "2"), config.headers)
    }
}
