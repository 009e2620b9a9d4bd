/*
 * Stores the Application given to initialize; reading context beforehand throws.
 */
package app.ads.lifecycle

import android.app.Application

object AdManager {
    lateinit var context: Application

    fun initialize(application: Application) {
        this.context = application
    }
}
