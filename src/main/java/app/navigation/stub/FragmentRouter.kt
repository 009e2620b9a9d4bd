package app.navigation.stub

import androidx.fragment.app.Fragment

/**
 * The content navigation service as the content tab's loader asks it for a page: findFragment is the navigator's
 * createPage. No file holds a content module, so the navigator is the first commit's [EmptyNavigator].
 */
class FragmentRouter private constructor(private val navigator: Navigator) {
    fun findFragment(action: Int, title: String): Fragment? = navigator.createPage(action, title)

    companion object {
        @JvmStatic
        val instance: FragmentRouter by lazy { FragmentRouter(EmptyNavigator()) }
    }
}
