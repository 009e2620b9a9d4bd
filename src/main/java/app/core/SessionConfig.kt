package app.core

import android.app.Application

/**
 * The three guards that the remote content tab's loader (FragmentLoader2) checks before it reaches the content
 * service, each with the step it applies for the stopped scene. No file holds what they check or apply: none is in
 * force, so no scene is stopped.
 */
object SessionConfig {
    @JvmStatic
    fun isFeatureEnabled(application: Application): Boolean = false

    @JvmStatic
    fun isActive(): Boolean = false

    @JvmStatic
    fun isDisabled(): Boolean = false

    @JvmStatic
    fun applyLevel(scene: Int) {
    }

    @JvmStatic
    fun applyMode(scene: Int) {
    }

    @JvmStatic
    fun applyFlag(scene: Int) {
    }
}
