/*
 * Builds an ARouter postcard for a path, lets the caller configure it first, then navigates from
 * the wrapped context and returns the navigation result.
 */
package app.nav.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter

class RouteNavigator(context: Context):ContextWrapper(context){
    val router:NavigationRouter = NavigationRouter.getInstance()

    fun navigate(url: String, action:(it:Postcard)->Unit):Any? {
        val postCard = router.build(url)
        action(postCard)
        return postCard.navigation(baseContext)
    }
}
