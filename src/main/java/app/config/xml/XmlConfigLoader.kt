/*
 * Parses a flat XML document into name/value entries. A subclass supplies the root tag and an
 * input stream. parseDocument runs the stream through an XmlPullParser, and readEntries collects
 * each child of the root as an Entry. The parsed list and a map keyed by name are swapped in
 * together under a lock on the loader. Reading entries triggers the parse lazily, but getValue
 * only consults the map, so it returns empty strings until entries has been read or parseDocument
 * has been called. AssetConfigLoader, built through create, reads the document from the app's
 * assets.
 */
package app.config.xml

import android.content.Context
import app.util.log.Logger2
import app.base.core.AppContext
import ad.text.format.TextHelper
import com.guard.strings.codec.StringDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigLoader {

    /**
     * Equality and hashing use both name and value. value is a var so readEntries can fill it in
     * after the start tag.
     */
    data class Entry(var name: String, var value: String){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false

            if (name != other.name) return false
            if (value != other.value) return false
            return true
        }
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }
        override fun toString(): String {
            var builder =
                StringBuilder(app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 93))
            builder.append(name)
            builder.append(StringDecoder.decode(byteArrayOf(), 73))
            builder.append(value)
            builder.append(')')
            return builder.toString()
        }
    }

    abstract val rootTag: String

    /**
     * Read from AppContext on every access rather than stored.
     */
    val context: Context get() = AppContext.instance.application

    abstract fun openStream(): InputStream

    private var entryMap = HashMap<String, Entry>(16)

    var entries: List<Entry> = arrayListOf<Entry>()
        get() {
            // An empty list triggers a fresh parse on every read, whether the document was never
            // parsed, failed to parse or had no children. A failure is logged and leaves the list
            // empty.
            if (field.isEmpty()) try {
                parseDocument()
            } catch (e: Exception) {
                Logger2.errorWithThrowable(
                    e, TextHelper.appendDecoded(
                        byteArrayOf(), 12,
                        StringBuilder(StringDecoder.decode(byteArrayOf(), 141))
                            .append(rootTag.toString())
                    )
                )
            }
            return field
        }
        private set

    fun getValue(key: String): String = entryMap.get(key)?.value.orEmpty()

    fun parseDocument() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(
            app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 17), false
        )
        openStream().use { stream ->
            val reader =
                InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 195))
            reader.use { myinputstream ->
                parser.setInput(myinputstream)
                var eventType = parser.next()
                // Skips any events before the first element; readEntries then requires that
                // element to be rootTag.
                while (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                }
                val newList = readEntries(parser)
                synchronized(this@XmlConfigLoader) {
                    entries = newList
                    entryMap.clear()
                    newList.forEach {
                        // A repeated name replaces the earlier map entry, while both copies stay
                        // in the list.
                        entryMap.put(it.name, it)
                    }
                }
            }
        }
    }

    /**
     * Example with rootTag cfg: <cfg><a>1</a><b/></cfg> gives [a=1, b=""]. The loop stops at the
     * end tag named cfg.
     */
    private fun readEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val entries = mutableListOf<Entry>()
        var curEntry: Entry? = null
        while (true) {
            val next = parser.next()
            val endTag = next == XmlPullParser.END_TAG
            val isRootTag = parser.name == this.rootTag
            if (endTag && isRootTag) {
                break
            }

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (curEntry != null) {
                        skipElement(parser)
                    }
                    curEntry = Entry(parser.name, "")
                }
                XmlPullParser.END_TAG -> {
                    curEntry?.let {
                        entries.add(it)
                    }
                    curEntry = null
                }
                XmlPullParser.TEXT -> {
                    // Text outside an entry, such as whitespace between elements, is dropped by
                    // the safe call.
                    curEntry?.value = parser.text.orEmpty()
                }
            }
        }
        return entries
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        // Tracks open depth. For <x><y/></x> entered at x, y raises it to 2, y's end drops it to
        // 1, and x's end reaches 0.
        var start = 1
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        while (start != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> start--
                XmlPullParser.START_TAG -> start++
            }
        }
    }

    class AssetConfigLoader(private val assetPath: String, root: String) : XmlConfigLoader() {
        override val rootTag = root;
        override fun openStream(): InputStream = context.assets.open(assetPath)
    }

    companion object {
        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlConfigLoader {
            return AssetConfigLoader(assetPath, rootTag)
        }
    }
}
