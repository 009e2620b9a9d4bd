package com.milelia.dialog.view;

import sdk.base.core.util.display.DensityUtil;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore2;
import app.text.codec.bytes.decode.ByteDecoder;
import ad.text.format.StringBuilderDecoder.TextHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.util.strings.StringDecoder;
import com.milelia.button.secondary.SecondaryButtonListener;
import com.ui.button.primary.PrimaryButtonListener;
import com.o.o.fade.FadeDismissClickListener;

public class PopupDialog extends Dialog {


    private LinearLayout contentLayout;
    private LinearLayout innerLayout;
    private LinearLayout footerLayout;
    private View.OnClickListener negativeListener = null;
    private View.OnClickListener positiveListener = null;
    private View.OnClickListener closeListener = null;
    private ImageView bannerImage;
    private View positiveButton;
    private View negativeButton;
    private ImageView closeButton;



    private int headerId;
    private int layoutMode = 0;
    private int secondaryLayoutId;

    public PopupDialog(Context context) {
        super(context);
        initLayout(context);
    }
    public void setPositiveListener(View.OnClickListener listener) {
        int visible = listener == null ? View.GONE : View.VISIBLE;
        positiveButton.setVisibility(visible);
        positiveListener = listener;

    }
    public void setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }
    public void setNegativeListener(View.OnClickListener listener) {
        int visible = listener == null ? View.GONE : View.VISIBLE;
        negativeButton.setVisibility(visible);
        negativeListener = listener;
    }

    public static View.OnClickListener getPositiveListener(PopupDialog dialog) {
        return dialog.positiveListener;
    }

    public static View.OnClickListener getNegativeListener(PopupDialog dialog) {
        return dialog.negativeListener;
    }

    public static View.OnClickListener getCloseListener(PopupDialog dialog) {
        return dialog.closeListener;
    }
    public void initLayout(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String name = StringDecoder.decode(new byte[] {  }, 117);
        String type = StringDecoder.decode(new byte[] {  }, 15);
        final int layoutId = resources.getIdentifier(name, type, packageName);
        layoutMode = PrefsStore2.getInt(ByteDecoder.decode(new byte[] {  }, 130), ByteDecoder.decode(new byte[] {  }, 178), 0);
        if(layoutId != -1) {
            final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);

            Resources contentResources = context.getResources();
            String contentPackageName = context.getPackageName();
            String typeName = ByteDecoder.decode(new byte[] {  }, 213);
            String str = ByteDecoder.decode(new byte[] {  }, 6);
            int contentId = contentResources.getIdentifier(typeName, str, contentPackageName);
            Resources bannerResources = context.getResources();
            String bannerPackageName = context.getPackageName();
            String bannerTypeName = StringDecoder.decode(new byte[] {  }, 79);
            String bannerStr2 = StringDecoder.decode(new byte[] {  }, 142);
            int bannerImageId = bannerResources.getIdentifier(bannerTypeName, bannerStr2, bannerPackageName);
            contentLayout = (LinearLayout) layout.findViewById(contentId);
            bannerImage = (ImageView) layout.findViewById(bannerImageId);
            Resources negativeResources = context.getResources();
            String negativePackageName = context.getPackageName();
            String negativeType = StringDecoder.decode(new byte[] {  }, 53);
            String negativeStr = StringDecoder.decode(new byte[] {  }, 68);
            int negativeButtonId = negativeResources.getIdentifier(negativeType, negativeStr, negativePackageName);

            negativeButton = (View)layout.findViewById(negativeButtonId);
            Resources positiveResources =  context.getResources();
            String positivePackageName = context.getPackageName();
            String positiveType = StringDecoder.decode(new byte[] {  }, 39);
            String positiveStr = ByteDecoder.decode(new byte[] {  }, 68);
            int positiveButtonId = positiveResources.getIdentifier(positiveType, positiveStr, positivePackageName);
            positiveButton = (View)layout.findViewById(positiveButtonId);
            Resources closeResources =  context.getResources();
            String closePackageName = context.getPackageName();
            String closeType = StringDecoder.decode(new byte[] {  }, 157);
            String closeStr = ByteDecoder.decode(new byte[] {  }, 147);
            int closeButtonId = closeResources.getIdentifier(closeType, closeStr, closePackageName);
            closeButton = (ImageView) layout.findViewById(closeButtonId);
            Resources headerResources = getContext().getResources();
            String headerPackageName = getContext().getPackageName();
            String headerTypeName = ByteDecoder.decode(new byte[] {  }, 174);
            String headerStr = StringDecoder.decode(new byte[] {  }, 141);
            headerId= headerResources.getIdentifier(headerTypeName, headerStr, headerPackageName);
            Resources secondaryResources = getContext().getResources();
            String secondaryPackageName =  getContext().getPackageName();
            String secondaryTypeName = StringDecoder.decode(new byte[] {  }, 144);
            String secondaryStr = ByteDecoder.decode(new byte[] {  }, 222);
            secondaryLayoutId = secondaryResources.getIdentifier(secondaryTypeName,  secondaryStr, secondaryPackageName);
            innerLayout = (LinearLayout) layout.findViewById(headerId);
            footerLayout = (LinearLayout) layout.findViewById(secondaryLayoutId);
            RelativeLayout.LayoutParams linearLayoutParams;
            if(layoutMode == 0) {
                linearLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.addRule(RelativeLayout.BELOW, headerId);
                linearLayoutParams.topMargin = DensityUtil.dpToPx(context, 20);
                footerLayout.setLayoutParams(linearLayoutParams);
            }
            else if(layoutMode == 1) {
                linearLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.addRule(RelativeLayout.BELOW, secondaryLayoutId);
                linearLayoutParams.topMargin = DensityUtil.dpToPx(context, 20);
                innerLayout.setLayoutParams(linearLayoutParams);
            }

            closeButton.setOnClickListener(new FadeDismissClickListener(this));
            negativeButton.setOnClickListener(new SecondaryButtonListener( this));
            positiveButton.setOnClickListener(new PrimaryButtonListener(this));

            RelativeLayout.LayoutParams contentLayoutParams;
            RelativeLayout.LayoutParams bannerImageParams;
            RelativeLayout.LayoutParams closeButtonParams;
            DisplayMetrics dm1 = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm1);
            int width = dm1.widthPixels;
            int height = dm1.heightPixels;
            int ButtonHeight = DensityUtil.dpToPx(context, 60);
            int contentHeight = DensityUtil.dpToPx(context, 340);
            StringBuilder sizeBuilder = new StringBuilder();
            TextHelper.appendDecoded(new byte[] {  }, 61, sizeBuilder, contentHeight);
            TextHelper.appendDecoded(new byte[] {  }, 42, sizeBuilder, width);
            String sizeMessage = TextHelper.appendDecodedAndBuild(new byte[] {  }, 59, sizeBuilder, height);
            AppLog.debugMessage(StringDecoder.decode(new byte[] {  }, 22), sizeMessage);
            if(width > height) {
                // Landscape: the content box is sized from the screen height
                if(contentHeight > height) contentHeight = height;

                contentLayoutParams = new RelativeLayout.LayoutParams(contentHeight - ButtonHeight,
                        contentHeight - ButtonHeight - DensityUtil.dpToPx(context, 10));
                contentLayoutParams.bottomMargin = -ButtonHeight;
                contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(contentLayoutParams);

                String heightMessage = TextHelper.appendDecodedAndBuild(new byte[] {  }, 51, new StringBuilder(), contentHeight);
                AppLog.debugMessage(ByteDecoder.decode(new byte[] {  }, 143), heightMessage);
                String buttonMessage = TextHelper.appendDecodedAndBuild(new byte[] {  }, 116, new StringBuilder(), ButtonHeight);
                AppLog.debugMessage(ByteDecoder.decode(new byte[] {  }, 215), buttonMessage);
                int margin = DensityUtil.dpToPx(context, 70);

                bannerImageParams = new RelativeLayout.LayoutParams(contentHeight - margin*2, ButtonHeight);
                bannerImageParams.bottomMargin = DensityUtil.dpToPx(context, -34);
                bannerImageParams.topMargin = DensityUtil.dpToPx(context, 10);
                bannerImageParams.addRule(RelativeLayout.ABOVE, contentId);
                bannerImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerImage.setLayoutParams(bannerImageParams);

                int closeSize = DensityUtil.dpToPx(context, 40);

                closeButtonParams = TextHelper.createRelativeRuleParams(closeSize, closeSize, RelativeLayout.RIGHT_OF, bannerImageId);
                closeButtonParams.leftMargin = DensityUtil.dpToPx(context, 10);
                closeButtonParams.topMargin = DensityUtil.dpToPx(context, 18);

                closeButton.setLayoutParams(closeButtonParams);
            }
            else {
                int contentPadding = DensityUtil.dpToPx(context, 30);
                contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, contentHeight);
                contentLayoutParams.rightMargin = contentPadding;
                contentLayoutParams.leftMargin = contentPadding;
                contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(contentLayoutParams);

                int bannerVPadding = DensityUtil.dpToPx(context, 70);
                bannerImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, ButtonHeight);
                bannerImageParams.rightMargin = bannerVPadding;
                bannerImageParams.leftMargin = bannerVPadding;
                bannerImageParams.bottomMargin = DensityUtil.dpToPx(context, -22);
                bannerImageParams.addRule(RelativeLayout.ABOVE, contentId);
                bannerImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerImage.setLayoutParams(bannerImageParams);

            }

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(layout, new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            if(window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0);
            }
        }
    }
}
