/*
 * An RxJava Action that, when run, tells the timer's listener it has finished, if a listener is
 * set.
 */
package app.binding.mapper4

import io.reactivex.rxjava3.functions.Action

class ReleaseAction(private val target: CountdownTimer) : Action {
    override fun run() {
        target.listener?.onFinish()
    }
}
