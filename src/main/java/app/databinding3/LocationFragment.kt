/*
 * Hosts a page whose view model is scoped to the activity. It starts that model with the view
 * lifecycle owner and routes contentState changes to a RouteObserver. It also offers a helper that
 * turns two regex capture groups into one page number.
 */
package app.databinding3

import androidx.lifecycle.ViewModelProvider
import app.core.text.codec.impl.Decoder
import app.databinding.layout.LayoutBinding
import app.state.Logger2
import app.tts.viewmodel.TtsViewModel
import app.ui.base2.BaseBindingFragment
import com.dlsj.hojjdt.R
import com.shared.util.text.StringDecoder

/** Page that starts the shared [TtsViewModel] and observes its content state. */
class LocationFragment : BaseBindingFragment<LayoutBinding, TtsViewModel>(R.layout.r36) {

    /**
     * Scoping to requireActivity() hands back the same TtsViewModel instance to every fragment of
     * that activity.
     */
    override fun createViewModel(): TtsViewModel =
        ViewModelProvider(requireActivity()).get(TtsViewModel::class.java)

    override fun initView() {
        viewModel.start(viewLifecycleOwner)
    }

    override fun afterViews() {
        viewModel.contentState.observe(viewLifecycleOwner, RouteObserver(this))
    }

    fun parsePageNumber(text: String): Int {
        return try {
            val matchResult = Regex(StringDecoder.decode(byteArrayOf(), 202)).find(text)
            if (matchResult != null) {
                // Uses the first match only. Both groups are joined as text before parsing, so "1"
                // and "2" give 12, not 3.
                val (num1, num2) = matchResult.destructured
                Logger2.logDebug(
                    Decoder.decode(byteArrayOf(), 145) + num1 +
                            Decoder.decode(byteArrayOf(), 126) + num2,
                )
                (num1 + num2).toInt()
            } else -1
        } catch (e: Exception) {
            // Any failure, such as a non-numeric join or a pattern with fewer than two groups,
            // returns the same -1 as no match.
            Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 17) + e)
            -1
        }
    }

}
