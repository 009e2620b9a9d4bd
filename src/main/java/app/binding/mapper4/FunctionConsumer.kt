/*
 * Wraps a Kotlin lambda as an RxJava Consumer of any item.
 */
package app.binding.mapper4

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(private val consumer: (Any) -> Unit) : Consumer<Any> {
    override fun accept(item: Any) = consumer.invoke(item)
}
