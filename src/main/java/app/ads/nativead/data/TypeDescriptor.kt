package app.ads.nativead.data

data class TypeDescriptor(
    val name: String,
    val type: String,
    val suffix: String
) {
    /** The placement's ad unit (AdItemList field 0). */
    val unitId: String get() = name

    /** The placement's key among the cached ads (AdItemList field 2). */
    val description: String get() = suffix

    val id: String get() = suffix
}
