package app.config.xml

import android.os.Build

/** Reads the device's unique id from its system build properties (the serial, else the build fingerprint). */
class SystemProperties2 {
    @Suppress("DEPRECATION")
    fun resolveValue(): String = Build.SERIAL?.takeIf { it.isNotEmpty() && it != Build.UNKNOWN } ?: Build.FINGERPRINT
}
