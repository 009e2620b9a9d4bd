package app.dialog

sealed class UtilityBase
