/*
 * Holds remote configuration values that Gson fills from JSON, using SerializedName imported under
 * the alias ConfigKey to bind each annotated field to its JSON key. Scalar fields carry fallback
 * defaults, while nested behavior, click, launch and slot configs stay null unless their key is
 * present. The accessor functions at the end hand out the ad placement string and three action
 * lists.
 */
package app.wallpaper.config

import com.google.gson.annotations.SerializedName as ConfigKey
import app.common.crypto.text.strings.StringDecoder

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and any key
 * missing from the JSON keeps its default; for example, cfgRefreshCd starts at 3600 * 10 = 36000.
 * Fields without ConfigKey, such as extraMaterials and listOne through listThree, are matched by
 * their own field names.
 */
data class RemoteConfig(
    @ConfigKey("cfg_refresh_cd")
    var cfgRefreshCd: Long = 3600 * 10L,
    @ConfigKey("mid_lottie_time")
    var midLottieTime: Int = 0,
    @ConfigKey("max")
    var max: Int = 10,
    @ConfigKey("tw_cd")
    var twCd: Int = 10,

    @ConfigKey("mid_adpos")
    var midAdpos: String = "",
    @ConfigKey("wallpaper_widget_config")
    var wallpaperWidgetConfig: ClickConfig? = null,
    // 壁纸定时器配置
    @ConfigKey("wallpaperTimer")
    var wallpaperTimer: BehaviorConfig? = null,
    // 壁纸展示事件配置
    @ConfigKey("wallpaperShown")
    var wallpaperShown: BehaviorConfig? = null,
    // widget移除事件配置
    @ConfigKey("widgetRemoved")
    val widgetRemoved: BehaviorConfig? = null,
    // 充电连接事件配置
    @ConfigKey("powerConnected")
    val powerConnected: BehaviorConfig? = null,

    @ConfigKey("widget_laun_app")
    val widgetLaunApp: WidgetLaunchConfig? = null,
    // 解锁事件配置
    @ConfigKey("unlock")
    val unlock: BehaviorConfig? = null,
    // 自启动事件配置
    @ConfigKey("selfLaunch")
    val selfLaunch: BehaviorConfig? = null,
    // 定时器事件配置
    @ConfigKey("timer")
    val timer: BehaviorConfig? = null,
    // Home返回事件配置
    @ConfigKey("home")
    val home: BehaviorConfig? = null,
    // 添加到桌面事件配置
    @ConfigKey("widgetAdded")
    val widgetAdded: BehaviorConfig? = null,
    // 充电断开事件配置
    @ConfigKey("powerDisconnected")
    val powerDisconnected: BehaviorConfig? = null,
    // 后台返回事件配置
    @ConfigKey("background")
    val background: BehaviorConfig? = null,

    @ConfigKey("adTimeout")
    var adTimeout: Int = 3, // 加载超时时间

    @ConfigKey("mid_type")
    var midType: String = "",

    @ConfigKey("background_time")
    var backgroundTime: Int = 1, // 后台时间

    @ConfigKey("laun_mid_rate")
    var launMidRate: String = StringDecoder.decode(byteArrayOf(), 63),

    @ConfigKey("widget_cd")
    var widgetCd: Int = 1,

    @ConfigKey("shortcut_config")
    var shortcutConfig:AdSlotConfig?= null,

    @ConfigKey("materials")
    var materials: HashMap<String, List<ActionItem>>? = null,

    var extraMaterials: HashMap<String, List<ActionItem>>? = null,

    var listOne: List<ActionItem>? = null,
    var listTwo: List<ActionItem>? = null,
    var listThree: List<ActionItem>? = null,

) {
    /** The hot-start splash's ad placement. */
    fun placementKey(): String = midAdpos

    // Returns listOne unchanged, so callers must handle null when nothing was assigned.
    fun wallpaperEntries(): List<ActionItem>? = listOne

    // Returns listTwo and may be null like the other list accessors.
    fun settingEntries(): List<ActionItem>? = listTwo

    // Returns listThree directly, without a copy or null check.
    fun items(): List<ActionItem>? = listThree
}
