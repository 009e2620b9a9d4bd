/*
 * Decides whether app features may run on this device and reports signs of a modified system. The
 * Boolean gates (checkSystemTamper, checkRootAccess, checkDebugBuild, hasSuperuserPath,
 * isSafeRuntime) each read EnvironmentChecker, the current session settings, a boolean resource,
 * AdSdk readiness or a stored preference, and most log a tag and message before returning false.
 * detectRootTraces inspects android.os.Build values in a fixed order and stops at the first hit,
 * passing it to logEvent and recordEvent. recordEvent keeps a per-tag Analytics flag, so each
 * event tag is sent at most once. The two builders assemble a scene, attempt and id line behind an
 * AdSdk prefix.
 */
package app.security.rootdetect

import com.guard.text.decode.StringDecoder
import device.integrity.EnvironmentChecker
import app.config.xml.ResourceUtils
import app.core.AdSdk
import app.core.EventLogger
import app.network.api.coroutine.SessionRepository
import app.security.store.flags.once.Analytics
import ad.text.format.TextHelper
import app.util.crypt.strings.codec.Decoder
import app.cache.db.PrefsStore
import app.base.common.infra.logging.core.Logger2
import app.base.core.AppContext
import app.reflection.StaticAccessor

object RootDetector {

    /**
     * Decoded once, when the object is first initialized; every later call reuses these values.
     */
    private val logTag = Decoder.decode(byteArrayOf(), 123)
    private val messagePrefix = StringDecoder.decode(byteArrayOf(), 158)
    private val hostMarkers = listOf(
        StringDecoder.decode(byteArrayOf(), 130)
    )
    private val fingerprintMarkers = emptyList<String>()

