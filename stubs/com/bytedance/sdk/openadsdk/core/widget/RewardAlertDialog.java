// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardAlertDialog: a plain dialog with a title,
// a content line, a confirm button and a close button; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RewardAlertDialog extends Dialog {
    private int themeColor = 0xFF222222;
    private String content;
    private String titleText;
    private String buttonText;
    private Object popupResource;
    private OnActionListener actionListener;
    private View contentView;

    public interface OnActionListener {
        void onConfirmClick();

        void onCloseClick();
    }

    public RewardAlertDialog(Context context) {
        super(context);
    }

    public RewardAlertDialog setThemeColor(int color) { this.themeColor = color; return this; }
    public RewardAlertDialog setContent(String content) { this.content = content; return this; }
    public RewardAlertDialog setTitleText(String titleText) { this.titleText = titleText; return this; }
    public RewardAlertDialog setButtonText(String buttonText) { this.buttonText = buttonText; return this; }
    public void setPopupResource(Object popupResource) { this.popupResource = popupResource; }
    public void setActionListener(OnActionListener listener) { this.actionListener = listener; }

    public void hideContent() {
        if (contentView != null) contentView.setVisibility(View.INVISIBLE);
    }

    public void resumeContent() {
        if (contentView != null) contentView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(themeColor);
        layout.addView(title);
        TextView text = new TextView(context);
        text.setText(content);
        layout.addView(text);
        Button confirm = new Button(context);
        confirm.setText(buttonText);
        confirm.setOnClickListener(v -> { if (actionListener != null) actionListener.onConfirmClick(); });
        layout.addView(confirm);
        Button close = new Button(context);
        close.setText("x");
        close.setOnClickListener(v -> { if (actionListener != null) actionListener.onCloseClick(); });
        layout.addView(close);
        contentView = layout;
        setContentView(layout);
    }
}
