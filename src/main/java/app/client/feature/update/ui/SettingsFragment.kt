/*
 * Shows the update settings screen from a preference XML resource and binds two switches to
 * persisted flags in AppPrefs. Each switch starts from its stored flag when the preferences are
 * created, and each click writes the switch's checked state back. Once the host activity exists,
 * the fragment sets the activity title when it is attached and sends one EventLogger message. A
 * small id-to-View cache backs findCachedView and is emptied in onDestroyView, so its entries do
 * not outlive the view hierarchy they came from.
 */
package app.client.feature.update.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.settings2.AppPrefs
import app.core.EventLogger
import app.text.codec.util.decode.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R
import com.guard.text.decode.StringDecoder

/**
 * Registered with ARouter under this path, so the fragment can be created by route lookup rather
 * than direct construction.
 */
@Route(path = "/open/fragment/openSetting")
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 230)

        @JvmStatic
        fun createHelper(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getActivity() can be null while the fragment is detached, so the title is set only when
        // an activity is present; the log message is sent either way.
        val activity: Activity? = getActivity()
        if (activity != null) {
            activity.title = TextDecoder.decode(byteArrayOf(), 191)
        }
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 7))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.n91)
        // If the resource has no preference with this key, the lookup gives null and that switch
        // is left unbound without error; the same holds for the second switch.
        val autoUpdatePrefs = findPreference<SwitchPreferenceCompat>(getAutoUpdateKey())
        if (autoUpdatePrefs != null) {
            autoUpdatePrefs.isChecked = AppPrefs.getInstance().isAutoUpdateEnabled()
        }
        if (autoUpdatePrefs != null) {
            autoUpdatePrefs.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                onAutoUpdateClicked(autoUpdatePrefs, preference)
            }
        }
        val mobileDownloadPrefs = findPreference<SwitchPreferenceCompat>(getWifiOnlyKey())
        if (mobileDownloadPrefs != null) {
            mobileDownloadPrefs.isChecked = AppPrefs.getInstance().isWifiOnlyEnabled()
        }
        if (mobileDownloadPrefs != null) {
            mobileDownloadPrefs.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                onWifiOnlyClicked(mobileDownloadPrefs, preference)
            }
        }
    }

    private fun onAutoUpdateClicked(autoUpdatePrefs: SwitchPreferenceCompat?, preference: Preference): Boolean {
        // A switch preference toggles itself before its click listener runs, so isChecked is
        // already the new state; a null switch is saved as false.
        val isEnabled = autoUpdatePrefs?.isChecked ?: false
        AppPrefs.getInstance().setAutoUpdateEnabled(isEnabled)
        // Returning false leaves the click unconsumed, so the preference's usual click handling
        // still runs after the flag is saved.
        return false
    }

    private fun onWifiOnlyClicked(mobileDownloadPrefs: SwitchPreferenceCompat?, preference: Preference): Boolean {
        val isEnabled = mobileDownloadPrefs?.isChecked ?: false
        AppPrefs.getInstance().setWifiOnlyEnabled(isEnabled)
        return false
    }

    private fun getAutoUpdateKey(): String {
        return StringDecoder.decode(byteArrayOf(), 57)
    }

    private fun getWifiOnlyKey(): String {
        return StringDecoder.decode(byteArrayOf(), 246)
    }

    fun clearViews() {
        this.viewCache.clear()
    }

    // Looks up a view by id and caches hits
    fun findCachedView(id: Int): View? {
        val cachedView = this.viewCache[id]
        if (cachedView != null) {
            return cachedView
        }
        val view = getView()
        // Misses are not cached, so an absent id is searched again on each call; null also comes
        // back before the view is created or after it is destroyed.
        val fView = view?.findViewById<View>(id) ?: return null
        this.viewCache[id] = fView
        return fView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * This fragment-level handler leaves every click unconsumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }
}
