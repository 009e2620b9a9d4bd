/*
 * Supplies a lowercase keyword list that is stored as a JSON string array under a key taken from
 * the app info. It calls load() from the constructor. When nothing is stored, or the text is not a
 * JSON array, it returns a fixed four-entry default list. toString lists each key with a rule-map
 * label and one of two markers.
 */
package ad.config2

import ad.config.SettingsHolder
import app.env.device.info.provider.AppInfo
import app.util.text.codec.impl.Decoder
import com.codec.text.util.StringDecoder
import support.json.util.SerializationUtils
import java.util.Locale

class KeywordListConfig : AppComponent() {


    init {
        // Runs during construction, so load() executes before the caller receives the instance.
        init()
    }


    private fun init() {
        load()
    }

    override fun getSelectedKeys(): List<String> {
        val result = SettingsHolder.instance.getString(AppInfo.getAppInfo())
        var defaultList = listOf(
                StringDecoder.decode(byteArrayOf(), 121), Decoder.decode(byteArrayOf(), 13),
                Decoder.decode(byteArrayOf(), 82),
                StringDecoder.decode(byteArrayOf(), 32)
        )

        // Only missing or empty text uses the defaults; a stored empty array instead yields an
        // empty list.
        if (result == null || result.isEmpty()) {
            return defaultList
        }
        // parse the stored JSON array; entries that fail to parse are logged and skipped
        val parsed = run {
            val element = try {
                SerializationUtils.parser.parse(result)
            } catch (e: Exception) {
                SerializationUtils.logger?.e(result, e)
                return@run null
            }
            if (!element.isJsonArray) {
                return@run null
            }
            val gson = SerializationUtils.gson()
            val array = element.asJsonArray
            val items = ArrayList<String>(array.size())
            // Each element is converted on its own, so one bad entry is logged and dropped without
            // discarding the rest.
            for (i in 0 until array.size()) {
                val item = array.get(i)
                val value = try {
                    gson.fromJson(item, String::class.java)
                } catch (e: Exception) {
                    SerializationUtils.logger?.e(item.toString(), e)
                    continue
                }
                items.add(value)
            }
            items
        } ?: return defaultList
        // Lowercasing uses the device locale; for example, ["Ab","CD"] becomes ["ab","cd"].
        return parsed.map {

            it.lowercase(Locale.getDefault())
        }

    }


    override fun toString(): String {
        // Uses joinToString's default comma-and-space separator. Each entry shows the ruleMap
        // label, or the key itself when there is none, and a marker chosen by comparing
        // lookupValue(k) with a decoded constant.
        return keys.joinToString { k ->
            var cn = ruleMap[k]
            (cn ?: k) + ":" + if (lookupValue(k) == Decoder.decode(byteArrayOf(), 50)
            ) StringDecoder.decode(byteArrayOf(), 82)
            else StringDecoder.decode(byteArrayOf(), 217)
        }
    }
}
