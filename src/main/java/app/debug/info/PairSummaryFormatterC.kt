/*
 * Formats an entry as name:value, so name a with value 1 gives a:1.
 */
package app.debug.info

import app.debug.tools.panel.model.items.ItemEntries

object PairSummaryFormatterC : (ItemEntries.Entry) -> CharSequence {
    override fun invoke(entry: ItemEntries.Entry): CharSequence {
        return "${entry.name()}:${entry.value()}"
    }
}
