/*
 * Maps two layout resources to their binding classes for the data binding runtime. A static table
 * turns a layout resource id into a local id (1 or 2). getDataBinder switches on that id, checks
 * the root view's tag against an expected string, and constructs SingleViewBindingImpl or
 * PageLayoutBindingImpl. getLayoutId goes the other way, from a tag string to a layout resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies lists the other mappers handed to the runtime alongside this one.
 */
package app.page.fragment;

import app.binding.mapper4.CoreBinderMapper;
import app.ui.binding.layout.PageLayoutBindingImpl;
import app.ui.binding.layout.SingleViewBindingImpl;
import app.text.decode.strings.codec.TextDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.decoder.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
	private static final int LAYOUT_ID_FIRST = 1;
	private static final int LAYOUT_ID_SECOND = 2;
	/**
	 * Keyed by layout resource id. SparseIntArray.get returns 0 for an unknown key, so local ids
	 * start at 1 and callers test for a value above 0.
	 */
	private static final SparseIntArray layoutIdsByResId;
	
	static {
		layoutIdsByResId = new SparseIntArray(2);
		
		layoutIdsByResId.put(R.layout.pgq, LAYOUT_ID_FIRST);
		layoutIdsByResId.put(R.layout.uzm, LAYOUT_ID_SECOND);
	}
	
	
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The capacity of 16 matches the sixteen entries added below. Several of those entries are
		// separate instances of the same mapper class.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
		result.add(new DataBinderMapperImpl());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new CoreBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.binding.base.BaseDataBinderMapper());
		result.add(new app.databinding.base.LayoutBinderMapper());
		result.add(new app.feature.dialog.LayoutDataBinderMapper());
		result.add(new app.main.databinding.AppDataBinderMapper());
		result.add(new app.tabs.model.AppDataBinderMapper());
		result.add(new app.feature.main.binding.AppDataBinderMapper());
		result.add(new app.feature.main.binding.AppDataBinderMapper());
		return result;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component,
			View view, int layoutId) {
		// A layout id missing from the table yields 0, so the method skips the switch and returns
		// null for layouts this mapper does not own.
		int localizedLayoutId = layoutIdsByResId.get(layoutId);
		if(localizedLayoutId > 0) {
			// Each of these layouts carries a tag on its root view. A view without one cannot be
			// matched to a binding, so it raises an exception instead.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException(TextDecoder.décrypter(new byte[] {}, 17));
			}
			// The root tag must match the expected layout before a binding is created
			switch(localizedLayoutId) {
			  case  LAYOUT_ID_FIRST: {
				// The expected string is the receiver of equals, so a null-safe, type-strict
				// comparison is made. A non-String or different tag falls through to the
				// IllegalArgumentException, whose message is built with the tag.
				if ((StringDecoder.décrypter(new byte[] {}, 9)).equals(tag)) {
							return new SingleViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException(TextHelper.appendBytesObject(new byte[] {}, 169, new StringBuilder(), tag));
			  }
			  case  LAYOUT_ID_SECOND: {
				if ((TextDecoder.décrypter(new byte[] {}, 76)).equals(tag)) {
							return new PageLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException(TextHelper.appendBytesObject(new byte[] {}, 219, new StringBuilder(), tag));
			  }
			}
		}
		return null;
	}
	
	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0, the same result as an unknown tag, so callers see a single
		// not-found value.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// HashMap.get returns null for a missing key; mapping that to 0 avoids a
		// NullPointerException from unboxing.
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public ViewDataBinding getDataBinder(
			DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before views[0] is read.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIdsByResId.get(layoutId);
		// For a known layout, this overload only checks that the first view has a tag. It creates
		// no binding and returns null even when the tag is present.
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException(TextDecoder.décrypter(new byte[] {}, 91));
			}
		}
		return null;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for any id other than the four keys 0 to 3.
		return InnerBrLookup.sKeys.get(localId);
	}

	/**
	 * Tag-string to layout-resource table used by getLayoutId. It is filled once, when the class
	 * is first loaded.
	 */
	public static class InnerLayoutIdLookup {
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

		static {
			sKeys.put(StringDecoder.décrypter(new byte[] {}, 97), R.layout.pgq);
			sKeys.put(TextDecoder.décrypter(new byte[] {}, 15), R.layout.uzm);
		}

		private InnerLayoutIdLookup() {}
	}

	/**
	 * Binding-variable id to name table with four entries, read by convertBrIdToString.
	 */
	public static class InnerBrLookup {
		public static final SparseArray<String> sKeys = new SparseArray<String>(4);

		static {
			sKeys.put(0, StringDecoder.décrypter(new byte[] {}, 197));
			sKeys.put(1, TextDecoder.décrypter(new byte[] {}, 186));
			sKeys.put(2, TextDecoder.décrypter(new byte[] {}, 213));
			sKeys.put(3, TextDecoder.décrypter(new byte[] {}, 51));
		}

		private InnerBrLookup() {}
	}
}
