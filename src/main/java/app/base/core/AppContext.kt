/*
 * Holds the one AppComponent passed to init and serves the Application, strings and text through
 * it. init must run before any getter, because reading the lateinit field earlier throws
 * UninitializedPropertyAccessException.
 */
package app.base.core

import android.app.Application
import app.di.AppComponent

object AppContext {


    private lateinit var appProvider: AppComponent

    fun init(appProvider: AppComponent) {
        // Checked again inside the lock so only the first init call stores its component and later
        // calls are ignored.
        if (!this::appProvider.isInitialized) {
            synchronized(this) {
                if (!this::appProvider.isInitialized) {
                    this.appProvider = appProvider
                }
            }
        }
    }

    /** This holder, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AppContext
        get() = this

    fun getAppProvider(): AppComponent {
        return appProvider
    }

    fun getApplication() = getAppProvider().application

    val application: Application
        @JvmName("application") get() = getApplication()

    fun getString(id: Int) =getApplication().getString(id)

    fun getText(id: Int): CharSequence = getApplication().getText(id)
}
