package app.ads.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cache.observer.Consumer2
import app.ui.banner.state.GridCell

/** Draws a native ad into a cell: makes its view, registers the clickable parts and says when it is shown. */
interface AdRender {
    fun createView(context: Context, parent: ViewGroup, item: GridCell): View

    fun getView(): View?

    fun setView(view: View)

    fun registerView(context: Context, parent: ViewGroup, item: GridCell)

    fun showConsumer(orgView: ViewGroup, consumer: Consumer2<Boolean>)
}
