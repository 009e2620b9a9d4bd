package app.ui.banner.state

/** What a banner controller is bound to beside its content; the controller only keeps it. */
interface Analytics
