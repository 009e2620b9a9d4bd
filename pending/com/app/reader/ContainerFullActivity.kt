package com.app.reader

import android.os.Bundle
import app.crash2.WindowStyler
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenlatra.FragmentContainerActivity

@Route(path = "/open/activity/container_full")
class ContainerFullActivity : FragmentContainerActivity() {

    override fun onPreCreate(bundle: Bundle?) {
        val window = window
        WindowStyler.instance.applyImmersiveFlags(window)
    }
}
