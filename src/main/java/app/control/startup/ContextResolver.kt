package app.control.startup

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds what stands behind a context. */
object ContextResolver {
    /** The lifecycle owner of a context: the context itself or one that it wraps. */
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
