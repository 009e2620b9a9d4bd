package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.city.data.CityEntity
import app.databinding7.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.hojjdt.R

/** The cities of the city search screen: the suggested list shows each name, the search results name the province too. */
class SelectableAdapter(private val isSuggestion: Boolean = false) : BaseItemProvider(R.layout.city_item) {

    fun setData(list: List<Any>?) = setList(list)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.city_item, parent, false))

    override fun convert(holder: BaseViewHolder, item: Any) {
        val city = item as CityEntity
        (holder.itemView as TextView).text =
            if (isSuggestion || city.province.isEmpty()) city.name else "${city.name}, ${city.province}"
    }
}
