/*
 * Fragment that shows a vertical list of forecast rows. initView starts the shared TtsViewModel
 * and attaches the layout manager and the lazy adapter. afterViews then registers a
 * ForecastObserver on contentState, and that observer fills the adapter.
 */
package app.binding.list

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tts.viewmodel.TtsViewModel
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.dlsj.hojjdt.R
import app.binding.list.databinding.ForecastBinding

class ForecastFragment : BaseBindingFragment<ForecastBinding, BaseViewModel>(R.layout.qyq) {

    companion object {
        private const val ZERO = 0
    }


    /**
     * The adapter is created once per fragment instance, and ForecastObserver reaches it through
     * this property.
     */
    val adapter: ForecastAdapter by lazy { ForecastAdapter() }

    override fun createViewModel(): BaseViewModel {
        // The provider is scoped to the activity, so this fragment shares one TtsViewModel
        // instance with the rest of that activity.
        return ViewModelProvider(requireActivity()).get(TtsViewModel::class.java)
    }

    override fun initView() {
        (viewModel as TtsViewModel).start(viewLifecycleOwner)
        val forecastBinding = binding as ForecastBinding
        forecastBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        forecastBinding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun afterViews() {
        (viewModel as TtsViewModel).contentState.observe(
            viewLifecycleOwner,
            ForecastObserver(this)
        )
    }


}
