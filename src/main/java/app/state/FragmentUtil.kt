package app.state

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.mapper4.FragmentSwitcher as AdManager
import app.facade2.AppFacade
import com.text.codec.util.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentUtil {

    fun createFragment(context: Context, str: String): Fragment? {
        return try {
            val objectRef: Ref.ObjectRef<Fragment?> = Ref.ObjectRef()
            AppFacade.parseUri(str).start(context, FragmentCaptureCallback(objectRef))
            objectRef.element
        } catch (e: Exception) {
            Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 159) + e.message)
            null
        }
    }

    fun getApplication(): Application {
        return AppState.application
    }

    fun replaceFragment(fragmentManager: FragmentManager, i: Int, fragment: Fragment?) {
        val existing: Fragment? = fragmentManager.findFragmentById(i)
        val target: Fragment? = if (existing == null) fragment else existing
        if (target != null) {
            AdManager.showFragment(fragmentManager, target, i)
        }
    }
}
