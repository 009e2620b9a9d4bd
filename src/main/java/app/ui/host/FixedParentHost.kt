package app.ui.host

import android.view.ViewGroup
import app.analytics.impl.floating.FloatingWindow

/** A placement window inside a given container view. */
class FixedParentHost(val container: ViewGroup) : FloatingWindow
