/*
 * Int consumer whose invoke ignores its argument and does nothing.
 */
package app.debug.info

object NoOpIntConsumerD : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
