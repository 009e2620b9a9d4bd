package app.core.sdk.ads.queue.log

import app.log.pretty.PrettyLogger

/** The logger of the ad job queue (JobQueue). */
object AdLog : PrettyLogger()
