package app.router.core.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's route hub: its NavigationRouter builds ARouter's postcard for a route path. */
object RouteManagerHub {
    class NavigationRouter private constructor() {
        fun build(path: String): Postcard = ARouter.getInstance().build(path)

        companion object {
            private val shared = NavigationRouter()

            @JvmStatic
            fun instance(): NavigationRouter = shared

            @JvmStatic
            fun getInstance(): NavigationRouter = shared
        }
    }
}
