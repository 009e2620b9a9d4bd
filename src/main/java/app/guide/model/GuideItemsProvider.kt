/*
 * Supplies a fixed list of two guide options, each pairing a drawable resource with a string
 * resolved through the application context.
 */
package app.guide.model

import app.base.core.AppContext as AppComponent
import com.dlsj.hojjdt.R

object GuideItemsProvider {

    /**
     * Each call builds a new mutable list, exposed through the read-only List type.
     */
    fun createItems(): List<CodeLabel> {
        val context = AppComponent.instance.application
        return mutableListOf(
            CodeLabel(R.drawable.ic_guide_option_primary, context.getString(R.string.guide_option_primary_label)),
            CodeLabel(R.drawable.ic_guide_option_secondary, context.getString(R.string.guide_option_secondary_label))
        )
    }
}
