package app.base2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/** A screen that takes the back key itself: back calls [onCloseRequested] instead of closing the screen. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun onCloseRequested()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseRequested()
            }
        })
    }
}
