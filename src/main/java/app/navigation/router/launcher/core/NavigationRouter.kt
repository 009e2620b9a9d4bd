package app.navigation.router.launcher.core

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

// The app's router front: route(path) builds ARouter's postcard for that path.
object NavigationRouter {
    @JvmStatic
    fun getInstance(): NavigationRouter = this

    fun route(path: String): Postcard = ARouter.getInstance().build(path)
}
