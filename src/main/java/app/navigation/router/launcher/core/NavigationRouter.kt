package app.navigation.router.launcher.core

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

// The app's router front: route(path) builds ARouter's postcard for that path. A path that isn't in ARouter's
// "/group/name" form has no group and so no route: its postcard navigates to nothing.
object NavigationRouter {
    @JvmStatic
    fun getInstance(): NavigationRouter = this

    fun route(path: String): Postcard =
        if (path.startsWith("/")) ARouter.getInstance().build(path) else Postcard(path, null)
}
