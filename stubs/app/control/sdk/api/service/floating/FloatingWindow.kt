// Stand-in for the control SDK's floating window: the display engine's window.
package app.control.sdk.api.service.floating

typealias FloatingWindow = app.analytics.impl.floating.FloatingWindow
