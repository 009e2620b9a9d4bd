package ad.util.dialog;

import ad.util.dialog.approve.ApproveDialog;

/** Holds the app's shared approval dialog once one is made; PayManager.showApproveCommonDialog shows it. */
public class DialogHolder {
    public static ApproveDialog approveDialog;
}
