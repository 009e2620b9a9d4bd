package app.binding.factory

import app.facade2.AppFacade
import app.state.FragmentUtil

object LogBootstrap {

    val lazyInstance: LogHandler? by lazy {
        AppFacade.wrapClass(LogHandler::class.java).invokeFirst() as LogHandler?
    }

    fun ensureReady() {
        lazyInstance?.attach(FragmentUtil.getApplication())
    }
}
