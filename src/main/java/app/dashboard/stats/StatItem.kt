package app.dashboard.stats

/**
 * 网格项目数据类
 */
data class StatItem(
    var value: String,      // 显示的数值，数据更新时改写
    val label: String,      // 标签(气压、风速等)
    val iconRes: Int        // 图标资源
)
