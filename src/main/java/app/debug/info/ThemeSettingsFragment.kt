/*
 * Builds a debug screen that shows three read-only detail rows and a checkbox bound to a stored
 * flag. The base fragment calls createBinding to inflate the layout, then uses getRecyclerView and
 * loadItems to fill the list. Each row fetches the shared SDK config from SettingsHolder in
 * resolveTitle, narrows it with resolve and turns it into text with format. The rows differ only
 * in their label and their format step.
 */
package app.debug.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ad.config.AsyncResult as SdkConfig
import ad.config.SettingsHolder
import ad.config2.AdHighStyle
import app.core.AdSdk
import app.privacy.config.SettingsStore
import app.strings.decode.TextDecoder
import app.timesync.remote.SessionTimer
import app.timesync.remote.TimeSnapshot
import app.ui.binding2.RecyclerListBinding
import com.codec.text.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class ThemeSettingsFragment : BaseSettingsFragment() {

    override suspend fun loadItems(): ArrayList<DetailModel> {
        val items = ArrayList<DetailModel>(2)

        // Rows go to addItem in this order: status, then label, then date.
        addItem(items, StatusItem())
        addItem(items, LabelItem())
        addItem(items, DateItem())

        return items
    }

    companion object {
        @JvmStatic
        fun newInstance(): ThemeSettingsFragment = ThemeSettingsFragment().apply {
            arguments = Bundle()
        }
    }

    lateinit var binding: RecyclerListBinding

    fun setupCheckBox() {
        binding.checkBox.apply {
            // The stored value is applied before the listener is attached, so setting isChecked
            // here does not write the flag back to SettingsStore.
            isChecked = SettingsStore.isFlagCEnabled()
            setOnCheckedChangeListener { buttonView, isChecked ->
                onFlagCChanged(buttonView, isChecked)
            }
        }
    }

    /**
     * Stores the new checked state directly; the button argument is not used.
     */
    private fun onFlagCChanged(view: CompoundButton, flag: Boolean) {
        SettingsStore.setFlagCEnabled(flag)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RecyclerListBinding.inflate(inflater, container, false)

        // This call must follow the assignment above, because setupCheckBox reads the lateinit
        // binding and would throw if it were not yet set.
        setupCheckBox()

        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    abstract class BaseItem<F>(label: CharSequence) : DetailModel(label) {

        abstract fun resolve(config: SdkConfig): F
        abstract suspend fun format(config: SdkConfig, value: F): CharSequence

        // Falls back to placeholder text when no config or no value is available
        override suspend fun resolveTitle(): CharSequence? {
            // Separate fallback texts tell a missing provider apart from a missing value, and
            // format runs only when both are present.
            val config = SettingsHolder.instance.provider
                ?: return TextDecoder.decode(byteArrayOf(), 229)

            val value = resolve(config)
                ?: return TextDecoder.decode(byteArrayOf(), 65)

            return format(config, value)
        }
    }

    abstract class TextItem(label: CharSequence) : BaseItem<AdHighStyle>(label) {

        override fun resolve(config: SdkConfig): AdHighStyle {
            return config.secondaryConfig
        }
    }

    class StatusItem : TextItem(TextDecoder.decode(byteArrayOf(), 221)) {

        override suspend fun format(config: SdkConfig, value: AdHighStyle): CharSequence {
            // Ignores both arguments and reports whether the SDK is ready as "true" or "false".
            return AdSdk.instance.isReady().toString()
        }
    }

    class LabelItem : TextItem(TextDecoder.decode(byteArrayOf(), 0)) {

        override suspend fun format(config: SdkConfig, value: AdHighStyle): CharSequence {
            return value.label + ""
        }
    }

    class DateItem : TextItem(TextDecoder.decode(byteArrayOf(), 16)) {

        fun formatDate(time: Long): String {
            return SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 87))
                .format(Date(time))
        }

        /**
         * Ignores the config and the value, and shows the session record's toString, which is
         * "null" when SessionTimer has no record.
         */
        override suspend fun format(config: SdkConfig, value: AdHighStyle): CharSequence {
            val snapshot: TimeSnapshot? = SessionTimer.getInstance().getSessionRecord()
            return snapshot.toString()
        }
    }
}
