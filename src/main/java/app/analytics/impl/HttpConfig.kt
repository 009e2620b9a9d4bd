/*
 * Holds one shared set of request settings: host lists, per-key timeouts, verbose and active
 * flags, listeners and filters, along with two LiveData holders for the current ad item list and
 * banner content. Each setter and add method returns the same instance, so calls can be chained
 * from getInstance(). The session lookups read whatever StoredValue was last set on
 * sessionLiveData, so they give results only after something stores one there.
 */
package app.analytics.impl

import androidx.lifecycle.MutableLiveData
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.cache.observer.Consumer2
import app.cache.observer.Filter
import app.cache.observer.StoredValue
import app.ui.banner.state.BannerContent
import app.ui.banner.state.BannerEvent
import app.util.codec.text.cipher.TextCipher

class HttpConfig private constructor() {

    companion object {
        @JvmField
        val configKey: String = TextCipher.decode(byteArrayOf(), 125)
        const val DEFAULT_TIMEOUT = 5000L
        const val MAX_TIMEOUT = 60000L

        /**
         * The private constructor and this lazy holder give one instance per process; the lazy
         * default mode is synchronized, so the first getInstance() call creates it and later calls
         * return the same object.
         */
        private val instanceLazy = lazy { HttpConfig() }

        @JvmStatic
        fun getInstance(): HttpConfig {
            return instanceLazy.value
        }
    }

    private var verbose: Boolean = false

    private var active: Boolean = false

    @Deprecated("use [OpeManager.getInstance().debug]")
    private var debug: Boolean = false

    val sessionLiveData: MutableLiveData<StoredValue<AdItemList>> =
            MutableLiveData<StoredValue<AdItemList>>()

    val userLiveData: MutableLiveData<StoredValue<BannerContent>> =
            MutableLiveData<StoredValue<BannerContent>>()

    private val allowedHosts: ArrayList<String> = ArrayList<String>()

    private val blockedHosts: ArrayList<String> = ArrayList<String>()

    private val trustedHosts: ArrayList<String> = ArrayList<String>()

    /**
     * LinkedHashMap keeps keys in insertion order; putting an existing key again replaces its
     * value without moving it.
     */
    private val timeouts: LinkedHashMap<String, Long> = LinkedHashMap<String, Long>()

    private var listeners: MutableList<Consumer2<BannerEvent<RequestConfig>>>
            = mutableListOf<Consumer2<BannerEvent<RequestConfig>>>()

    var filters: MutableList<Filter<TypeDescriptor, Boolean>>
            = mutableListOf<Filter<TypeDescriptor, Boolean>>()

    /**
     * Returns the backing list itself typed as read-only, so callers see hosts added later; the
     * host lists accept duplicates.
     */
    fun getAllowedHosts(): List<String> {
        return allowedHosts
    }

    fun getBlockedHosts(): List<String> {
        return blockedHosts
    }

    fun getTrustedHosts(): List<String> {
        return trustedHosts
    }

    fun getListeners(): List<Consumer2<BannerEvent<RequestConfig>>> {
        return listeners
    }

    fun getDefaultDelay(descriptor: TypeDescriptor): Long {
        // Gives 5000 × 12 = 60000 ms, the same as MAX_TIMEOUT, for every descriptor.
        return DEFAULT_TIMEOUT * 12
    }

    // Falls back to DEFAULT_TIMEOUT when no timeout was registered for the key.
    fun getTimeout(key: String): Long {
        // For example, after putTimeout("a", 2000) this returns 2000 for "a" and 5000 for any
        // other key.
        var timeout: Long? = timeouts[key]

        if (timeout != null) {
            return timeout.toLong()
        }

        return DEFAULT_TIMEOUT
    }

    fun setVerbose(verbose: Boolean): HttpConfig {
        this.verbose = verbose
        return this
    }

    fun getVerbose(): Boolean {
        return verbose
    }

    fun setActive(active: Boolean): HttpConfig {
        this.active = active
        return this
    }

    fun getActive(): Boolean {
        return active
    }

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebug(debug: Boolean): HttpConfig {
        this.debug = debug
        return this
    }

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun getDebug(): Boolean {
        return debug
    }

    fun addAllowedHost(host: String): HttpConfig {
        allowedHosts.add(host)
        return this
    }

    fun addBlockedHost(host: String): HttpConfig {
        blockedHosts.add(host)
        return this
    }

    fun addTrustedHost(host: String): HttpConfig {
        trustedHosts.add(host)
        return this
    }

    fun putTimeout(key: String, timeout: Long): HttpConfig {
        timeouts.put(key, timeout)
        return this
    }

    fun addFilter(filter: Filter<TypeDescriptor, Boolean>): HttpConfig {
        filters.add(filter)
        return this
    }

    fun removeFilter(filter: Filter<TypeDescriptor, Boolean>) {
        // Removes only the first matching entry if the filter was added more than once.
        filters.remove(filter)
    }

    fun addListener(listener: Consumer2<BannerEvent<RequestConfig>>): HttpConfig {
        listeners.add(listener)
        return this
    }

    fun removeListener(listener: Consumer2<BannerEvent<RequestConfig>>) {
        listeners.remove(listener)
    }

    fun getCurrentSession(): AdItemList? {
        return sessionLiveData.value?.value
    }

    fun isAllowed(name: String): Boolean {
        // Gives false when no StoredValue is set or its value is null, instead of propagating
        // null.
        return getCurrentSession()?.isItemOfSubtype(name, 0) ?: false
    }

    fun findUser(name: String): TypeDescriptor? {
        // Returns null in the same no-session cases.
        return getCurrentSession()?.findItem(name, 0)
    }

    fun getUser(): BannerContent? {
        return userLiveData.value?.value
    }
}
