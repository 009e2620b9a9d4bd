/*
 * Maps the app's data-binding layouts to their binding classes for the androidx data-binding
 * runtime. A static SparseIntArray turns each of twelve layout resource ids into a local number
 * from 1 to 12. getDataBinder switches on that number, checks the root view's tag against a
 * decoded string and constructs the matching binding. Two nested lookup tables answer the reverse
 * queries: getLayoutId maps a tag string back to a layout resource id, and convertBrIdToString
 * maps a binding-resource id to its name.
 */
package app.databinding.mapper;

import app.databinding.mapper.binding.ActivityHolder;
import app.databinding.mapper.binding.AdHolder;
import app.databinding.mapper.binding.AdSource;
import app.databinding.mapper.binding.CacheDao;
import app.databinding.mapper.binding.CacheEntry;
import app.databinding.mapper.binding.CardBinding;
import app.databinding.mapper.binding.ContentBinding;
import app.databinding.mapper.binding.FrameBinding;
import app.databinding.mapper.binding.ImageLoadCallback;
import app.databinding.mapper.binding.PageBinding;
import app.databinding.mapper.binding.PanelBinding;
import app.databinding.mapper.binding.SectionBinding;
import app.util.format.codec.MessageBuilder;
import app.util.text.codec.core.StringDecoder;
import com.common.util.text.TextDecoder;
import com.dlsj.hojjdt.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup is static and filled once in a static initializer, so instances hold no state of
 * their own.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these twelve.
   */
  private final static int LAYOUT_ID_1 = 1;

  private final static int LAYOUT_ID_2 = 2;

  private final static int LAYOUT_ID_3 = 3;

  private final static int LAYOUT_ID_4 = 4;

  private final static int LAYOUT_ID_5 = 5;

  private final static int LAYOUT_ID_6 = 6;

  private final static int LAYOUT_ID_7 = 7;

  private final static int LAYOUT_ID_8 = 8;

  private final static int LAYOUT_ID_9 = 9;

  private final static int LAYOUT_ID_10 = 10;

  private final static int LAYOUT_ID_11 = 11;

  private final static int LAYOUT_ID_12 = 12;


  /**
   * Returns six mappers, including the library base-adapter mapper, which the runtime consults
   * alongside this one; the initial capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> list = new ArrayList<>(6);
      list.add(new DataBinderMapperImpl());
      list.add(new app.binding.base.BaseDataBinderMapper());
      list.add(new app.binding.base.BaseDataBinderMapper());
      list.add(new app.binding.base.BaseDataBinderMapper());
      list.add(new app.binding.base.BaseDataBinderMapper());
      list.add(new app.binding.base.BaseDataBinderMapper());
      return list;
  }

  /**
   * Only ids 0 and 1 are filled in BrIdLookup; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int brId) {
      return BrIdLookup.brIds.get(brId);
  }


  /**
   * Keyed by layout resource id, valued by the LAYOUT_ID constants; for example R.layout.bjd maps
   * to 3, which selects the AdHolder case below.
   */
  private final static SparseIntArray layoutIdMap = new SparseIntArray(12);
  static {
      layoutIdMap.put(R.layout.zb8, LAYOUT_ID_1);
      layoutIdMap.put(R.layout.zse, LAYOUT_ID_2);
      layoutIdMap.put(R.layout.bjd, LAYOUT_ID_3);
      layoutIdMap.put(R.layout.o65, LAYOUT_ID_4);
      layoutIdMap.put(R.layout.xzq, LAYOUT_ID_5);
      layoutIdMap.put(R.layout.wj3, LAYOUT_ID_6);
      layoutIdMap.put(R.layout.jwz, LAYOUT_ID_7);
      layoutIdMap.put(R.layout.z5v, LAYOUT_ID_8);
      layoutIdMap.put(R.layout.sf_, LAYOUT_ID_9);
      layoutIdMap.put(R.layout.q35, LAYOUT_ID_10);
      layoutIdMap.put(R.layout.cd4, LAYOUT_ID_11);
      layoutIdMap.put(R.layout.qhi, LAYOUT_ID_12);
  }

  /**
   * Returns null for layouts outside layoutIdMap. For a known layout the root view must carry a
   * tag. The tag must equal the decoded string for that case, or the method throws instead of
   * returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the map yields 0 and skips straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is a hard failure rather than a null result, because the layout was
      // recognized but the view carries no tag to check against.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 244));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // The decoded string's equals is called with the tag, so a tag that is not a String
          // never matches and falls through to the exception.
          if (StringDecoder.decode(new byte[] {}, 34).equals(tag)) {
            return new CacheEntry(component, view);
          }
          // The message is built from a byte array, a key, a fresh StringBuilder and the offending
          // tag, so the rejected tag can appear in the error.
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[] {}, 220,
                  new StringBuilder(), tag));
        }
        // Each later case follows the same pattern: decode the expected tag, compare it with
        // equals, build the binding on a match, else throw with the tag in the message.
        case  LAYOUT_ID_2: {
          if (StringDecoder.decode(new byte[] {}, 151).equals(tag)) {
            return new  ActivityHolder(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 65,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_3: {
          if (TextDecoder.decode(new byte[] {}, 65).equals(tag)) {
            return new AdHolder(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[] {}, 6,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_4: {
          if (StringDecoder.decode(new byte[] {}, 95).equals(tag)) {
            return new ImageLoadCallback(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 191,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_5: {
          if (StringDecoder.decode(new byte[] {}, 216).equals(tag)) {
            return new PageBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 229,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_6: {
          if (TextDecoder.decode(new byte[] {}, 192).equals(tag)) {
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 121,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decode(new byte[] {}, 70).equals(tag)) {
            return new PanelBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 130,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_8: {
          if (TextDecoder.decode(new byte[] {}, 177).equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 193,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_9: {
          if (StringDecoder.decode(new byte[] {}, 153).equals(tag)) {
            return new AdSource(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[] {}, 37,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_10: {
          if (StringDecoder.decode(new byte[] {}, 47).equals(tag)) {
            return new CacheDao(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[] {}, 211,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_11: {
          if (TextDecoder.decode(new byte[] {}, 89).equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 50,
                  new StringBuilder(), tag));
        }
        case  LAYOUT_ID_12: {
          if (TextDecoder.decode(new byte[] {}, 252).equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[] {}, 181,
                  new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag absent from the lookup, matching the 0 used for
   * unknown layouts elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.started.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for a null or empty array. Only the first view's tag is examined, and only to
   * reject a missing tag on a known layout. No case here constructs a binding, so every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 104));
      }
    }
    return null;
  }

    /**
     * Decoded tag strings map to layout resource ids; the table is the reverse direction of
     * layoutIdMap and feeds getLayoutId. HashMap.put replaces an earlier entry, so two equal
     * decoded keys would leave only the later layout.
     */
    public static class InnerLayoutIdLookup {
      public static final HashMap<String, Integer> started = new HashMap<>(12);

      static {
        started.put(TextDecoder.decode(new byte[] {}, 189), R.layout.zb8);
        started.put(StringDecoder.decode(new byte[] {}, 226), R.layout.zse);
        started.put(StringDecoder.decode(new byte[] {}, 223), R.layout.bjd);
        started.put(TextDecoder.decode(new byte[] {}, 160), R.layout.o65);
        started.put(StringDecoder.decode(new byte[] {}, 221), R.layout.xzq);
        started.put(TextDecoder.decode(new byte[] {}, 37), R.layout.wj3);
        started.put(TextDecoder.decode(new byte[] {}, 228), R.layout.jwz);
        started.put(StringDecoder.decode(new byte[] {}, 187), R.layout.z5v);
        started.put(TextDecoder.decode(new byte[] {}, 208), R.layout.sf_);
        started.put(TextDecoder.decode(new byte[] {}, 146), R.layout.q35);
        started.put(StringDecoder.decode(new byte[] {}, 236), R.layout.cd4);
        started.put(StringDecoder.decode(new byte[] {}, 211), R.layout.qhi);
      }

      /**
       * The private constructor keeps this holder from being instantiated; its table is reached
       * only through the static field.
       */
      private InnerLayoutIdLookup() {}
    }

    /**
     * Holds the names returned by convertBrIdToString, keyed by binding-resource id.
     */
    public static class BrIdLookup {
      public static final SparseArray<String> brIds = new SparseArray<>(2);

      static {
        brIds.put(0, StringDecoder.decode(new byte[] {}, 186));
        brIds.put(1, TextDecoder.decode(new byte[] {}, 167));
      }

      private BrIdLookup() {}
    }
}
