package app.prompt

/**
 * One step of the permission prompt chain: checks one permission or setting, or waits for one prompt,
 * and answers with its result. A failed result stops the chain.
 */
abstract class CheckTask {
    /** The step's name, for the log. */
    abstract fun getName(): String

    /** How long the step is expected to take; 0 or less means the chain's default. */
    open fun getTimeoutMillis(): Long = 0L

    abstract suspend fun runCheck(): Result<Boolean>
}
