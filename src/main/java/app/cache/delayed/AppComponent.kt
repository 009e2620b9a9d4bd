/*
 * Runs a queue of tasks one at a time inside a coroutine and stops at the first task that returns
 * false. Callers add tasks with enqueue or the add helpers, and then drain pops them in insertion
 * order and suspends on each one. A function task waits until its continuation is resumed, while a
 * condition task returns at once. At the end, drain calls onEmpty if the queue ran out and
 * onFinished if a task stopped it.
 */
package app.cache.delayed

import com.text.codec.strings.StringDecoder
import app.util.log.Logger2
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * example:
 *     AppComponent.newQueue().apply {
 * 			// a suspendable task, resume the given continuation with true to go on
 * 	 		addFunctionTask {  }
 * 	 		// a conditional task, return true to go on
 * 	 		addConditionTask { }
 *     }
 *
 */
class AppComponent private constructor() {
    /**
     * 任务队列
     */
    private val tasks = LinkedList<Task>()

    private val running = AtomicBoolean(false)
    
    var onEmpty: Runnable? = null
    
    var onFinished: Runnable? = null
    
    /**
     * 执行任务队列，直到某个任务返回 false 或队列为空；
     * 队列为空时调用 onEmpty，否则调用 onFinished
     */
    suspend fun drain() {
        // Only the caller that flips the flag from false to true runs the loop; any other call
        // returns at once.
        if (!running.compareAndSet(false, true)) return
        
        // finally check was finished normal or empty exception
        var emptyException = false
        
        while (true) {
            val popOver = try {
                // LinkedList.pop removes the head and throws NoSuchElementException when the list
                // is empty, which is how an exhausted queue ends the loop.
                tasks.pop()
            } catch (e: Exception) {
                emptyException = true
                break
            }
            
            // With tasks A, B returning false, and C, the loop runs A and B, while C stays queued
            // and onFinished fires.
            if (!popOver.run()) break
        }
        
        if (emptyException) onEmpty?.run() else onFinished?.run()
    }
    
    /**
     * 添加任务
     */
    fun enqueue(task: Task) {
        // offer appends at the tail, so tasks run in the order they were added.
        tasks.offer(task)
    }
    
    /**
     * 添加条件任务，通常是 boolean 类型的
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun addConditionTask(queue: AppComponent = this, noinline negative: () -> Boolean): Task {
        // The queue parameter defaults to this, so a task can be placed on another queue; the new
        // task is returned after it is enqueued.
        return ConditionTask(negative).apply(queue::enqueue)
    }
    
    /**
     * 添加延时任务，可以看成是一次性的可挂起任务
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun addFunctionTask(queue: AppComponent = this, noinline block: Continuation<Boolean>.() -> Unit): Task {
        return FunctionTask(block).apply(queue::enqueue)
    }
    
    abstract class Task {
        abstract suspend fun run(): Boolean
    }
    
    class FunctionTask(private val block: Continuation<Boolean>.() -> Unit) : Task() {
        /**
         * run stays suspended until the block resumes the wrapped continuation, and the Boolean it
         * resumes with becomes the result of run.
         */
        override suspend fun run() = suspendCoroutine {
            block(OnceContinuation(it))
        }
    }

    class ConditionTask(private val condition: () -> Boolean) : Task() {
        override suspend fun run() = condition()
    }
    
    /**
     * 只转发第一次 resume，之后的 resume 只记录日志
     */
    class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        override val context: CoroutineContext
            get() = delegate.context
        
        private val resumed = AtomicBoolean()
        
        override fun resumeWith(result: Result<Boolean>) {
            // Only the first resume reaches the delegate, because resuming a suspendCoroutine
            // continuation twice throws; later resumes are only logged.
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else Logger2.error(StringDecoder.decode(byteArrayOf(), 231))
        }
        
    }
    
    companion object {
        @JvmStatic
        fun newQueue(): AppComponent = AppComponent()

        inline fun build(
            scope: CoroutineScope,
            invoke: Boolean = true,
            noinline builder: AppComponent.() -> Unit
        ): AppComponent {
            return newQueue().also(builder).apply {
                // When invoke is false, the caller has to start drain itself.
                if (invoke) scope.launch { drain() } // 启动一个协程来驱动
            }
        }
    }
}