    /**
     * Returns true only when none of the four conditions holds, checked in this order. If AdSdk is
     * ready but the stored flag reads false, the fourth test fails and the result is true.
     */
    fun checkSystemTamper(): Boolean {
        if (EnvironmentChecker.isEnvironmentUnsafe()) {
            Logger2.tag(Decoder.decode(byteArrayOf(), 102)).log(StringDecoder.decode(byteArrayOf(), 128))
            return false
        }
        // settings() may be null; comparing with `== true` treats a null settings object as "not
        // enabled" rather than throwing.
        val typeASettings = SessionRepository.Companion.current().settings()
        if (typeASettings?.isTypeAEnabled == true) {
            Logger2.tag(Decoder.decode(byteArrayOf(), 107)).log(Decoder.decode(byteArrayOf(), 148))
            return false
        }
        if (ResourceUtils.getBooleanResource(AppContext.getApplication(), Decoder.decode(byteArrayOf(), 254))) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 125)).log(Decoder.decode(byteArrayOf(), 158))
            return false
        }
        if (AdSdk.isReady() && PrefsStore.getBoolean(StringDecoder.decode(byteArrayOf(), 16), false)) {
            Logger2.tag(Decoder.decode(byteArrayOf(), 179)).log(StringDecoder.decode(byteArrayOf(), 250))
            return false
        }
        return true
    }

    /**
     * The scene, attempt and id are appended to one builder, and the built text is joined after
     * the AdSdk prefix. The result is logged in `also` and then returned unchanged.
     */
    fun buildLogLine(scene: Int, attempt: String, id: String): String {
        val builder = StringBuilder()
        TextHelper.appendNumber(byteArrayOf(), 187, builder, scene)
        TextHelper.appendText(byteArrayOf(), 224, builder, attempt)
        val attemptText = TextHelper.appendAndBuild(byteArrayOf(), 134, builder, id)
        val prefix = AdSdk.getStringValue(Decoder.decode(byteArrayOf(), 18))
        // Both branches produce the same shape and differ only in the integer argument passed to
        // appendAndFinish.
        return if (AdSdk.isReady()) {
            TextHelper.appendAndFinish(byteArrayOf(), 218, TextHelper.builderOf(prefix), attemptText)
        } else {
            TextHelper.appendAndFinish(byteArrayOf(), 255, TextHelper.builderOf(prefix), attemptText)
        }.also {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 15)).log(StringDecoder.decode(byteArrayOf(), 228) + it)
        }
    }

    /**
     * Works like buildLogLine, but the session's type-A setting picks the branch, and the else
     * branch finishes with appendAndBuild instead of appendAndFinish.
     */
    fun buildSessionLogLine(scene: Int, attempt: String, id: String): String {
        val builder = StringBuilder()
        TextHelper.appendNumber(byteArrayOf(), 253, builder, scene)
        TextHelper.appendLabel(byteArrayOf(), 20, builder, attempt)
        val attemptText = TextHelper.appendAndBuild(byteArrayOf(), 246, builder, id)
        val prefix = AdSdk.getStringValue(Decoder.decode(byteArrayOf(), 148))
        val typeASettings = SessionRepository.Companion.current().settings()
        return if (typeASettings?.isTypeAEnabled == true) {
            TextHelper.appendAndFinish(byteArrayOf(), 119, TextHelper.builderOf(prefix), attemptText)
        } else {
            TextHelper.appendAndBuild(byteArrayOf(), 75, TextHelper.builderOf(prefix), attemptText)
        }.also {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 122)).log(StringDecoder.decode(byteArrayOf(), 90) + it)
        }
    }

    /**
     * Returns true only when the environment check passes and AdSdk is not ready; no root check of
     * its own runs here.
     */
    fun checkRootAccess(): Boolean {
        if (EnvironmentChecker.isEnvironmentUnsafe()) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 65)).log(StringDecoder.decode(byteArrayOf(), 118))
            return false
        }
        return if (AdSdk.isReady()) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 20)).log(StringDecoder.decode(byteArrayOf(), 158))
            false
        } else {
            true
        }
    }

    /**
     * Returns false only when settings exist and isPrivacyShown is false. Null settings give true.
     */
    fun hasSuperuserPath(): Boolean {
        val typeASettings = SessionRepository.Companion.current().settings()
        return if (typeASettings != null && !typeASettings.isPrivacyShown) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 109)).log(StringDecoder.decode(byteArrayOf(), 183))
            false
        } else {
            true
        }
    }

    // Reports a fixed tag and message; the arguments are not part of the report.
    fun logEvent(tag: String, content: String) {
        Logger2.report(StringDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 110))
    }

    /**
     * Same outcome as checkRootAccess for every input, but with different log tags and messages.
     */
    fun checkDebugBuild(): Boolean {
        return if (EnvironmentChecker.isEnvironmentUnsafe()) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 23)).log(Decoder.decode(byteArrayOf(), 150))
            false
        } else if (AdSdk.isReady()) {
            Logger2.tag(StringDecoder.decode(byteArrayOf(), 156)).log(StringDecoder.decode(byteArrayOf(), 119))
            false
        } else {
            true
        }
    }

    // Sends the event only the first time for each tag.
    fun recordEvent(tag: String, params: HashMap<String, String>? = null) {
        // A null params map becomes an empty map. The flag is set only after EventLogger returns,
        // so if logging throws, the flag stays unset and a later call sends the event again.
        if (!Analytics.getFlag(tag, false)) {
            EventLogger.logEvent(tag, params?.toMap() ?: emptyMap())
            Analytics.setFlag(tag, true)
        }
    }

    fun isSafeRuntime(): Boolean {
        val typeASettings = SessionRepository.Companion.current().settings()
        // Equivalent to `settings?.isTypeAEnabled == true`; it logs nothing, unlike the other
        // gates.
        if (typeASettings != null && SessionRepository.Companion.current().settings()!!.isTypeAEnabled) {
            return false
        }
        return true
    }

    /**
     * Checks run in order: build type, a reflected Build field, fingerprint markers, host markers,
     * tags, and a second reflected field. The first hit returns true and skips the remaining
     * checks, including the reflective reads.
     */
    fun detectRootTraces(): Boolean {
        // Lowercases with the default locale, while the later checks use Locale.ROOT.
        val buildType = android.os.Build.TYPE.lowercase(java.util.Locale.getDefault())
        if (buildType.contains(Decoder.decode(byteArrayOf(), 25)) || buildType.contains(Decoder.decode(byteArrayOf(), 58))) {
            // logEvent ignores its arguments, so every hit reports the same fixed tag and message.
            // Only the recordEvent tag tells the hits apart, and each of those tags is sent once.
            logEvent(Decoder.decode(byteArrayOf(), 134), Decoder.decode(byteArrayOf(), 198)). also {
                recordEvent(Decoder.decode(byteArrayOf(), 173))
            }
            return true
        }
        // readField yields Any, and `as? Boolean` turns a non-Boolean result into null. Null
        // counts as no hit under `== true`.
        val markerRoot = StaticAccessor.setContextClass(android.os.Build::class.java).readField<Any>(fieldName = StringDecoder.decode(byteArrayOf(), 165)) as? Boolean
        if (markerRoot == true) {
            logEvent(Decoder.decode(byteArrayOf(), 132), Decoder.decode(byteArrayOf(), 101))
            recordEvent(Decoder.decode(byteArrayOf(), 64))
            return true
        }
        var fingerprintHit = ""
        var matchedFingerprint: String? = null
        // Stops at the first marker found in the lowercased fingerprint. Markers are compared as
        // stored, so one with uppercase letters can never match. With fingerprintMarkers empty,
        // the loop runs zero times and this branch cannot fire.
        for (marker in fingerprintMarkers) {
            fingerprintHit = marker
            if (android.os.Build.FINGERPRINT.lowercase(java.util.Locale.ROOT).contains(fingerprintHit)) {
                matchedFingerprint = fingerprintHit
                break
            }
        }
        return if (matchedFingerprint != null) {
            logEvent(Decoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 147) + android.os.Build.FINGERPRINT)
            recordEvent(StringDecoder.decode(byteArrayOf(), 209))
            true
        } else {
            var hostHit = ""
            var matchedHost: String? = null
            // Same search over hostMarkers, which holds one entry; only matchedHost decides the
            // result.
            for (marker in hostMarkers) {
                hostHit = marker
                if (android.os.Build.HOST.lowercase(java.util.Locale.ROOT).contains(hostHit)) {
                    matchedHost = hostHit
                    break
                }
            }
            if (matchedHost != null) {
                logEvent(Decoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 129) + android.os.Build.HOST)
                recordEvent(Decoder.decode(byteArrayOf(), 188))
                true
            } else {
                // A single substring test against the lowercased TAGS value.
                if (android.os.Build.TAGS.lowercase(java.util.Locale.ROOT).contains(Decoder.decode(byteArrayOf(), 234))) {
                    logEvent(Decoder.decode(byteArrayOf(), 98), Decoder.decode(byteArrayOf(), 166) + android.os.Build.TAGS)
                    recordEvent(Decoder.decode(byteArrayOf(), 166))
                    true
                } else {
                    // Last check; a missing or non-Boolean value falls through to false, meaning
                    // no trace was found.
                    val markerTest = StaticAccessor.setContextClass(android.os.Build::class.java).readField<Any>(null, Decoder.decode(byteArrayOf(), 229)) as? Boolean
                    if (markerTest == true) {
                        logEvent(Decoder.decode(byteArrayOf(), 118), Decoder.decode(byteArrayOf(), 250))
                        recordEvent(StringDecoder.decode(byteArrayOf(), 127))
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}
