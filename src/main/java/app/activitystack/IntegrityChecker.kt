package app.activitystack

import java.security.NoSuchAlgorithmException

/**
 * The app's signature check (held by no file of the first commit). The signing certificate that the app is to be
 * compared with is not known, so no signature can be shown to match it: the check answers "compromised" in every
 * mode, and [setForced] records the mode without relaxing it.
 */
class IntegrityChecker private constructor() {
    @Volatile
    var forced = false
        private set

    fun setForced(forced: Boolean) {
        this.forced = forced
    }

    @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
    fun isCompromised(): Boolean = true

    companion object {
        @JvmStatic
        val instance = IntegrityChecker()
    }
}
