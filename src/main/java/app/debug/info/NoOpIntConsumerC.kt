/*
 * Int consumer whose invoke ignores its argument and does nothing.
 */
package app.debug.info

object NoOpIntConsumerC : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
