// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardDialog: a plain dialog with a title and a
// positive and a negative button (or the root view a template gives it); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RewardDialog extends Dialog {
    private ViewGroup rootView;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private int titleColor = 0xFF222222;
    private Drawable background;
    private ActionListener actionListener;
    private View.OnClickListener closeClickListener;

    public interface ActionListener {
        void onPositive();

        void onNegative();
    }

    public RewardDialog(Context context) {
        super(context);
    }

    public RewardDialog setTitleColor(int color) { this.titleColor = color; return this; }
    public RewardDialog setTitle(String title) { this.title = title; return this; }
    public RewardDialog setPositiveText(String text) { this.positiveText = text; return this; }
    public RewardDialog setNegativeText(String text) { this.negativeText = text; return this; }
    public void setMessage(String message) { this.message = message; }
    public void setBackgroundDrawable(Drawable background) { this.background = background; }
    public void setActionListener(ActionListener listener) { this.actionListener = listener; }
    public void setCloseClickListener(View.OnClickListener listener) { this.closeClickListener = listener; }
    public void setRootView(ViewGroup rootView) { this.rootView = rootView; }

    public String getTitleText() { return title; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rootView != null) {
            setContentView(rootView);
            return;
        }
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(background);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        layout.addView(titleView);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
        }
        layout.addView(button(positiveText, true));
        layout.addView(button(negativeText, false));
        if (closeClickListener != null) {
            layout.addView(button("x", null));
        }
        setContentView(layout);
    }

    private Button button(String text, final Boolean positive) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positive == null) {
                    closeClickListener.onClick(v);
                } else if (actionListener != null) {
                    if (positive) actionListener.onPositive(); else actionListener.onNegative();
                }
            }
        });
        return button;
    }
}
