/*
 * Mutable date record with hour, label, unit, note and timestamp fields.
 */
package app.ui.model.calendar.date.info

data class DateInfo(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hour: Int = 0,
    var label: String = "",
    var unit: String = "",
    var note: String = "",
    var timestamp: Long = 0
)
