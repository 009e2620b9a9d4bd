package app.analytics.impl.ui

/** The placement window under the name the engine's logging stand-in uses. */
typealias FloatingWindow = app.analytics.impl.floating.FloatingWindow
