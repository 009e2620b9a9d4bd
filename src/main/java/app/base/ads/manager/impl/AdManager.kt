// The startup's ad service state (the ad service itself is not rebuilt): whether it is paused, and its errors.
package app.base.ads.manager.impl

class AdManager private constructor() {
    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }

    var paused = false
    val errors = mutableListOf<String>()

    fun resetAdState() {
        paused = true
    }

    fun resumeService() {
        paused = false
    }

    fun clearErrors() {
        errors.clear()
    }
}
