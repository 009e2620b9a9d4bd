package app.ads.nativead.data

data class TypeDescriptor(
    val name: String,
    val type: String,
    val suffix: String
)
