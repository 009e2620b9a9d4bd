package ad.util.dialog.approve;

import android.app.Dialog;
import android.content.Context;

/** The app's approval dialog (DialogHolder keeps the one to show). */
public class ApproveDialog extends Dialog {
    public ApproveDialog(Context context) {
        super(context);
    }
}
