/*
 * Adapts a Kotlin function into an RxJava Consumer by passing each value to it.
 */
package app.binding.mapper4

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer2(private val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        callback(value)
    }
}
