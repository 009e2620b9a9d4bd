package app.core.sdk.ads.logging

import app.log.pretty.PrettyLogger

/** A step of the ad job queue, under its tag. */
fun PrettyLogger.logTitle(tag: String, message: String) = log(tag, message)

/** A queue step that found nothing to work on. */
fun PrettyLogger.logWarning(tag: String, message: String) = warn(tag, message)
