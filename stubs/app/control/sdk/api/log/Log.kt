// Stand-in for the control SDK's log extensions on a logger.
package app.control.sdk.api.log

import app.ui.title.TitleStore

fun TitleStore.logError(tag: String, message: String) = error(tag, message)

fun TitleStore.logInfo(tag: String, message: String) = info(tag, message)
