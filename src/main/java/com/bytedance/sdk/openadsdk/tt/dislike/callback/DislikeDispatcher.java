/*
 * Acts as a Function that receives the SparseArray messages, reads the event code at key -99999987
 * and calls the matching method of the wrapped dislike callback.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.callback;

import runtime.model.options.sparse.reader.impl.OpenOptions;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

public class DislikeDispatcher implements Function {
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeDispatcher(TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        this.callback = dislikeInteractionCallback;
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // An argument that is not a SparseArray makes this cast throw ClassCastException.
        return dispatch((SparseArray<Object>) obj);
    }

    public Object dispatch(SparseArray<Object> sparseArray) {
        if (this.callback == null) {
            // With no callback, nothing is read or called. The result is null in every case.
            return null;
        }
        OpenOptions.Params encodedParams = (OpenOptions.Params) new OpenOptions(sparseArray).toParams();
      // Codes other than the three cases below are ignored.
      switch (encodedParams.intValue(-99999987)) {
        case 244101:
          this.callback.onShow();
          break;
        case 244102:
          // The values at keys 0, 1 and 2 become the three onSelected arguments.
          this.callback.onSelected(encodedParams.intValue(0), encodedParams.stringValue(1), encodedParams.booleanValue(2));
          break;
        case 244103:
          this.callback.onCancel();
          break;
      }
      return null;
    }
}
