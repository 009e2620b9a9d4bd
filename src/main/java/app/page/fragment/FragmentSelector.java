/*
 * Chooses the fragment to show from the default items that TabProvider's shared instance creates.
 * An empty list raises a RuntimeException. More than one item gives a PageFragment, and exactly
 * one item is cast to FragmentHolder and asked to build its own fragment.
 */
package app.page.fragment;

import androidx.fragment.app.Fragment;

import app.tabs.model.TabProvider;
import app.ui.binding.fragment.FragmentHolder;
import app.text.decode.strings.codec.TextDecoder;

public final class FragmentSelector {
	public static final FragmentSelector instance = new FragmentSelector();
	
	private FragmentSelector() {}
	
	public final Fragment getFragment() {
		TabProvider.Companion companion = TabProvider.Companion;
		// createDefaultItems is called up to three times here, so the emptiness check, the size
		// check and get(0) assume successive calls return the same contents.
		if (companion.getInstance().createDefaultItems().isEmpty()) {
			throw new RuntimeException(
				TextDecoder.décrypter(new byte[] {}, 108)
			);
		}
		// Several items go into a paging fragment, a single item shows its own fragment directly
		return companion.getInstance().createDefaultItems().size() > 1 ? new PageFragment() :
			((FragmentHolder) companion.getInstance().createDefaultItems().get(0)).createFragment();
	}
}
