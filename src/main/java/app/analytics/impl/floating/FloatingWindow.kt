package app.analytics.impl.floating

/** The window an ad placement is shown in. */
interface FloatingWindow
