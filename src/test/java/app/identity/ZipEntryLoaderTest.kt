package app.identity

import android.content.res.Resources
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ZipEntryLoaderTest {

    private fun load(zip: File, entry: String): Pair<String?, Exception?> {
        var text: String? = null
        var error: Exception? = null
        val fetcher = ZipEntryLoader().buildLoadData(StringPairKey.of(zip.path, entry), 0, 0, Options()).fetcher
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { text = data?.bufferedReader()?.readText() }
            override fun onLoadFailed(e: Exception) { error = e }
        })
        fetcher.cleanup()
        return text to error
    }

    @Test
    fun anEntryIsReadByNameAndAMissingOneFails() {
        val zip = File.createTempFile("images", ".zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("icon.png"))
            it.write("png".toByteArray())
            it.closeEntry()
        }

        assertEquals("png", load(zip, "icon.png").first)
        assertTrue(load(zip, "absent.png").second is Resources.NotFoundException)
    }
}
