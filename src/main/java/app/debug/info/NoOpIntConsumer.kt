/*
 * Ignores its integer argument; AdRequest passes it as a success callback.
 */
package app.debug.info

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
