/*
 * Configures the AutoSize screen-adaptation library. It installs a listener that runs before each
 * activity is adapted: the listener refreshes the screen size and picks a design size from the
 * current orientation. It then tells the library's external adapt manager which activity classes
 * to leave unadapted. init runs both steps, and the listener reads the activity's configuration on
 * every call, so a rotation changes the design size on the next adaptation.
 */
package app.databinding.base

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    /**
     * Returns an empty list, so the cancel step below currently registers no classes.
     */
    private fun getCancelActivityNames(): List<String> = listOf()

    // Names that cannot be loaded map to null and are skipped later
    private fun loadCancelActivityClasses(): List<Class<*>?> {
        return getCancelActivityNames().map { name ->
            try {
                Class.forName(name)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun setAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity) {
                // getScreenSize returns width at index 0 and height at index 1; it is called once
                // per value.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                val orientation = activity.resources.configuration.orientation
                // For example, a landscape activity gets a design of 640 dp wide by 360 dp high,
                // and portrait gets 360 by 640, so the long design side always matches the long
                // screen side.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
                }
            }

            override fun onAdaptAfter(target: Any?, activity: Activity) {
            }
        })
    }

    private fun registerCancelActivities() {
        loadCancelActivityClasses().filterNotNull().forEach { cls ->
            val externalAdaptManager = AutoSizeConfig.getInstance().externalAdaptManager
            externalAdaptManager.addCancelAdaptOfActivity(cls)
        }
    }

    /**
     * Called from PolicyState.commitAgreement, so adaptation is configured only once the agreement
     * is committed.
     */
    fun init() {
        setAdaptListener()
        registerCancelActivities()
    }
}
