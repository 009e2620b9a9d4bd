/*
 * Builds an options screen with an optional child fragment above a list of action rows. initView
 * first tries to load a fragment into the container. It then creates ActionItem entries whose
 * onClick lambdas hold each row's behavior. Finally it wires the lazily created adapter to the
 * recycler view with OptionItemClickListener, which runs those lambdas on tap.
 */
package app.binding.mapper5

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.common.fragment.replaceFragment
import app.core2.AppHolder
import app.binding.feature.Analytics
import app.feature.tabs.action.ActionItem
import app.ui.adapter.MessageItemProvider
import app.ui.dialog3.MessageDialogFragment
import app.binding.mapper5.databinding.FragmentOptionsBinding
import app.ui.base2.BaseBindingFragment
import app.binding2.view.hide
import app.binding2.view.loadFragment
import app.binding2.view.show2
import app.viewmodel.BaseViewModel
import app.crash2.DiagnosticsReporter
import app.protect.text.codec.impl.TextDecoder
import app.core.AdSdk
import app.text.constants.StringTable2
import com.dlsj.hojjdt.R
import com.shield.strings.codec.StringDecoder

class OptionsFragment : BaseBindingFragment<FragmentOptionsBinding, BaseViewModel>(R.layout.k47) {

    /**
     * Lazy, so the adapter is built on first use in initView and then kept by this fragment
     * instance.
     */
    val adapter by lazy {
        MessageItemProvider(R.layout.qgw)
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to this fragment, so the Analytics instance lives as long as the fragment's view
        // model store.
        return ViewModelProvider(this)[Analytics::class.java]
    }

    override fun initView() = with(binding){
        val context = root.context

        // A null result means nothing could be loaded, so the container is hidden instead of left
        // empty.
        val fragment = loadFragment(context, StringDecoder.decode(byteArrayOf(), 60))
        if (fragment != null) {
            container.show2()
            childFragmentManager.replaceFragment(container.id, fragment)
        } else {
            container.hide()
        }

        // Rows appear in list order, and icon 0 is passed for every row.
        val items = arrayListOf(
            ActionItem(
                icon = 0,
                title = TextDecoder.decode(byteArrayOf(), 69),
                subtitle = StringTable2.subtitle,
                showArrow = true,
                onClick = {
                    DiagnosticsReporter.sendReport()
                }),
            ActionItem(
                icon = 0,
                title = StringDecoder.decode(byteArrayOf(), 90),
                showArrow = true,
                onClick = {
                    DiagnosticsReporter.shareInfo()
                }),
            ActionItem(
                icon = 0,
                title = TextDecoder.decode(byteArrayOf(), 86),
                showArrow = true,
                onClick = {
                    DiagnosticsReporter.showUpdateInfo()
                }),
            ActionItem(
                icon = 0,
                title = TextDecoder.decode(byteArrayOf(), 217),
                showArrow = true,
                onClick = {
                    // 伴随对象直接引用，无需实例化
                    MessageDialogFragment.show(childFragmentManager)
                }),
            ActionItem(
                icon = 0,
                title = StringDecoder.decode(byteArrayOf(), 207),
                tag = "v${AdSdk.appVersion}",
                onClick = {
                    val activity = requireActivity() as AppCompatActivity
                    AppHolder.showModal(activity)
                }),
        )

        recyclerView.layoutManager = LinearLayoutManager(this@OptionsFragment.context)
        recyclerView.adapter = adapter
        // The click listener casts every adapter entry to ActionItem, so this list must hold only
        // ActionItem rows, and tapping row n runs the n-th lambda here.
        adapter.setItems(items)
        adapter.clickListener = OptionItemClickListener
    }
}
