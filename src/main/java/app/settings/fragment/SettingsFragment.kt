package app.settings.fragment

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.EventLogger
import app.settings2.SettingsStore
import app.activity.flow.navigateWithParam
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R
import com.text.crypto.util.StringDecoder
import java.util.concurrent.TimeUnit
import app.text.codec.strings.Decoder

/**
 * Settings Fragment
 */
@Route(path = "/open/fragment/setting")
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    private fun getPrimaryCheckBoxKey() = StringDecoder.decode(byteArrayOf(), 226)
    private fun getSecondarySwitchKey() = StringDecoder.decode(byteArrayOf(), 193)
    private fun getSecondaryCheckBoxKey() = StringDecoder.decode(byteArrayOf(), 183)
    private fun getPrimarySwitchKey() = StringDecoder.decode(byteArrayOf(), 119)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set the UI TITLE
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 206))
        // Send Message
        EventLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 45))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // 载入指定的一个设置界面的配置
        addPreferencesFromResource(R.xml.gup)

        // A switch stays checked only while its stored time lies within the last 24 hours
        val primarySwitchPref = findPreference<SwitchPreferenceCompat>(getPrimarySwitchKey())
        primarySwitchPref?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.counterB) <= TimeUnit.HOURS.toMillis(24)
        primarySwitchPref?.setOnPreferenceClickListener { onPrimarySwitchClicked(primarySwitchPref, it) }

        val primaryCheckBoxPref = findPreference<CheckBoxPreference>(getPrimaryCheckBoxKey())
        primaryCheckBoxPref?.onPreferenceClickListener = this
        val secondarySwitchPref = findPreference<SwitchPreferenceCompat>(getSecondarySwitchKey())
        secondarySwitchPref?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.counterE) <= TimeUnit.HOURS.toMillis(24)
        secondarySwitchPref?.setOnPreferenceClickListener { onSecondarySwitchClicked(secondarySwitchPref, it) }

        val secondaryCheckBoxPref = findPreference<CheckBoxPreference>(getSecondaryCheckBoxKey())
        secondaryCheckBoxPref?.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        val key = preference?.key
        if (key == Decoder.decode(byteArrayOf(), 229)) {
            val context = context
            if (context != null) {
                navigateWithParam(context, Decoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 144))
            }
        } else if (key == StringDecoder.decode(byteArrayOf(), 157)) {
            val context = context
            if (context != null) {
                navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 243))
            }
        }
        return false
    }

    companion object {
        @JvmField
        val argKey = StringDecoder.decode(byteArrayOf(), 44)

        @JvmStatic
        fun newInstance() = SettingsFragment()

        /**
         * 事件
         */
        private fun onPrimarySwitchClicked(primarySwitchPref: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            val enabled = primarySwitchPref?.isChecked ?: false
            if (enabled) {
                SettingsStore.instance.counterF = System.currentTimeMillis()
                val eventID = Decoder.decode(byteArrayOf(), 149)
                EventLogger.instance.sendMessage(eventID)
            } else {
                SettingsStore.instance.counterF = 0
                val eventID = Decoder.decode(byteArrayOf(), 40)
                EventLogger.instance.sendMessage(eventID)
            }
            return false
        }

        /**
         * 事件
         */
    private fun onSecondarySwitchClicked(secondarySwitchPref: SwitchPreferenceCompat?, preference: Preference?): Boolean {
        val enabled = secondarySwitchPref?.isChecked ?: false
        if (enabled) {
            SettingsStore.instance.counterE = System.currentTimeMillis()
            val eventID = StringDecoder.decode(byteArrayOf(), 115)
            EventLogger.instance.sendMessage(eventID)
        } else {
            SettingsStore.instance.counterE = 0
            val eventID = StringDecoder.decode(byteArrayOf(), 66)
            EventLogger.instance.sendMessage(eventID)
        }
        return false
    }
    }

}
