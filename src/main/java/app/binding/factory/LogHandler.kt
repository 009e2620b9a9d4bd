package app.binding.factory

import android.app.Application

/** The log service that LogBootstrap looks up among the app's services and attaches to the application. */
interface LogHandler {
    fun attach(application: Application)
}
