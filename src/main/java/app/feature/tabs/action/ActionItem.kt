package app.feature.tabs.action

data class ActionItem(
    var order: Int,
    var title: String,
    var subtitle: String,
    var enabled: Boolean,
    var tag: String,
    var onClick: () -> Unit,
) {
    constructor(): this(0, "", "",
        false, "", NoOpAction)
}
