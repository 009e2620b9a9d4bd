package app.env.device.info.provider

/** The app config key under which KeywordListConfig finds its list of enabled ROM rules (a JSON array of names). */
object AppInfo {
    @JvmStatic
    fun getAppInfo(): String = "keywordList"
}
