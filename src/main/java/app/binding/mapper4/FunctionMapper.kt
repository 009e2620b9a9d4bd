/*
 * Wraps a Long-to-Long Kotlin lambda as an RxJava mapping Function.
 */
package app.binding.mapper4

import io.reactivex.rxjava3.functions.Function

class FunctionMapper(private val mapper: (Long) -> Long) : Function<Long, Long> {
    override fun apply(t: Long) = mapper.invoke(t)
}
