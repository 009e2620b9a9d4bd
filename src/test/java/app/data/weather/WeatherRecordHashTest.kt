package app.data.weather

import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherRecordHashTest {
    /** An entry parsed from data that lacks some of its fields can still be kept in a set. */
    @Test
    fun entriesMissingAFieldCanBeHashed() {
        val gson = Gson()
        val index = gson.fromJson("""{"desc":"strong"}""", IndexDescription::class.java)
        val range = gson.fromJson("""{"date":"2024-05-01"}""", TypedRangeRecord::class.java)

        assertTrue(index in hashSetOf(gson.fromJson("""{"desc":"strong"}""", IndexDescription::class.java)))
        assertTrue(range in hashSetOf(gson.fromJson("""{"date":"2024-05-01"}""", TypedRangeRecord::class.java)))
    }
}
