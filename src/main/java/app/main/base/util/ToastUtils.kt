package app.main.base.util

import android.widget.Toast
import app.state.FragmentUtil

/** Shows the text as a short toast. */
fun String.showToast() {
    Toast.makeText(FragmentUtil.getApplication(), this, Toast.LENGTH_SHORT).show()
}
