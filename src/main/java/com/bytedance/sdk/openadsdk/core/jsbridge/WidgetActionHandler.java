/*
 * Maps an integer action from page script onto the widget controller. Actions 1 and 2 show and
 * hide the close button, 3 shows app detail, and 4 and 5 show error and warning info, with null
 * passed wherever the call takes an argument. Any other value, a null request or a null controller
 * does nothing. In every case the reply is an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.widget.panel.WidgetController;

import org.json.JSONObject;

public class WidgetActionHandler extends SyncTask<JSONObject, JSONObject> {
    private WidgetController widget;
    public WidgetActionHandler(WidgetController widget){
        this.widget = widget;
    }

    /**
     * Returns a new object on each call, so replies never share one instance.
     */
    public JSONObject emptyResult(){
        return new JSONObject();
    }

    public static void register(RequestExecutor executor,WidgetController widget){
        executor.register(StringDecoder.decode(new byte[]{}, 125),new WidgetActionHandler(widget));
    }


    @Override
    public JSONObject handle(JSONObject params,BridgeContext chain) throws Exception {
        dispatchAction(params);
        return emptyResult();
    }

    private void dispatchAction(final JSONObject params){
        if (params != null) {
            if (widget != null) {
                // optInt without a fallback returns 0 for a missing or non-numeric value, and 0
                // matches no case, so such requests are ignored.
                int action = params.optInt(StringDecoder.decode(new byte[]{}, 14));
                switch (action) {
                    case 1:
                        widget.showCloseButton(null);
                        break;
                    case 2:
                        widget.hideCloseButton(null);
                        break;
                    case 3:
                        widget.showAppDetail();
                        break;
                    case 4:
                        widget.showErrorInfo(null);
                        break;
                    case 5:
                        widget.showWarningInfo(null);
                        break;
                }
            }
        }
    }
}
