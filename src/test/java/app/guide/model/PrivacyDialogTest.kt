package app.guide.model

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dlsj.hojjdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun show(): PrivacyDialog {
        val dialog = PrivacyDialog.newInstance()
        dialog.observe(activity.supportFragmentManager, "privacy").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun click(dialog: PrivacyDialog, id: Int) {
        dialog.requireView().findViewById<Button>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeNeedsTheCheckBoxAndAnswersMinusOneDeclineAnswersMinusTwo() {
        val dialog = show()
        assertEquals(2, dialog.requireView().findViewById<RecyclerView>(R.id.item_recycler).adapter!!.itemCount)
        click(dialog, R.id.agree_button)
        assertTrue(dialog.isAdded)
        assertEquals(emptyList<Int>(), results)

        dialog.requireView().findViewById<CheckBox>(R.id.agree_check_box).isChecked = true
        click(dialog, R.id.agree_button)
        assertFalse(dialog.isAdded)
        assertEquals(listOf(-1), results)

        click(show(), R.id.decline_button)
        assertEquals(listOf(-1, -2), results)
    }

    @Test
    fun aSecondDialogUnderTheShownTagAnswersZeroAndCompletes() {
        show()
        PrivacyDialog.newInstance().observe(activity.supportFragmentManager, "privacy").test()
            .assertValues(0).assertComplete()
    }
}
