package app.flow.state.permission

import kotlinx.coroutines.flow.Flow

/**
 * One permission step as PermissionRequester builds it: the address it leads to, how long it may wait (-1: no limit),
 * whether it shows the permission request, and the flow that reports when it is done.
 */
data class FlowConfig(
    val redirectUrl: String,
    val timeoutMs: Long,
    val showPermissions: Boolean,
    val flow: Flow<Boolean>
)
