package ad.sdk.core.common.config

/** Maps a field's tag to the name that its JSON key carries; an empty tag maps to none. */
class NameMapping {
    fun lookup(tag: String): String? = tag.ifEmpty { null }

    companion object {
        @JvmStatic
        val instance: NameMapping by lazy { NameMapping() }
    }
}
