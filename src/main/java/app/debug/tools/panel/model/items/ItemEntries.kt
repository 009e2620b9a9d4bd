package app.debug.tools.panel.model.items

/** The debug panel's list of named values; the summary formatters show each entry as "name:value". */
interface ItemEntries {

    interface Entry {
        fun name(): String

        fun value(): String
    }
}
