/*
 * Helpers that send URIs through AppFacade to start screens or load fragments, show short toasts
 * on the application context, and toggle or bind click handling on views. Fragment loading gets
 * its result through a reference cell that FragmentLoadCallback fills during start.
 */
package app.binding2.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.security.text.cipher.runtime.TextDecoder
import app.state.FragmentUtil
import app.state.Logger2
import com.security.strings.codec.StringDecoder
import kotlin.jvm.internal.Ref

fun startActivity(context: Context, uri: String) {
  AppFacade.parseUri(uri).start(context, LogErrorCallback);
}

/**
 * The cell is read right after start, so this returns null if the callback has not run by then or
 * if start throws; the exception message is logged, not rethrown.
 */
fun loadFragment(context: Context, uri: String): Fragment? {
  var fragment: Fragment? = null;
  try {
    val fragmentRef = Ref.ObjectRef<Fragment>();
    AppFacade.parseUri(uri).start(context, FragmentLoadCallback(fragmentRef));
    fragment = fragmentRef.element;
  } catch (e: Exception) {
    Logger2.logError(StringDecoder.decode(byteArrayOf(), 177), TextDecoder.decode(byteArrayOf(), 216) + e.message);
  }
  return fragment;
}

fun showToast(message: String) {
  Toast.makeText(FragmentUtil.getApplication(), message, Toast.LENGTH_SHORT).show();
};

fun View.show2() {
  this.visibility = View.VISIBLE
}

fun View.hide() {
  // GONE, unlike INVISIBLE, also drops the view from layout so it takes no space.
  this.visibility = View.GONE
}

@SuppressLint("CheckResult")
fun View.setOnClick(onClickCallback: (it: View) -> Unit) {
  this.setOnClickListener(ViewClickListener(onClickCallback, this));
}
