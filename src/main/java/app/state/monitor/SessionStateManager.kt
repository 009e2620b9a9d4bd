/*
 * Combines privacy, consent, session, quota, sync and settings signals into one Boolean LiveData,
 * and reacts to it once at startup. Creating the mediator registers every source, and any change
 * in a source calls refreshMediator to recompute the value. reset() starts watching status and
 * then initializes the quota and privacy components. A false status runs a one-time
 * navigation-config initialization guarded by an atomic flag.
 */
package app.state.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.core.AdSdk
import app.core.EventLogger
import app.databinding2.RouteStore
import app.flow.ext.observeForeverUntil
import app.flow.log.Logger2
import app.drataro.QuotaManager
import app.network.api.coroutine.SessionRepository
import app.privacy.config.PrivacyConfigManager
import app.service.api.navigation.NavigationService
import app.service.api.settings.SettingsService
import com.common.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object SessionStateManager {
    /**
     * Lets initializeOnce run its body a single time, even if called from several threads.
     */
    private val initialized = AtomicBoolean(false)

    private val configLazy = lazy { RouteStore.getRoute<SettingsService>(StringDecoder.decode(byteArrayOf(), 140)) }
    private val config: SettingsService?
        get() = configLazy.value

    private val mediatorLazy = lazy {
        MediatorLiveData<Boolean>().apply {
            // One shared observer ignores the value it receives and recomputes everything from the
            // sources' current values.
            val notify = Observer<Any?> { refreshMediator(this) }
            addSource(PrivacyConfigManager.getEnabledLiveData(), notify)
            addSource(AdSdk.getSettings().getAgreementState(), notify)
            addSource(SessionRepository.getInstance().profileLiveData, notify)
            addSource(QuotaManager.liveQuota, notify)
            // The service and config sources are added only if they are non-null when the mediator
            // is first created, so they are not observed if they appear later.
            QuotaManager.service?.let { addSource(it.running, notify) }
            config?.let { addSource(it.observeCount(), notify) }
            // The seed value comes from computeReady, not refreshMediator, so it can disagree with
            // the gate until the first source emits.
            setValue(computeReady())
        }
    }

    /**
     * Synchronized so that two refreshes cannot both compare against the same old value and each
     * write.
     */
    @Synchronized
    private fun refreshMediator(mediator: MediatorLiveData<Boolean>) {
        // A null value counts as enabled here, because only an explicit true fails the check.
        val configEnabled = PrivacyConfigManager.getEnabledLiveData().value != true
        // Passes only for an explicit false, so a state that has not loaded yet (null) fails.
        val sdkReady = AdSdk.getSettings().getAgreementState().value != null && AdSdk.getSettings().getAgreementState().value != true
        val sessionReady = SessionRepository.getInstance().profileLiveData.value != null &&
            SessionRepository.getInstance().settings()?.isTypeAEnabled != true
        val quotaAllowed = QuotaManager.isAllowed()
        val syncingActive = QuotaManager.service?.running?.value == true
        val allowPoll = !syncingActive
        // A missing config gives null, which is not 2, so the check passes.
        val initStable = config?.count != 2
        val shouldShould = configEnabled && quotaAllowed && allowPoll && initStable && sdkReady && sessionReady
        // The published value is the negation: status becomes false only when all six checks pass.
        val shouldRemove = !shouldShould

        val record = Logger2.withTag(app.message.shared.SharedBytes.getString(byteArrayOf(), 81))
        record.print(StringDecoder.decode(byteArrayOf(), 45) + shouldShould +
            StringDecoder.decode(byteArrayOf(), 235) + configEnabled +
            app.message.shared.SharedBytes.getString(byteArrayOf(), 15) + quotaAllowed +
            StringDecoder.decode(byteArrayOf(), 17) + allowPoll +
            app.message.shared.SharedBytes.getString(byteArrayOf(), 6) + initStable +
            app.message.shared.SharedBytes.getString(byteArrayOf(), 125) + sdkReady +
            StringDecoder.decode(byteArrayOf(), 251) + sessionReady
        )

        // Compares against status, which is this same mediator, so it writes only on a real
        // change.
        if (status.value != shouldRemove) {
            // The event is logged only on the transition to false, together with the SDK user id.
            if (!shouldRemove) {
                EventLogger.logEvent(app.message.shared.SharedBytes.getString(byteArrayOf(), 6), mapOf(StringDecoder.decode(byteArrayOf(), 94) to AdSdk.getSettings().getUserId()))
            }
            mediator.value = shouldRemove
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 172) + shouldRemove)
    }

    @JvmField
    val LABEL = StringDecoder.decode(byteArrayOf(), 227)

    private fun initializeOnce() {
        if (initialized.compareAndSet(false, true)) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 95))
            RouteStore.getRoute<NavigationService>(StringDecoder.decode(byteArrayOf(), 125))?.config?.initialize()
        }
    }

    /**
     * Any false state triggers the one-time initialization before the SDK is notified.
     */
    private fun setState(enable: Boolean) {
        if (!enable) {
            initializeOnce()
        }
        AdSdk.notifyPrivacy(enable)
    }

    private fun computeReady(): Boolean {
        // False only when privacy is disabled and quota is allowed. For example, isEnabled=false
        // and isAllowed=true gives false, while any other combination gives true.
        val initialized = !(!PrivacyConfigManager.isEnabled() && QuotaManager.isAllowed())
        val builder = StringBuilder()
        app.message.builder.BuilderStrings.appendDecoded(byteArrayOf(), 199, builder, initialized)
        Logger2.log(
            builder.append(StringDecoder.decode(byteArrayOf(), 131)).append(PrivacyConfigManager.isEnabled())
                .append(StringDecoder.decode(byteArrayOf(), 88))
                .append(!QuotaManager.isAllowed()).append(']').toString()
        )
        return initialized
    }

    fun reset() {
        // The lambda returns !it, which is true only for a false status, and it passes each value
        // on to setState.
        status.observeForeverUntil {
            Logger2.withTag(StringDecoder.decode(byteArrayOf(), 209)).print(app.message.shared.SharedBytes.getString(byteArrayOf(), 65) + it)
            setState(it)
            !it
        }
        // These run after the observer is attached, so status is created before they start
        // changing any source.
        QuotaManager.registerCallback()
        PrivacyConfigManager.init()
    }

    /**
     * The first read creates the mediator and registers all of its sources.
     */
    val status: LiveData<Boolean>
        get() = mediatorLazy.value
}
