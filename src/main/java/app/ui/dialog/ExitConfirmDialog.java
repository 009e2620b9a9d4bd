/*
 * Shows a dialog that back presses and outside taps cannot close. The only way out is one button
 * in the inflated layout, which stores a boolean preference, reports an event and then dismisses.
 * Every constructor calls initView after the superclass constructor has run.
 */
package app.ui.dialog;

import ad.util.log.PrefsStore2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.hojjdt.R;
import com.fenlatra.NativeInitializer;
import com.shared.text.decode.StringDecoder;

public class ExitConfirmDialog extends Dialog {

    public ExitConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ju, null);
        // The preference write and the event report happen before dismiss, so each press of the
        // button records both.
        view.findViewById(R.id.en3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsStore2.putBoolean(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 81), true);
                NativeInitializer.reportEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 161));
                ExitConfirmDialog.this.dismiss();
            }
        });
        // In the three-argument constructor this overrides the cancelable argument passed to
        // super, because initView runs after it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public ExitConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ExitConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
}
