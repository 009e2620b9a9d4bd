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
 * [MoreLcsFragment]
 */
@Route(path = "/open/fragment/setting/more_lcs")
class MoreLcsFragment : PreferenceFragmentCompat() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 203))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // 载入指定的一个设置界面的配置
        addPreferencesFromResource(R.xml.v9n)
        val key = StringDecoder.decode(byteArrayOf(), 207)
        // Make sure you've a [SwitchPreferenceCompat] attached with this key
        val settingPref = findPreference<SwitchPreferenceCompat>(key)
        settingPref?.setOnPreferenceClickListener { _ ->
            val enabled = settingPref.isChecked
            SettingsStore.instance.setFlagF(enabled)
            if (enabled) {
                EventLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 244))
            } else {
                EventLogger.instance.sendMessage(Decoder.decode(byteArrayOf(), 96))
            }
            false
        }
        settingPref?.isChecked = SettingsStore.instance.flagB
    }

    companion object {
        /**
         * KEY
         */
        @JvmField
        val argKey = StringDecoder.decode(byteArrayOf(), 147)
        /**
         * [MoreLcsFragment]
         */
        @JvmStatic
        fun newInstance() = MoreLcsFragment()
    }
}
