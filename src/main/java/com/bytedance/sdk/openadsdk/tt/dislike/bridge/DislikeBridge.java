/*
 * Turns show, cancel and selection events into SparseArray messages and passes each one to a
 * single Function. DislikeDispatcher switches on the same codes: 244101 for show, 244102 for
 * selected and 244103 for cancel.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.bridge;

import ad.text.format.TextHelper;
import runtime.model.options.sparse.reader.impl.Functions;

import android.util.SparseArray;

import java.util.function.Function;

public class DislikeBridge {
  private final Function<SparseArray<Object>, Object> callback;

  public DislikeBridge(Function<SparseArray<Object>, Object> function) {
    // A null function is replaced by Functions.EMPTY, so the event methods can call apply without
    // a check.
    this.callback = function == null ? Functions.EMPTY : function;
  }

  public void cancel() {
    SparseArray<Object> sparseArray = new SparseArray<>();
    TextHelper.putSparseEntries(244103, sparseArray, -99999987, -99999985, Void.class);
    this.callback.apply(sparseArray);
  }

  public void show() {
    SparseArray<Object> sparseArray = new SparseArray<>();
    TextHelper.putSparseEntries(244101, sparseArray, -99999987, -99999985, Void.class);
    this.callback.apply(sparseArray);
  }

  public void select(int i, String str, boolean z) {
    SparseArray<Object> sparseArray = new SparseArray<>(5);
    // Indices 0 to 2 hold the arguments that DislikeDispatcher reads back as an int, a String and
    // a boolean for onSelected.
    sparseArray.put(0, Integer.valueOf(i));
    sparseArray.put(1, str);
    sparseArray.put(2, Boolean.valueOf(z));
    TextHelper.putSparseEntries(244102, sparseArray, -99999987, -99999985, Void.class);
    this.callback.apply(sparseArray);
  }
}
