/*
 * Runs FragmentManager transactions that show, replace or remove a fragment in a container view,
 * logging each request through DefaultLogger first. replaceFragment hands off to
 * replaceFragmentWithAnimation with both animations zero, so both replace paths share one
 * transaction routine. Each commit uses commitAllowingStateLoss, so it does not throw when the
 * activity state is already saved, but the change can be lost if that state is restored.
 */
package app.crypto.aes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.OOo.OO.oooO.o
import O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0 as TextHelper
import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0 as StringDecoder

object FragmentNavigator {
    val tag: String = StringDecoder.oooOOOo0(
        byteArrayOf(), 203
    )

    fun replaceFragmentWithAnimation(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = "",
        enterAnimation: Int = 0,
        exitAnimation: Int = 0
    ) {
        DefaultLogger.log(
            o.oooOOOo0(byteArrayOf(), 207),
            TextHelper.oOo0O00o(
                byteArrayOf(),
                122,
                StringBuilder().append(o.oooOOOo0(byteArrayOf(), 112)).append(fragment),
                containerViewId
            )
        )
        val transaction = fragmentManager.beginTransaction()
        // Custom animations are set only when both ids are nonzero; a call with one nonzero id and
        // the other zero sets none.
        if (enterAnimation != 0 && exitAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation)
        }
        // A fragment that is already added is only shown, not replaced, so the tag argument has no
        // effect for it.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag means the fragment is added without a tag; either replace removes the
            // fragments currently in the container.
            if (tag.isEmpty()) {
                transaction.replace(containerViewId, fragment)
            } else {
                transaction.replace(containerViewId, fragment, tag)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        DefaultLogger.log(
            StringDecoder.oooOOOo0(byteArrayOf(), 165),
            StringDecoder.oooOOOo0(byteArrayOf(), 236) + fragment
        )
        val transaction = fragmentManager.beginTransaction()
        // For a fragment that is not added, nothing is removed and the opened transaction is never
        // committed.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        DefaultLogger.log(
            StringDecoder.oooOOOo0(byteArrayOf(), 157),
            TextHelper.oOo0O00o(
                byteArrayOf(),
                90,
                StringBuilder().append(StringDecoder.oooOOOo0(byteArrayOf(), 218)).append(fragment),
                containerViewId
            )
        )
        // The delegate logs again, so one replaceFragment call writes two log entries.
        replaceFragmentWithAnimation(fragmentManager, fragment, containerViewId, tag, 0, 0)
    }
}
