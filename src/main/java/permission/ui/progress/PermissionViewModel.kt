/*
 * Drives a progress bar while an ordered list of permission and setup checks runs one at a time.
 * requestPermissions builds the check list and gives each check an equal integer share of 100. For
 * each check it starts launchProgress, which animates the progress LiveData across that share over
 * the check's timeout while runCheck suspends. When the check returns, its animation job is
 * cancelled and progress jumps to the end of the share; a failing check stops the loop. The
 * startTime field passes to TimedPromptTask the moment a particular earlier check began.
 */
package permission.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.option.open.OpenOptions
import app.logging.core.api.log.factory.Loggers
import app.logging.core.api.log.factory.impl.Logger2
import app.bridge.hub.ServiceHub
import app.dialog.BaseViewModel
import app.prompt.ActivityGate
import app.permission.ui.prompt.AdPlugin
import app.permission.ui.prompt.AdRequest
import app.permission.ui.prompt.AsyncLoader
import app.prompt.CheckTask
import app.prompt.ConfirmPrompt
import app.prompt.DialogPrompt
import app.prompt.GateTask
import app.prompt.NotificationPermissionPrompt
import app.permission.ui.prompt.OptionsTask
import app.prompt.ReadyCheck
import app.prompt.ScreenshotShareJob
import app.prompt.TimedPromptTask
import app.text.codec.impl.core.TextDecoder
import com.guard.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionViewModel : BaseViewModel() {

    /**
     * Milliseconds recorded when the check with a specific decoded name starts; TimedPromptTask
     * reads it at construction and again just before it runs.
     */
    private var startTime = 0L

    /**
     * Each of these three helpers returns false when the hub has no widget provider.
     */
    private fun isWidgetLoaded(): Boolean {
        return (ServiceHub.instance.getWidgetProvider()?.isLoaded() == true)
    }

    private fun isWidgetEnabled(): Boolean {
        return (ServiceHub.instance.getWidgetProvider()?.isEnabled() == true)
    }

    private fun isWidgetReady(): Boolean {
        return (ServiceHub.instance.getWidgetProvider()?.isReady() == true)
    }

    /**
     * Bar value from 0 to 100, written with setValue, so writers must be on the main thread.
     */
    val progress = MutableLiveData(0)

    override fun onCleared() {
        super.onCleared()
    }

    // 增加一个方法来进度条自动值
    private val maxProgress = 100f
    /**
     * Cancelling the returned job cancels the suspended coroutine, whose cancellation handler
     * stops the animator and detaches both listeners so no further values are posted.
     */
    private fun launchProgress(range: Pair<Int, Int>, animationDuration: Long): Job = viewModelScope.launch {
        coroutineScope {
            // 定义一个suspend CancellableCoroutine来管理Animator的协程
            val animator = ValueAnimator.ofInt(range.first, range.second)
                .setDuration(animationDuration)
            // Suspends until the animator ends or is cancelled, which ties the coroutine's
            // lifetime to the animation.
            suspendCancellableCoroutine { continuation ->
                // 定义一个标志来防止重复调用
                val isCompleted = AtomicBoolean(false)

                // 创建并添加更新监听器
                val updateListener = object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        progress.value = animation.animatedValue as Int
                    }
                }
                // 创建并添加监听器
                val animatorListener = object : AnimatorListenerAdapter() {

                    // Forwarding cancel to end makes a cancelled animation resume the coroutine
                    // the same way a finished one does.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        onAnimationEnd(animation)
                    }

                    // Both end overloads can run for one animation, and cancel also leads here.
                    // Resuming a continuation twice throws, so the flag lets only the first caller
                    // resume.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // 确保continuation.resume()只被调用一次
                        if (isCompleted.compareAndSet(false, true)) {
                            continuation.resume(Unit)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)

                        // 确保continuation.resume()只被调用一次
                        if (isCompleted.compareAndSet(false, true)) {
                            continuation.resume(Unit)
                        }
                    }
                }
                animator.addUpdateListener(updateListener)

                animator.addListener(animatorListener)
                // 启动动画
                animator.start()
                // 注册一个回调，以在协程被取消时取消Animator
                continuation.invokeOnCancellation {
                    animator.cancel()
                    animator.removeUpdateListener(updateListener)
                    animator.removeListener(animatorListener)
                    getLogger().log(TextDecoder.decode(byteArrayOf(), 219))
                }
            }
            // Reached after a normal end, where cancelling the already ended animator changes
            // nothing; any exception is ignored.
            try {
                animator.cancel()
            } catch (t: Throwable) {

            }
        }
    }


    /**
     * Returns the failure of the first failing check, otherwise the last check's result. The list
     * always holds at least seven tasks, so a runCheck result is always returned.
     */
    suspend fun requestPermissions(fragment: Fragment): Result<Boolean> {
        val activity = fragment.requireActivity()
        // Tasks run in insertion order, and TimedPromptTask comes last so it sees startTime set by
        // an earlier check. Without an enabled widget the list has 11 or 12 tasks; with one, 7 or
        // 8 depending on readiness.
        val checkTasks = mutableListOf<CheckTask>().apply {
            add(AsyncLoader())
            add(AdPlugin(activity))
            if (!isWidgetEnabled()) {
                add(AdRequest(fragment))
            }
            add(DialogPrompt(activity))
            add(GateTask())
            add(OptionsTask())
            add(ReadyCheck())
            if (!isWidgetEnabled()) {
                add(ConfirmPrompt(false, activity))
                add(ScreenshotShareJob(activity))
                if (!OpenOptions.isFlagSet()) {
                    add(NotificationPermissionPrompt(fragment))
                }
            }
            if (!isWidgetEnabled() || isWidgetReady()) {
                add(ActivityGate(activity))
            }
            // startTime here still means the field, because the local of the same name is declared
            // later.
            add(TimedPromptTask(isWidgetEnabled(), startTime, activity))
        }

        // Integer division: 12 tasks give a step of 8, so the loop ends at 96 and the assignment
        // after the loop completes the bar at 100.
        val progressStep = maxProgress.toInt() / checkTasks.size
        var currentProgress = 0
        var checkResult = Result.success(false)
        var progressJob: Job? = null
        // This per-check start time serves only the elapsed-time log. It shadows the field, which
        // is why the field is written as this.startTime.
        var startTime: Long = 0
        loop@ for (checkTask in checkTasks) {
            // 未设置超时时默认15秒
            val timeoutMillis = checkTask.getTimeoutMillis().let {
                // A timeout of 0 becomes 15000, so with a step of 8 the bar animates from 0 to 8
                // over 15 seconds. The timeout only sets the animation length; runCheck itself is
                // not time-limited here.
                if (it <= 0) 15000L else it
            }
            if (checkTask.getName() == StringDecoder.decode(byteArrayOf(), 27)) {
                this.startTime = System.currentTimeMillis()
            }
            // Refreshes the task's copy, since the field may have changed after the list was
            // built.
            if (checkTask is TimedPromptTask) {
                checkTask.startTime = this.startTime
            }
            progressJob = launchProgress(
                Pair(
                    currentProgress,
                    currentProgress + progressStep
                ), timeoutMillis
            )
            getLogger().log(TextDecoder.decode(byteArrayOf(), 115) + checkTask.getName() + "]")
            startTime = System.currentTimeMillis()
            // While the check runs, the animation keeps advancing and halts at the share's upper
            // bound if the check outlasts its timeout.
            checkResult = checkTask.runCheck()
            if (checkResult.isFailure) {
                getLogger().log(TextDecoder.decode(byteArrayOf(), 137) + checkTask.getName() + "]")
                break@loop
            }
            // Elapsed seconds as a float, e.g. 2500 ms becomes 2.5 before formatting.
            getLogger().log(
                TextDecoder.decode(byteArrayOf(), 181) + checkTask.getName() + TextDecoder.decode(byteArrayOf(), 245) +
                        String.format(
                            StringDecoder.decode(byteArrayOf(), 148),
                            (System.currentTimeMillis() - startTime).div(1000f)
                        ) + TextDecoder.decode(byteArrayOf(), 25)
            )
            // Stops the animation so it cannot overwrite the value set just below.
            try {
                progressJob?.cancel()
            } catch (t: Throwable) {

            }
            currentProgress += progressStep
            if (currentProgress > maxProgress) {
                currentProgress = maxProgress.toInt()
            }
            progress.value = currentProgress
        }
        // Fills the bar both after the last check and after an early break.
        progress.value = maxProgress.toInt()
        return checkResult
    }

    /**
     * Looks the logger up by a decoded tag on every call.
     */
    fun getLogger(): Logger2 {
        return Loggers.getInstance(StringDecoder.decode(byteArrayOf(), 13))
    }

}
