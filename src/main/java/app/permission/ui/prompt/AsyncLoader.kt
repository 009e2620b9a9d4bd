package app.permission.ui.prompt

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.prompt.CheckTask
import app.state.AppState

/** Step of the prompt chain: whether the device has a network connection (the loads that follow need one). */
class AsyncLoader : CheckTask() {
    override fun getName(): String = "network"

    override suspend fun runCheck(): Result<Boolean> {
        val manager = AppState.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return Result.success(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
