package app.dialog

// Its Java subclasses (CancelEvent, EmptyEvent, TextEvent) call super(null), the compiled form of a sealed subclass.
abstract class UtilityBase(@Suppress("UNUSED_PARAMETER") marker: Any?)
