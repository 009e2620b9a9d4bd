package app.flow.state

import kotlinx.coroutines.flow.Flow

/**
 * One step of a permission flow: its id, its place in the order (-1: as added), whether it is on, the flow that
 * reports when the step is done, and whether it asks for an accessibility setting.
 */
data class FlowConfig(
    val id: String,
    val sortOrder: Long,
    val enabled: Boolean,
    val stateFlow: Flow<Boolean>,
    val isAccessibilityType: Boolean = false
)
