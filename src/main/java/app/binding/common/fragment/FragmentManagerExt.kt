package app.binding.common.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.aes.FragmentNavigator

/** Puts [fragment] in the container [containerViewId] of this manager. */
fun FragmentManager.replaceFragment(containerViewId: Int, fragment: Fragment) =
    FragmentNavigator.replaceFragment(this, fragment, containerViewId)
