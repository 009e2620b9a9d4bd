package app.settings.fragment.more

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.EventLogger
import app.settings2.SettingsStore
import com.text.crypto.util.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R
import app.text.codec.strings.Decoder

/**
 * [MoreCardFragment]
 */
@Route(path = "/open/fragment/setting/more_card")
class MoreCardFragment : PreferenceFragmentCompat() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 127))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // 载入指定的一个设置界面的配置
        addPreferencesFromResource(R.xml.jkv)
        val key = StringDecoder.decode(byteArrayOf(), 143)
        // Make sure you've a [SwitchPreferenceCompat] attached with this key
        val settingPref = findPreference<SwitchPreferenceCompat>(key)
        settingPref?.setOnPreferenceClickListener { _ ->
            val enabled = settingPref.isChecked
            SettingsStore.instance.flagG = enabled
            if (enabled) {
                EventLogger.instance.sendMessage(Decoder.decode(byteArrayOf(), 138))
            } else {
                EventLogger.instance.sendMessage(Decoder.decode(byteArrayOf(), 252))
            }
            false
        }
        settingPref?.isChecked = SettingsStore.instance.flagG
    }

    companion object {
        /**
         * KEY
         */
        @JvmField
        val argKey = Decoder.decode(byteArrayOf(), 244)

        /**
         * [MoreCardFragment]
         */
        @JvmStatic
        fun newInstance() = MoreCardFragment()
    }
}
