package app.debug.info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailBaseBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the debug panel's pages: a list of [DetailModel] rows (title and a subtitle that each
 * row works out itself), shown as a page or as a dialog.
 */
abstract class BaseSettingsFragment : DialogFragment() {

    private val items = ArrayList<DetailModel>()
    private val dismissed = CompletableSubject.create()
    private var scope = MainScope()

    protected abstract suspend fun loadItems(): ArrayList<DetailModel>

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    protected abstract fun getRecyclerView(): RecyclerView

    fun addItem(items: ArrayList<DetailModel>, item: DetailModel) {
        items.add(item)
    }

    /** Shows this page as a dialog; completes when it is dismissed. */
    fun showDialog(manager: FragmentManager, tag: String): Completable {
        show(manager, tag)
        return dismissed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = DetailAdapter()
        scope = MainScope()
        scope.launch {
            items.clear()
            items.addAll(loadItems())
            list.adapter?.notifyDataSetChanged()
            items.forEachIndexed { index, item ->
                item.subtitle = item.resolveTitle()?.toString()
                list.adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed.onComplete()
    }

    /** One row: [text] is its title; [resolveTitle] gives the subtitle once the list is loaded. */
    abstract class DetailModel(val fullText: CharSequence) {
        var text: CharSequence = fullText
            private set
        val title: CharSequence get() = text
        var subtitle: String? = null

        fun updateText(text: CharSequence) {
            this.text = text
        }

        open suspend fun resolveTitle(): CharSequence? = null
    }

    private inner class DetailAdapter : RecyclerView.Adapter<DetailAdapter.Holder>() {
        inner class Holder(val binding: DetailBaseBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DetailBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setDetail(items[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }
}
