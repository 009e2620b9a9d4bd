/*
 * Base for a tab entry whose subclasses supply key, type, order and the fragment source, while
 * title, selectability, enabled state and icon have defaults.
 */
package app.router.tab

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.tracking.event.EventTracker
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    abstract val key: String?
    var title: String = ""
    abstract val type: Int

    abstract fun getOrder(): Int

    open val isSelectable: Boolean
        get() = true

    abstract fun observeFragment(): Observable<Fragment>?

    abstract fun createFragment(): Fragment?

    open fun isEnabled(): Boolean = true

    open val icon: Drawable?
        get() = null

    var fragment: Fragment? = null

    open fun navigate() {
        // Records an event only for a non-null key; an override drops this unless it calls super.
        key?.let { EventTracker.trackSingleParam(it) }
    }
}
