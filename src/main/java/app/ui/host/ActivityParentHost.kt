package app.ui.host

import android.app.Activity
import app.analytics.impl.floating.FloatingWindow

/** A placement window on top of an activity's content. */
class ActivityParentHost(val activity: Activity) : FloatingWindow
