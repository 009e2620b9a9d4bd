package app.sdk.ads.core.logging

import app.log.pretty.PrettyLogger

/** The logger of the app's API calls. */
object ApiLogTag : PrettyLogger() {
    override var tag = "Api"
}
