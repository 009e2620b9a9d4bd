package app.flow.state.permission

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ad.config.PermissionSettings
import app.flow.permissions.request.PermissionHelper
import app.logging.kit.core.log.tree.Logger2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// The flows PermissionRequester hands out: steps with nothing to ask are done at once; the others ask through
// PermissionHelper and are done when the request ends.

private fun doneStep(): FlowConfig = FlowConfig(redirectUrl = "", timeoutMs = -1L, showPermissions = false, flow = flowOf(true))

fun noOpFlow(): FlowConfig = doneStep()

fun passiveFlow(): FlowConfig = doneStep()

fun contextFlow(): FlowConfig = doneStep()

fun readyFlow(): FlowConfig = doneStep()

private fun requestStep(owner: LifecycleOwner, timeoutMs: Long, request: (() -> Unit) -> Unit): FlowConfig {
    val event = MutableLiveData<Boolean>()
    owner.lifecycleScope.launchWhenResumed {
        request { MainScope().launch { event.value = true } }
    }
    return FlowConfig(redirectUrl = "", timeoutMs = timeoutMs, showPermissions = true, flow = event.asFlow())
}

fun fragmentStateFlow(fragment: Fragment, request: PermissionRequester): () -> FlowConfig = {
    requestStep(fragment, -1L) { done -> PermissionHelper.requestPermissions(fragment, {}, done) }
}

fun activityStateFlow(activity: FragmentActivity, request: PermissionRequester): () -> FlowConfig = {
    requestStep(activity, -1L) { done -> PermissionHelper.requestPermissions(activity, {}, done) }
}

fun timedActivityFlow(activity: FragmentActivity): () -> FlowConfig = {
    requestStep(activity, 15_000L) { done -> PermissionHelper.requestPermissions(activity, {}, done) }
}

fun loggedActivityFlow(activity: FragmentActivity, request: PermissionRequester): () -> FlowConfig = {
    Logger2.forTag(request.javaClass.simpleName).log(activity.javaClass.name)
    activityStateFlow(activity, request)()
}

/** Waits up to [timeoutMs] (no limit when negative) until [lifecycleOwner] is resumed, then tells [callback] whether it was. */
suspend fun computeAndNotify(
    timeoutMs: Long,
    request: PermissionRequester,
    showPermissions: Boolean,
    lifecycleOwner: LifecycleOwner,
    callback: Consumer<Boolean>
) {
    val resumed: suspend () -> Boolean = {
        while (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) delay(100L)
        true
    }
    val ready = if (timeoutMs < 0) resumed() else withTimeoutOrNull(timeoutMs) { resumed() } ?: false
    MainScope().launch { callback.accept(ready && showPermissions) }
}

/** Tells [callback], once [lifecycleOwner] is started, whether [key] is registered in the permission settings. */
suspend fun notifyWhenReady(lifecycleOwner: LifecycleOwner, key: String, callback: Consumer<Boolean>) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        callback.accept(PermissionSettings.getInstance().isRegistered(key))
        return@repeatOnLifecycle
    }
}
