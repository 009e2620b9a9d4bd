package ad.config2

/** The second block of the app config (tag "b"). */
class AdHighStyle {

    /** The block's label, as the debug panel shows it. */
    var label: String? = null

    /** One value of the block as the debug panel lists it: label, value, detail and its sub-items. */
    interface Entry {
        fun label(): String

        fun value(): String

        fun detail(): String

        fun items(): List<String>?
    }

    /** One entry of AdStyleConfig.highAdStyle (no file reads its fields). */
    class Item
}
