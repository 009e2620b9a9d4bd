/*
 * Routed fragment container whose only change is handing its window to
 * WindowStyler.applyImmersiveFlags in the onPreCreate hook.
 */
package com.app.reader

import android.os.Bundle
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenlatra.FragmentContainerActivity

@Route(path = "/open/activity/container_full")
class ContainerFullActivity : FragmentContainerActivity() {

    override fun onPreCreate(bundle: Bundle?) {
        val window = window
        WindowStyler.applyImmersiveFlags(window)
    }
}
