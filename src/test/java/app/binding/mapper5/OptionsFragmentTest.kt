package app.binding.mapper5

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.debug.info.AsyncResult
import app.ui.dialog3.MessageDialogFragment
import com.dlsj.hojjdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OptionsFragmentTest {
    @Test
    fun theRowsOpenTheirPagesTheExitDialogAndTheVersionRowAsksForThePanelCode() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val options = OptionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, options).commitNow()
        val list = options.requireView().findViewById<RecyclerView>(R.id.options_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(5, list.adapter!!.itemCount)
        fun tap(row: Int) {
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(0) // feedback: its page on the app's server
        val page = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.feedback_page), page.dataString)

        tap(3) // exit: the confirm dialog
        assertNotNull(options.childFragmentManager.findFragmentByTag(MessageDialogFragment::class.java.name))

        // the version row shows the version; eight quick taps ask for the debug panel's code, and a guess is refused
        val version = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.iwx).text
        assertTrue(version.startsWith("v"))
        repeat(8) { tap(4) }
        val gate = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(gate.isShowing)
        fun find(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(gate.window!!.decorView)!!.setText("guess")
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is AsyncResult })
    }
}
