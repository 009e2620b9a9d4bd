package app.drataro

import java.util.concurrent.atomic.AtomicInteger

/** Counts the pages opened and the in-app screens shown in this run. */
object UsageTracker {
    private val pages = AtomicInteger()
    private val count = AtomicInteger()

    @JvmStatic
    fun onPageCreated() {
        pages.incrementAndGet()
    }

    @JvmStatic
    fun getCount(): Int = count.get()

    @JvmStatic
    fun setCount(value: Int) = count.set(value)
}
