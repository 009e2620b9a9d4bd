/*
 * Holds the push channels and enabled flag that PushManager reads; only its Builder creates it.
 */
package app.push.manager

import app.module.push.base.manager.PushClient as NotificationPermissionController

class PushConfig private constructor() {
    val channels = mutableListOf<NotificationPermissionController>()
    var enabled = false

    class Builder {
        private val config = PushConfig()

        fun addChannel(channel: NotificationPermissionController) = apply {
            // A later channel whose settings value was already added is dropped, so the first one
            // wins.
            if (config.channels.none { it.settings == channel.settings }) {
                config.channels.add(channel)
            }
        }

        fun setEnabled(enabled: Boolean) = apply {
            config.enabled = enabled
        }

        fun build() = config
    }
}
