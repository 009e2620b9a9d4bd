package app.control.startup

import app.control.sdk.api.service.floating.FloatingEntry
import app.control.sdk.api.service.floating.FloatingWindow

/** A placement that takes one floating window: the first it is matched with. */
abstract class BaseFloatingEntry : FloatingEntry {
    var window: FloatingWindow? = null

    fun matches(title: FloatingWindow): Boolean {
        if (window == null) window = title
        return window === title
    }
}
