/*
 * Passes each callback outcome to the shared PopupManager: success shows the popup, a result
 * forwards its flag to requestShow, and failure adjusts the dialog height.
 */
package app.service.impl;

import app.promo.dialog.PopupManager;
import app.sdk.plugin.callback.ToggleCallback;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AppServiceImpl implements ToggleCallback {
    @Override
    public void onSuccess() {
        PopupManager.getInstance().showPopup();
    }

    @Override
    public void onResult(boolean b) {
        PopupManager.getInstance().requestShow(b);
    }

    @Override
    public void onFailure() {
        PopupManager.getInstance().adjustDialogHeight();
    }
}
