package app.navigation.stub

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.state.FragmentUtil

/** Finds the fragment that a route path opens, through the app's route table; null when no route takes the path. */
class FragmentRouter private constructor() {
    fun findFragment(flags: Int, path: String): Fragment? = FragmentUtil.createFragment(AppFacade.getContext(), path)

    companion object {
        @JvmStatic
        val instance: FragmentRouter by lazy { FragmentRouter() }
    }
}
