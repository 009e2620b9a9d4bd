/*
 * Settings-style list fragment that shows one row per pair returned by ItemProvider.buildItems.
 * loadItems builds the rows, createBinding inflates and keeps the layout binding, and
 * onActivityCreated sets the header title on that binding. Because binding is lateinit,
 * onActivityCreated and getRecyclerView throw if they run before createBinding.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListItemBaseBinding
import app.info.items.ItemProvider
import app.util.text.codec.impl.Decoder
import com.protect.strings.core.StringDecoder

class PairListFragment : BaseSettingsFragment() {

    private lateinit var binding: ListItemBaseBinding

    override suspend fun loadItems(): ArrayList<DetailModel> {
        return ArrayList<DetailModel>().apply {
            // Each pair is destructured as (first, second); requireContext throws when the
            // fragment is not attached.
            for ((first, second) in ItemProvider.buildItems(requireContext())) {
                addItem(this, PairItem(requireContext(), first, second))
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the caller decides where the root view is added.
        binding = ListItemBaseBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setTitle(Decoder.decode(byteArrayOf(), 218))
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    /**
     * The first value becomes the DetailModel key; the second is only used as the title.
     */
    class PairItem(private val context: Context, val packageName: String, val processName: String) : DetailModel(packageName) {

        override suspend fun resolveTitle(): CharSequence {
            return processName
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 182)

        @JvmStatic
        fun create(): PairListFragment {
            // The argument bundle is empty, so the fragment reads no arguments.
            val args = Bundle()
            val fragment = PairListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
