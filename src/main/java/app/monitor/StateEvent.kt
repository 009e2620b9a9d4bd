package app.monitor

data class StateEvent(
    private val enabled: Boolean,
    private val type: String,
    private val timestamp: Long
) {
    fun getTimestamp(): Long = timestamp
    fun getType(): String = type
    fun isEnabled(): Boolean = enabled
    fun getLabel(): String = type

    fun isOn(): Boolean = enabled

    // Same type and state, with the given event's timestamp less than two seconds after this one.
    fun isRepeatOf(oldEvent: StateEvent): Boolean {
        return this.type == oldEvent.type && this.enabled == oldEvent.enabled && (oldEvent.timestamp - this.timestamp) < 2000
    }

    fun getCreatedAt(): Long = timestamp
}
