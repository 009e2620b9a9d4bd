/*
 * Int consumer whose invoke ignores its argument and does nothing.
 */
package app.debug.info

object NoOpIntConsumerE : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
