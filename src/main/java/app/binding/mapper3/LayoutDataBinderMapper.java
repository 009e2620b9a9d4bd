/*
 * Resolves Android data-binding classes for sixteen layouts. A layout resource id is first turned
 * into a small local id through LAYOUT_RES_TO_ID. getDataBinder then switches on that id, checks
 * the root view's tag against an expected string, and constructs the matching binding. getLayoutId
 * runs the reverse path, turning a tag string into a layout resource id through LayoutIdLookup,
 * while convertBrIdToString reads names from BrIdLookup. The resource table and both holder maps
 * are filled in static initializers, so they are complete before any override here reads them.
 */
package app.binding.mapper3;

import app.feature.main.databinding.AdCache;
import app.feature.main.databinding.ItemBinding1;
import app.feature.main.databinding.ItemBinding3;
import app.feature.main.databinding.ItemBinding4;
import app.feature.main.databinding.ItemBinding5;
import app.feature.main.databinding.ItemBinding6;
import app.feature.main.databinding.ItemBinding7;
import app.feature.main.databinding.ItemBinding8;
import app.feature.main.databinding.ItemBinding9;
import app.feature.main.databinding.ItemBinding10;
import app.feature.main.databinding.ItemBinding10Alt;
import app.feature.main.databinding.ItemBinding11;
import app.feature.main.databinding.ItemBinding13;
import app.feature.main.databinding.ItemBinding14;
import app.feature.main.databinding.ItemBinding15;
import app.feature.main.databinding.ItemBinding16;
import app.util.strings.codec.EncodedStrings;
import app.util.text.format.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.shared.strings.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data-binding runtime calls these overrides; all lookup state is
 * static and shared by every instance.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids run from 1 to 16 with no gaps. Each must stay positive and unique, because
     * getDataBinder treats 0 (the SparseIntArray default for a missing key) as an unknown layout,
     * and the switch needs exactly one case per value.
     */
    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_8 = 8;

    private static final int LAYOUT_ID_15 = 15;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_13 = 13;

    private static final int LAYOUT_ID_9 = 9;

    private static final int LAYOUT_ID_14 = 14;

    private static final int LAYOUT_ID_7 = 7;

    private static final int LAYOUT_ID_16 = 16;

    private static final int LAYOUT_ID_10 = 10;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_12 = 12;

    private static final int LAYOUT_ID_11 = 11;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_6 = 6;

    // Maps layout resource ids to the local ids handled in getDataBinder.
    private static final SparseIntArray LAYOUT_RES_TO_ID = new SparseIntArray(16);

  static {
  
    // Each put pairs one layout resource with one local id, and the pairing does not always follow
    // the names: item_binding10_alt maps to LAYOUT_ID_10 and item_binding10 maps to LAYOUT_ID_12,
    // so switch cases must follow this table, not the file names.
    LAYOUT_RES_TO_ID.put(R.layout.item_binding1, LAYOUT_ID_1);
  
    LAYOUT_RES_TO_ID.put(R.layout.ad_cache, LAYOUT_ID_2);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding3, LAYOUT_ID_3);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding4, LAYOUT_ID_4);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding5, LAYOUT_ID_5);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding6, LAYOUT_ID_6);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding7, LAYOUT_ID_7);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding8, LAYOUT_ID_8);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding9, LAYOUT_ID_9);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding10_alt, LAYOUT_ID_10);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding11, LAYOUT_ID_11);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding10, LAYOUT_ID_12);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding13, LAYOUT_ID_13);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding14, LAYOUT_ID_14);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding15, LAYOUT_ID_15);
  
    LAYOUT_RES_TO_ID.put(R.layout.item_binding16, LAYOUT_ID_16);
  }

  /**
   * Returns a new list on each call, starting with DataBinderMapperImpl and followed by
   * BaseDataBinderMapper instances; the initial capacity of nine equals the number of add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
  
    result.add(new DataBinderMapperImpl());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    result.add(new app.binding.base.BaseDataBinderMapper());
  
    return result;
  }

  /**
   * Reads the name from BrIdLookup. SparseArray.get yields null for any id other than 0 through 5,
   * so unknown ids give null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.BR_ID_TO_NAME.get(localId);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_binding10 resolves to 12
   * and case LAYOUT_ID_12 runs. If the view's tag equals the expected string, an ItemBinding10 is
   * returned; any other tag throws IllegalArgumentException with a message built from that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, so the positive check below
    // is what separates handled layouts from all others.
    int localizedLayoutId = LAYOUT_RES_TO_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout must carry a tag. A missing one throws RuntimeException before any
      // case is tried, so the cases below can rely on tag being non-null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 125));
      }
      switch(localizedLayoutId) {
        case LAYOUT_ID_1: {
          // The expected string is the receiver of equals, so the comparison accepts any tag
          // object; a tag that is not an equal String simply fails the match.
          if (EncodedStrings.decode(new byte[] {}, 83).equals(tag)) {
            return new ItemBinding1(bindingComponent, view);
          }
          // Reached only when the tag does not match; no binding is created and the exception
          // message includes the offending tag.
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 117, new StringBuilder(), tag));
        }
        case LAYOUT_ID_2: {
          if (StringDecoder.decode(new byte[] {}, 150).equals(tag)) {
            return new AdCache(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 143, new StringBuilder(), tag));
        }
        case LAYOUT_ID_3: {
          if (EncodedStrings.decode(new byte[] {}, 57).equals(tag)) {
            return new ItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 66, new StringBuilder(), tag));
        }
        case LAYOUT_ID_4: {
          if (StringDecoder.decode(new byte[] {}, 8).equals(tag)) {
            return new ItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 33, new StringBuilder(), tag));
        }
        case LAYOUT_ID_5: {
          if (EncodedStrings.decode(new byte[] {}, 147).equals(tag)) {
            return new ItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 28, new StringBuilder(), tag));
        }
        case LAYOUT_ID_6: {
          if (StringDecoder.decode(new byte[] {}, 35).equals(tag)) {
            return new ItemBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 101, new StringBuilder(), tag));
        }
        case LAYOUT_ID_7: {
          if (EncodedStrings.decode(new byte[] {}, 160).equals(tag)) {
            return new ItemBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 19, new StringBuilder(), tag));
        }
        case LAYOUT_ID_8: {
          if (EncodedStrings.decode(new byte[] {}, 77).equals(tag)) {
            return new ItemBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 0, new StringBuilder(), tag));
        }
        case LAYOUT_ID_9: {
          if (EncodedStrings.decode(new byte[] {}, 165).equals(tag)) {
            return new ItemBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 14, new StringBuilder(), tag));
        }
        case LAYOUT_ID_10: {
          if (EncodedStrings.decode(new byte[] {}, 171).equals(tag)) {
            return new ItemBinding10Alt(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 90, new StringBuilder(), tag));
        }
        case LAYOUT_ID_11: {
          if (EncodedStrings.decode(new byte[] {}, 221).equals(tag)) {
            return new ItemBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 160, new StringBuilder(), tag));
        }
        // This case constructs ItemBinding10, the class for item_binding10, while LAYOUT_ID_10
        // above constructs ItemBinding10Alt; the case numbers come from the static table, not from
        // the class names.
        case LAYOUT_ID_12: {
          if (EncodedStrings.decode(new byte[] {}, 165).equals(tag)) {
            return new ItemBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 213, new StringBuilder(), tag));
        }
        case LAYOUT_ID_13: {
          if (EncodedStrings.decode(new byte[] {}, 122).equals(tag)) {
            return new ItemBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 158, new StringBuilder(), tag));
        }
        case LAYOUT_ID_14: {
          if (StringDecoder.decode(new byte[] {}, 231).equals(tag)) {
            return new ItemBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[] {}, 142, new StringBuilder(), tag));
        }
        case LAYOUT_ID_15: {
          if (StringDecoder.decode(new byte[] {}, 133).equals(tag)) {
            return new ItemBinding15(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 96, new StringBuilder(), tag));
        }
        case LAYOUT_ID_16: {
          if (StringDecoder.decode(new byte[] {}, 153).equals(tag)) {
            return new ItemBinding16(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[] {}, 183, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from LAYOUT_RES_TO_ID, since the table holds only values
    // 1 to 16 and each of those has a case that either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. Both a null tag and a tag missing
   * from LayoutIdLookup give 0, the same no-match value the resource table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, so the map lookup only ever sees real tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_TO_ID.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
    // before returning the value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views. A null or empty array returns null at
   * once. Otherwise only the first view's tag is checked for a recognised layout, and each path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-missing rule as the single-view overload.
    int localizedLayoutId = LAYOUT_RES_TO_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only view[0] is inspected; the length check above keeps this index in range.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(EncodedStrings.decode(new byte[] {}, 210));
      }
    }
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString, filled with six entries under keys 0
   * through 5 when the class is first used; the private constructor keeps it from being
   * instantiated.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(6);

    static {
      // Keys are contiguous from 0, matching the capacity of six; each value string is computed
      // once here by a decode call.
      BR_ID_TO_NAME.put(0, EncodedStrings.decode(new byte[] {}, 27));
      BR_ID_TO_NAME.put(1, StringDecoder.decode(new byte[] {}, 191));
      BR_ID_TO_NAME.put(2, StringDecoder.decode(new byte[] {}, 178));
      BR_ID_TO_NAME.put(3, StringDecoder.decode(new byte[] {}, 8));
      BR_ID_TO_NAME.put(4, StringDecoder.decode(new byte[] {}, 15));
      BR_ID_TO_NAME.put(5, EncodedStrings.decode(new byte[] {}, 253));
    }

    private BrIdLookup() {}
  }

  /**
   * Holds the tag-string-to-layout table read by getLayoutId; the map is built when the class is
   * first accessed, and the private constructor prevents instances.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<String, Integer>(16);

    static {
      // Sixteen entries, one for each layout resource in LAYOUT_RES_TO_ID, so any name resolved
      // here leads to a local id with a case in getDataBinder. If two decode calls produced the
      // same string, the later put would overwrite the earlier mapping.
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 27), R.layout.item_binding1);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[] {}, 55), R.layout.ad_cache);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 242), R.layout.item_binding3);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 172), R.layout.item_binding4);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[] {}, 4), R.layout.item_binding5);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 217), R.layout.item_binding6);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 146), R.layout.item_binding7);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[] {}, 76), R.layout.item_binding8);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 9), R.layout.item_binding9);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 98), R.layout.item_binding10_alt);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 59), R.layout.item_binding11);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 205), R.layout.item_binding10);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 243), R.layout.item_binding13);
      LAYOUT_NAME_TO_ID.put(EncodedStrings.decode(new byte[] {}, 183), R.layout.item_binding14);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[] {}, 16), R.layout.item_binding15);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[] {}, 46), R.layout.item_binding16);
    }

    private LayoutIdLookup() {}
  }
}
