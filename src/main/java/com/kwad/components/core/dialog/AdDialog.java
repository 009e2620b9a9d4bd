/*
 * Shows at most one ad dialog at a time, tracked in the static currentDialog. showDialog checks
 * that no dialog is showing and that the context resolves to a live activity. It then calls
 * dismiss on OverlayManager, builds the dialog from Params and reports an action. The content view
 * comes from createContentView and closes the dialog through its change listener. Dismissing or
 * detaching clears currentDialog so the next showDialog can succeed, and Params are assembled with
 * Builder.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.core.SdkConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.overlay.core.OverlayManager;
import com.kwad.sdk.screen.ScreenUtils2;

/**
 * 对话框只能同时打开一个
 */
public final class AdDialog extends ProxyDialog {

    /**
     * Static slot for the open dialog; cleared in dismiss and onDetachedFromWindow.
     */
    @Nullable
    private static AdDialog currentDialog;
    private @NonNull
    final Params params;
    private DialogContentView contentView;
    /**
     * Set only through dismissWithFlag so a dismiss listener can read how the dialog closed; a
     * plain dismiss leaves it unchanged.
     */
    private boolean dismissedManually = false;

    private AdDialog(Activity mContext, @NonNull Params params) {
        super(mContext);
        this.params = params;
        // Copies the host activity's full-screen state onto the dialog window.
        if (ScreenUtils2.isActivityFullScreen(mContext)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Either listener may be null, as Params allows.
        setOnShowListener(params.onShowListener);
        setOnDismissListener(params.onDismissListener);
    }

    public static boolean showDialog(final Context context, final Params params) {
        // Refuses while another dialog is still showing; a stale non-showing reference does not
        // block.
        if (null != currentDialog && currentDialog.isShowing()) {
            return false;
        }
        if (null == context) {
            return false;
        }
        Activity attachedActivity = ContextHelper.findActivity(context);
        if (null == attachedActivity || attachedActivity.isFinishing()) {
            return false;
        }
        OverlayManager.getInstance().dismiss();
        try {
            // show logs its own Exceptions, so this catch sees failures from the constructor, from
            // reportAction, or Errors.
            currentDialog = new AdDialog(attachedActivity, params);
            currentDialog.show();
            AdLogReporter.reportAction(params.adTemplate, 86, null);
            return true;
        } catch (Throwable tr) {
            Logger2.printStackTrace(tr);
            return false;
        }


    }

    public static boolean isDialogShowing() {
        if (null != currentDialog) {
            return currentDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * The flag is stored before dismiss so the dismiss listener can read it through
     * isDismissedManually.
     */
    public final void dismissWithFlag(boolean dismissedManually) {
        this.dismissedManually = dismissedManually;
        this.dismiss();

    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean allowsOutsideDismiss() {
        return true;
    }

    @Override
    public final ViewGroup createContentView() {
        this.contentView = new DialogContentView(mContext, this, this.params);
        return contentView;
    }

    @Override
    public final void dismiss() {
        // Clearing after super.dismiss frees the single-dialog slot for showDialog.
        super.dismiss();
        currentDialog = null;
    }

    @Override
    public final void bindContentView(View view) {
        // Relies on createContentView having run first, since it sets contentView; any content
        // change closes the dialog.
        this.contentView.setChangeListener(new DialogContentView.ChangeListener() {
            @Override
            public final void onChanged() {
                dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean isDismissedManually() {
        return this.dismissedManually;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Reported after the base handling, with this dialog's ad template.
        AdLogReporter.reportBackPressed(this.params.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentDialog = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Acts on the static currentDialog, which may be null after a dismiss.
        if (null != currentDialog) {
            currentDialog.setTitle(null);
        }
    }


    @Override
    public final void show() {
        try {

            // Exceptions from the base show are logged here and not rethrown, so callers return
            // normally.
            super.show();
            try {
                int heightDifference = 0;
                // The resource lookup is guarded separately so a failure here leaves the shown
                // dialog in place.
                if (null != getContext() && getContext().getResources() != null) {
                    int resourceId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 122), obfuscation.text.support.decoding.impl.StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 159));
                    if (resourceId > 0) {
                        heightDifference = getContext().getResources().getDimensionPixelSize(resourceId);
                    }
                }
                // The system UI flags are applied only when the looked-up dimension resource
                // exists and is positive.
                if (heightDifference > 0) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            5382);

                }
            } catch (Throwable t) {
                Logger2.printStackTraceOnly(t);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }

    }

    /**
     * adTemplate is final; url and both listeners are plain public fields.
     */
    public static final class Params {
        public final AdTemplate adTemplate;
        public String url;
        @Nullable
        public DialogInterface.OnDismissListener onDismissListener;
        @Nullable
        public DialogInterface.OnShowListener onShowListener;

        private Params(Builder builder) {
            this.adTemplate = Builder.getAdTemplate(builder);
            this.url = Builder.getUrl(builder);
            this.onShowListener = Builder.getOnShowListener(builder);
            this.onDismissListener = Builder.getOnDismissListener(builder);
        }

    }

    public static final class Builder {
        private AdTemplate adTemplate;
        @Nullable
        private DialogInterface.OnDismissListener onDismissListener;
        @Nullable
        private DialogInterface.OnShowListener onShowListener;
        private String url;

        public final Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final Params build() {
            // A missing template or an empty url throws only in strict mode; otherwise null values
            // pass into Params.
            if (SdkConfig.isStrictMode && (adTemplate == null ||
                    TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 139));

            }
            return new Params(this);
        }

        public final Builder setOnDismissListener2(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public final Builder setOnShowListener2(@Nullable DialogInterface.OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        /**
         * Static accessors that Params uses to read the builder's private fields.
         */
        public static AdTemplate getAdTemplate(Builder builder) {
            return builder.adTemplate;
        }

        public static DialogInterface.OnDismissListener getOnDismissListener(Builder builder) {
            return builder.onDismissListener;
        }

        public static DialogInterface.OnShowListener getOnShowListener(Builder builder) {
            return builder.onShowListener;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

    }
}
