/*
 * Holds the process-wide agreement state in a lazily created singleton. commitAgreement runs
 * one-time setup (session timer, AutoSize) and then publishes true on agreedLiveData for
 * observers. isAgreed reads that LiveData, while logEnabled is a separate flag that switches
 * TaggedLogger.
 */
package app.databinding.base

import androidx.lifecycle.MutableLiveData
import app.crypto.aes.DefaultLogger
import app.log.pretty.PrettyLogger
import app.log.pretty.TaggedLogger
import app.databinding.base.module.DefaultPolicyListener
import app.timesync.remote.SessionTimer
import app.cache.observer.PolicyListener
import app.guard.text.codec.impl.TextDecoder
import com.guard.text.codec.StringDecoder

class PolicyState private constructor() {

    /**
     * Starts false and is set true only in commitAgreement; nothing in this class resets it.
     */
    val agreedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val pendingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private var agreed = false
    var policyListener: PolicyListener = DefaultPolicyListener()

    val isAgreed: Boolean
        get() = agreedLiveData.value ?: false

    var logEnabled: Boolean
        get() = agreed
        set(value) {
            agreed = value
            TaggedLogger.getInstance().isEnabled = agreed
        }

    fun commitAgreement(listener: PolicyListener) {
        if (isAgreed) return
        PrettyLogger.log(DefaultLogger.instance, StringDecoder.decode(byteArrayOf(), 57), TextDecoder.decode(byteArrayOf(), 196))
        policyListener = listener
        SessionTimer.getInstance().onAgreed()
        AutoSizeInitializer.init()
        // LiveData.setValue must run on the main thread.
        agreedLiveData.value = true
        PrettyLogger.log(DefaultLogger.instance, TextDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 135))
    }

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 64)
        /**
         * lazy is synchronized by default, so all threads share one instance.
         */
        private val sharedInstance: PolicyState by lazy { PolicyState() }

        @JvmStatic
        fun getInstance(): PolicyState = sharedInstance

        /**
         * Reads the instance's current listener, so it reflects the replacement made in
         * commitAgreement.
         */
        val policyListener: PolicyListener
            get() = sharedInstance.policyListener
    }
}
