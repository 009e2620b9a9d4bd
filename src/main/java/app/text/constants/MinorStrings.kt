package app.text.constants

/** Build values the app info reads: the metadata key suffix and the build number (none set in this build). */
object MinorStrings {
    @JvmField
    val suffix: String? = null

    @JvmField
    val buildNumber: String = ""
}
