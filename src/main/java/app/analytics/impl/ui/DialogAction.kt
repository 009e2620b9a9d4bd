package app.analytics.impl.ui

/** A submitted placement under the name the engine's logging stand-in uses. */
typealias DialogAction = app.analytics.impl.display.Submission
