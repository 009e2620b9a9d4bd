/*
 * Base for monitor tasks that holds one optional listener and passes each changed item to it, with
 * the module as source.
 */
package app.binding.listener

abstract class MonitorModule : Task {
    var listener: ItemListener? = null

    /**
     * Returns the old listener, or null when the new one equals the current one.
     */
    fun replaceListener(listener: ItemListener?): ItemListener? {
        if (listener == this.listener) {
            return null
        }
        val previous = this.listener
        this.listener = listener
        return previous
    }

    fun notifyListener(item: Any?) {
        listener?.onItemChanged(this, item)
    }
}
