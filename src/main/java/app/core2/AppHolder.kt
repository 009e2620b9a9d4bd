package app.core2

import app.facade2.AppFacade
import app.setup.render.RenderMarker

object AppHolder {
    val lazyInstance: RenderMarker by lazy {
        AppFacade.wrapClass(RenderMarker::class.java).invokeFirst() as RenderMarker
    }
}
