package device.integrity

import app.base.core.AppContext
import app.diagnostics.DebuggableCheck
import app.diagnostics.DeviceSecurityUtils
import app.diagnostics.HookFrameworkDetector
import app.diagnostics.RootDetector

/** Joins the environment checks of app.diagnostics: the environment is unsafe when any of them hits. */
object EnvironmentChecker {

    fun isEnvironmentUnsafe(): Boolean =
        RootDetector.isRooted() ||
            HookFrameworkDetector.isDetected() ||
            DeviceSecurityUtils.isEmulator() ||
            DebuggableCheck.isDebuggable(AppContext.getApplication())
}
