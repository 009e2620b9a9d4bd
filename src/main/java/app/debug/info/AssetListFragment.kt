/*
 * Builds a debug list of settings rows from two sources: two values read through an
 * XmlConfigLoader, and the names of files in one asset folder. loadItems reads the loader's
 * entries on the IO dispatcher and adds two XmlEntryItem rows when there are any. It then calls
 * listAssets, which turns the device type through AdRequest.hashStringC into a nested asset path,
 * reads a Base64 mapping text from it and parses that text with parseEntries. The folder picked
 * from that mapping is listed, and each file name becomes a DashSplitItem. The binding made in
 * createBinding is shared with onActivityCreated and getRecyclerView, so both must run after it.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.strings.codec.core.TextDecoder
import app.common.text.builder.TextBuilders
import app.config.xml.XmlConfigLoader
import app.core.AdSdk
import app.crypto.aes.DefaultLogger
import app.crypto.aes.FileHelper
import app.crypto.aes.AdRequest
import app.log.pretty.PrettyLogger
import app.platform.device.info.core.AppInfo
import app.ui.binding2.ListItemBaseBinding
import com.text.codec.runtime.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 列出配置项和 assets 中的文件
 */
class AssetListFragment : BaseSettingsFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListItemBaseBinding;

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 198)

        @JvmStatic
        fun newInstance(): AssetListFragment {
            // An empty Bundle is attached so that arguments is non-null on the new fragment.
            val args = Bundle()
            val fragment = AssetListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The row label is fixed, but the title is looked up from connector by key each time
     * resolveTitle runs.
     */
    class XmlEntryItem(
        string: CharSequence,
        private val connector: XmlConfigLoader,
        private val key: String,
    ) :
        BaseSettingsFragment.DetailModel(string) {
        public override suspend fun resolveTitle(): CharSequence? {
            return connector.getValue(key)
        }
    }


    // 以最后一个 '-' 拆分：前半部分作为文本，后半部分作为标题返回
    class DashSplitItem(string: CharSequence) :
        BaseSettingsFragment.DetailModel(string) {
        /**
         * For example, "a-b-c" sets the text to "a-b" and returns "c". A trailing dash in "abc-"
         * gives text "abc" and an empty title.
         */
        public override suspend fun resolveTitle(): CharSequence {
            val indexOfDash = text.lastIndexOf('-')

            if (indexOfDash != -1) {
                val prefix = text.subSequence(0, indexOfDash)
                val subtitle = text.subSequence(indexOfDash + 1, text.length)
                updateText(prefix)
                return subtitle
            }
            return fullText
        }
    }

    /**
     * A parsed mapping line, separate from BaseSettingsFragment.DetailModel; type holds TYPE_FILE
     * or TYPE_FOLDER.
     */
    data class DetailModel(
        val type: Int, // 0 = 文件, 1 = 文件夹
        val name: String, // 名称
        val value: String // 名称对应的值
    ) {

        /**
         * Set only for folder entries, and filled by the child lines that follow the folder line.
         */
        var children: HashMap<String, String>? = null

        companion object {
            const val TYPE_FILE = 0
            const val TYPE_FOLDER = 1
        }
    }

    /**
     * Returns each model under both its name and its value. Empty or null input is logged and
     * yields an empty map. Text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    private fun parseEntries(base64Text: String?): Map<String, DetailModel> {
        val entries = HashMap<String, DetailModel>()
        var childrenMapping: HashMap<String, String>? = null

        if (base64Text.isNullOrEmpty()) {
            val logger = DefaultLogger.instance
            PrettyLogger.log(
                logger,
                StringDecoder.decode(byteArrayOf(), 221),
                TextDecoder.decode(byteArrayOf(), 242)
            )
            return entries
        }

        val decoded = Base64.decode(base64Text, Base64.DEFAULT)
        val decodedString = String(decoded, Charsets.UTF_8)
        // lines() splits on \n, \r\n and \r. A trailing newline leaves an empty last line, which
        // has no separator and is logged and skipped.
        val lines = decodedString.lines()

        for (line in lines) {
            val separator = StringDecoder.decode(byteArrayOf(), 107)
            // 跳过非法行
            if (!line.contains(separator)) {
                val logger = DefaultLogger.instance
                val tag = StringDecoder.decode(byteArrayOf(), 65)
                val builder = StringBuilder()
                TextBuilders.appendDecoded(byteArrayOf(), 45, builder, line)
                PrettyLogger.log(
                    logger,
                    tag,
                    TextBuilders.appendDecodedAndBuild(byteArrayOf(), 5, builder, separator)
                )
                continue
            }

            val parts = line.split(separator)
            // A line holding the separator more than once splits into three or more parts and is
            // dropped without logging.
            if (parts.size != 2) {
                continue
            }

            val key = parts[0]
            val value = parts[1]

            // Child lines go to the most recent folder's map, and child lines that come before any
            // folder are discarded. replace removes every occurrence of the prefix string, not
            // just the leading one.
            if (key.startsWith(TextDecoder.decode(byteArrayOf(), 103))) {
                if (childrenMapping != null) {
                    childrenMapping.put(key.replace(TextDecoder.decode(byteArrayOf(), 61), ""), value)
                }
                continue
            }

            val detailModel: DetailModel
            if (value.endsWith(StringDecoder.decode(byteArrayOf(), 89))) {
                // A fresh map starts with each folder line. A file line does not reset it, so
                // child lines after a file still go to the previous folder.
                childrenMapping = HashMap<String, String>()
                val replace = value.replace(StringDecoder.decode(byteArrayOf(), 105), "")
                detailModel = DetailModel(DetailModel.TYPE_FOLDER, key, replace)
                detailModel.children = childrenMapping
            } else {
                detailModel = DetailModel(DetailModel.TYPE_FILE, key, value)
            }

            // 双向映射
            entries[key] = detailModel
            // A later line whose key or value repeats an earlier one overwrites that earlier
            // entry.
            entries[value] = detailModel
        }

        PrettyLogger.log(
            DefaultLogger.instance,
            StringDecoder.decode(byteArrayOf(), 113),
            StringDecoder.decode(byteArrayOf(), 203) + lines.size + StringDecoder.decode(byteArrayOf(), 117) + entries.size
        )

        return entries
    }

    // 列出 assets 中的文件
    private fun listAssets(context: Context, deviceType: String): MutableList<String> {
        val fileNames = ArrayList<String>()

        val entryFile = AdRequest.hashStringC(deviceType)
        val logger = DefaultLogger.instance
        PrettyLogger.log(
            logger,
            TextDecoder.decode(byteArrayOf(), 163),
            TextBuilders.buildWithDecoded(byteArrayOf(), 48, StringBuilder(), entryFile)
        )
        // The hash is split into first char, second char and the rest, so "abcdef" becomes
        // "a/b/cdef" with Android's '/'. A hash shorter than two characters throws
        // StringIndexOutOfBoundsException.
        val first = entryFile[0]
        val separator = File.separatorChar
        val second = entryFile[1]
        val separator2 = File.separatorChar
        val rest = entryFile.substring(2)
        val combineString = "$first$separator$second$separator2$rest"
        val combineTag = StringDecoder.decode(byteArrayOf(), 136)
        PrettyLogger.log(
            logger,
            combineTag,
            TextBuilders.buildWithDecoded(byteArrayOf(), 179, StringBuilder(), combineString)
        )

        val text = FileHelper.readAssetText(combineString)
        PrettyLogger.log(
            logger,
            StringDecoder.decode(byteArrayOf(), 135),
            TextBuilders.buildWithDecoded(byteArrayOf(), 129, StringBuilder(), text)
        )
        val entries = parseEntries(text)

        // The folder is the value mapped to the default key, or the default key itself when the
        // mapping has no such entry.
        val defaultEntry = entries[AppInfo.getDefaultKey()]
        var folderValue = defaultEntry?.value ?: AppInfo.getDefaultKey()

        PrettyLogger.log(
            logger,
            StringDecoder.decode(byteArrayOf(), 10),
            TextBuilders.buildWithDecoded(byteArrayOf(), 107, StringBuilder(), folderValue)
        )

        // AssetManager.list returns only the direct children of the folder. A null result leaves
        // the list empty.
        val assets = context.getAssets().list(folderValue)
        if (assets != null) {
            for (fileName in assets) {
                var key: String = fileName
                // Because entries is indexed by value too, a file whose name matches a mapped
                // value is shown under that entry's name.
                val map = entries[fileName]
                if (map != null) {
                    key = map.name
                }
                PrettyLogger.log(
                    DefaultLogger.instance,
                    TextDecoder.decode(byteArrayOf(), 199),
                    TextBuilders.buildWithDecoded(byteArrayOf(), 87, StringBuilder(), key)
                )
                fileNames.add(key)
            }
        }

        return fileNames
    }


    /**
     * XML rows come first, then asset rows. Only the loader read runs on Dispatchers.IO;
     * listAssets runs on the calling dispatcher.
     */
    public override suspend fun loadItems(): ArrayList<BaseSettingsFragment.DetailModel> {
        val context = requireActivity()

        val items = ArrayList<BaseSettingsFragment.DetailModel>()

        val connector = XmlConfigLoader.create(
            StringDecoder.decode(byteArrayOf(), 236),
            StringDecoder.decode(byteArrayOf(), 230)
        )
        val entrys = withContext(Dispatchers.IO) {
            connector.entries
        }

        // When the loader reports no entries, both XML rows are skipped, but the asset rows are
        // still added.
        if (!entrys.isNullOrEmpty()) {
            addItem(
                items, XmlEntryItem(
                    TextDecoder.decode(byteArrayOf(), 238),
                    connector,
                    StringDecoder.decode(byteArrayOf(), 9)
                )
            )
            addItem(
                items,
                XmlEntryItem(
                    TextDecoder.decode(byteArrayOf(), 181),
                    connector,
                    StringDecoder.decode(byteArrayOf(), 119)
                )
            )
        }


        val assetFileNames = listAssets(context, AdSdk.instance.getDeviceType())

        for (fileName in assetFileNames) {
            addItem(items, DashSplitItem(fileName))
        }

        return items
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = ListItemBaseBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after createBinding, so binding is already set here.
        binding.title = TextDecoder.decode(byteArrayOf(), 98)
    }

    /**
     * Valid only once createBinding has assigned binding.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
