/*
 * Describes one tab for FragmentHolder: createFragment returns a new BaseViewBindingFragment on
 * each call, while the other overrides return fixed resource ids, a key from StringDecoder and a
 * span count of 0.
 */
package app.ui.fragment;

import app.ui.binding.fragment.FragmentHolder;

import androidx.fragment.app.Fragment;

public final class TabPageInfo extends FragmentHolder {
  @Override
  public Fragment createFragment() {
    return new BaseViewBindingFragment();
  }

  @Override
  public int getTitleRes() {
    return com.dlsj.hojjdt.R.drawable.ycx;

  }

  @Override
  public int getIconRes() {
    return 90604;
  }

  @Override
  public int getPosition() {
    return com.dlsj.hojjdt.R.drawable.ycx;
  }

  @Override
  public String getKey() {
    return app.util.codec.text.strings.StringDecoder.decode(new byte[]{}, 213);
  }

  @Override
  public int getSpanCount() {
    return 0;
  }
}
