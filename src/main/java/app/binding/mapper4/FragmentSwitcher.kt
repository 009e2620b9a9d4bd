/*
 * Shows a fragment in a container with a single transaction. A fragment that is already added is
 * only made visible again. Any other fragment replaces whatever the container holds, with the tag
 * attached when one is given.
 */
package app.binding.mapper4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.text.codec.runtime.Decoder

object FragmentSwitcher {
    init {
        Decoder.decode(byteArrayOf(), 13)
    }

    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        val transaction = manager.beginTransaction()

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag, which is the default, means replace is called without a tag.
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        // Allowing state loss lets this commit run even after the host has saved its state, but
        // the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }
}
