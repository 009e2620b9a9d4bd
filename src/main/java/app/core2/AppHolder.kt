package app.core2

import androidx.appcompat.app.AppCompatActivity
import app.debug.info.AdRequest
import app.facade2.AppFacade
import app.setup.render.RenderMarker
import java.util.WeakHashMap

object AppHolder {
    val lazyInstance: RenderMarker by lazy {
        AppFacade.wrapClass(RenderMarker::class.java).invokeFirst() as RenderMarker
    }

    private val panelTaps = WeakHashMap<AppCompatActivity, AdRequest>()

    /** Hands a tap to the activity's debug panel tap handler, which asks for the panel's pass code after eight quick taps. */
    fun showModal(activity: AppCompatActivity) {
        panelTaps.getOrPut(activity) { AdRequest(activity) }.run()
    }
}
