/*
 * Builds a modal dialog that shows a money amount, passed in hundredths and divided by 100 before
 * formatting, and a scrolling message, using one of three layouts. The constructor calls
 * configure. configure resolves two layout resources by name at runtime and reads layoutType from
 * PrefsStore2 (default 0). It then hands off to setupSecondLayout, setupFirstLayout or
 * setupDefaultLayout, in that order of preference. Each setup inflates its layout, finds child
 * views by runtime-resolved names, wires click listeners built around this dialog and stores the
 * views in fields. The public setters and the static accessors then work on those fields, so they
 * depend on which setup ran.
 */
package com.app.dialog;

import ad.util.log.AppLog;
import ad.util.log.PrefsStore2;
import sdk.base.core.util.display.DensityUtil;
import sdk.text.core.codec.strings.StringDecoder;
import ad.text.format.StringBuilderDecoder.TextHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlsj.hojjdt.R;
import com.service.dialog.click.ForwardClickListener;
import com.ui.dialog.listener.DialogClickListener;
import com.ui.dialog.listener.FocusClickListener;
import com.view.dialog.listener.BackgroundSwitchListener;
import com.message.dialog.listener.DelegatingClickListener;
import com.shared.codec.text.TextDecoder;

import java.text.DecimalFormat;

/**
 * Every view field below is null until a setup method assigns it, and each setup assigns a
 * different subset.
 */
public class MessageDialog extends Dialog {

    private LinearLayout rootLayout;
    private TextView titleText;
    private TextView amountText;
    private TextView messageText;
    private ImageView illustration;
    private ImageView closeIcon;
    private ImageView scoreIcon;
    private TextView scoreText;
    private View positiveButton;
    private View negativeButton;

    /**
     * Starts true in the constructor. Only setupSecondLayout changes it, from layoutType, and code
     * outside the class can read or change it through isLeftSelected and setLeftSelected.
     */
    private boolean leftSelected;
    /**
     * Read from PrefsStore2 in configure before any setup runs. Only the values 0 and 1 change
     * layout behaviour; any other value leaves the inflated XML arrangement as it is.
     */
    private int layoutType;
    /**
     * View ids of bottomLayout and detailLayout in the first layout, kept so each section can be
     * anchored below the other.
     */
    private int primaryLayoutId;
    private int secondaryLayoutId;
    private ImageView helpIcon;
    private LinearLayout bottomLayout;
    private LinearLayout detailLayout;
    /**
     * Stored by setPositiveListener and setNegativeListener and handed out by the static getters.
     * This class never calls them itself.
     */
    private View.OnClickListener positiveListener = null;
    private View.OnClickListener negativeListener = null;

    /**
     * leftSelected is set before configure runs, so the second layout's choice from layoutType
     * overrides it rather than the other way round.
     */
    public MessageDialog(Context context, int amount, String message) {
        super(context);
        leftSelected = true;
        configure(context, amount, message);
    }

    /**
     * Layout used when the primary layout name does not resolve but layoutId does. It adapts
     * section order to layoutType and sizes the root and illustration differently for landscape
     * and portrait.
     */
    private void setupFirstLayout(Context context, int amount, String message, int layoutId) {
        Context mContext = getContext();
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(layoutId, null);
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        // Each child view is located by a resource name and type resolved against the app package
        // with getIdentifier, which returns 0 when no such resource exists. Every lookup in this
        // class follows the same pattern.
        int id = resources.getIdentifier(TextDecoder.decode(new byte[]{},
                104), TextDecoder.decode(new byte[]{}, 219), packageName);
        Resources resources1 = getContext().getResources();
        String packageName1 = getContext().getPackageName();
        int id1 = resources1.getIdentifier(TextDecoder.decode(new byte[]{},
                228), StringDecoder.decode(new byte[]{}, 104), packageName1);
        rootLayout = (LinearLayout) root.findViewById(id);
        illustration = (ImageView) root.findViewById(id1);
        Resources resources6 = getContext().getResources();
        String packageName6 = getContext().getPackageName();
        int id6 = resources6.getIdentifier(StringDecoder.decode(new byte[]{},
                59), StringDecoder.decode(new byte[]{}, 152), packageName6);
        messageText = (TextView) root.findViewById(id6);
        Resources resources7 = getContext().getResources();
        String packageName7 = getContext().getPackageName();
        int id7 = resources7.getIdentifier(TextDecoder.decode(new byte[]{},
                185), TextDecoder.decode(new byte[]{}, 70), packageName7);
        amountText = (TextView) root.findViewById(id7);
        Resources resources8 = getContext().getResources();
        String packageName8 = getContext().getPackageName();
        int id8 = resources8.getIdentifier(StringDecoder.decode(new byte[]{},
                215), StringDecoder.decode(new byte[]{}, 96), packageName8);
        positiveButton = root.findViewById(id8);
        Resources resources9 = getContext().getResources();
        String packageName9 = getContext().getPackageName();
        int id9 = resources9.getIdentifier(TextDecoder.decode(new byte[]{},
                28), StringDecoder.decode(new byte[]{}, 10), packageName9);
        negativeButton = root.findViewById(id9);
        Resources resources10 = getContext().getResources();
        String packageName10 = getContext().getPackageName();
        int id10 = resources10.getIdentifier(StringDecoder.decode(new byte[]{},
                37), TextDecoder.decode(new byte[]{}, 194), packageName10);
        closeIcon = (ImageView) root.findViewById(id10);
        Resources resources11 = getContext().getResources();
        String packageName11 = getContext().getPackageName();
        int id11 = resources11.getIdentifier(StringDecoder.decode(new byte[]{},
                174), StringDecoder.decode(new byte[]{}, 54), packageName11);
        // id11 serves twice: it locates bottomLayout and, through primaryLayoutId, acts as the
        // anchor for the BELOW rule when layoutType is 0.
        primaryLayoutId = id11;
        Resources resources12 = getContext().getResources();
        String packageName12 = getContext().getPackageName();
        int id12 = resources12.getIdentifier(StringDecoder.decode(new byte[]{},
                122), TextDecoder.decode(new byte[]{}, 229), packageName12);
        secondaryLayoutId = id12;
        bottomLayout = (LinearLayout) root.findViewById(id11);
        detailLayout = (LinearLayout) root.findViewById(id12);

        // layoutType decides which section comes first. With 0, detailLayout is placed 10dp below
        // bottomLayout. With 1, bottomLayout is placed 10dp below detailLayout. Replacing the
        // layout params drops any rules the XML gave that view.
        if (layoutType == 0) {
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, primaryLayoutId);
            layoutParams.topMargin = DensityUtil.dp2px(context, 10.0f);
            detailLayout.setLayoutParams(layoutParams);
        } else if (layoutType == 1) {
            RelativeLayout.LayoutParams layoutParams2 = new
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.BELOW, secondaryLayoutId);
            layoutParams2.topMargin = DensityUtil.dp2px(context, 10.0f);
            bottomLayout.setLayoutParams(layoutParams2);
        }
        // Amounts of 0 or less leave the XML text untouched. For example, 1234 becomes 12.34
        // before the DecimalFormat pattern formats it and TextHelper appends its text.
        if (amount > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(TextDecoder.decode(new byte[]{}, 192));
            if (amountText != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format(amount / 100.0d));
                String appendBytesToString = TextHelper.appendBytesToString(new byte[]{}, 15, sb);
                amountText.setText(appendBytesToString);
            }
        }
        // message must be non-null here because length() is called directly. TextView runs a
        // marquee only while the view is focused or selected, which is why it is made focusable in
        // touch mode and given focus. A repeat limit of -1 means the marquee repeats indefinitely.
        if (message.length() > 0 && messageText != null) {
            messageText.setText(message);
            messageText.setHorizontallyScrolling(true);
            messageText.setMarqueeRepeatLimit(-1);
            messageText.setClickable(true);
            messageText.setFocusableInTouchMode(true);
            messageText.requestFocus();
            messageText.setOnClickListener(new FocusClickListener(this));
        }
        // closeIcon, positiveButton and negativeButton are dereferenced without null checks, so
        // the inflated layout must contain all three names.
        closeIcon.setOnClickListener(new com.support.dialog.listener.DismissClickListener(this));
        positiveButton.setOnClickListener(new DelegatingClickListener(this));
        negativeButton.setOnClickListener(new ForwardClickListener(this));
        // Screen size in pixels decides between the landscape branch and the portrait branch. A
        // width equal to the height counts as portrait.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindow().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Both sizes are in pixels. At density 2, height is 120 and maxSize is 700.
        int height = DensityUtil.dp2px(getContext(), 60.0f);
        int maxSize = DensityUtil.dp2px(getContext(), 350.0f);
        StringBuilder sb2 = new StringBuilder();
        TextHelper.appendInt(new byte[]{}, 180, sb2, maxSize);
        TextHelper.appendInt(new byte[]{}, 33, sb2, widthPixels);
        String sizeLog = TextHelper.appendIntAndBuild(new byte[]{}, 103, sb2, heightPixels);
        AppLog.info(TextDecoder.decode(new byte[]{}, 152), sizeLog);

        // Worked example at density 2 on a 1920x1080 screen: maxSize 700 stays below 1080, so
        // height2 is 580 and the root becomes 580 wide by 560 tall (580 minus 20), centred. On a
        // 960x540 screen, maxSize is clamped to 540 and height2 becomes 420.
        if (widthPixels > heightPixels) {
            // landscape: the dialog side is limited by the screen height
            if (maxSize > heightPixels) {
                maxSize = heightPixels;
            }
            int height2 = maxSize - height;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height2,
                    height2 - DensityUtil.dp2px(getContext(), 10.0f));
            // The negative bottom margin, equal to the illustration height, shifts the centred
            // root layout in the layout calculation to make room for the illustration above it.
            layoutParams.bottomMargin = height * -1;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootLayout.setLayoutParams(layoutParams);
            String sideLog = TextHelper.appendIntAndBuild(new byte[]{}, 74, new StringBuilder(), maxSize);
            AppLog.info(TextDecoder.decode(new byte[]{}, 233), sideLog);

            String str2 = TextHelper.appendFieldAndBuild(new byte[] {}, 103, new StringBuilder(), height);
            AppLog.info(TextDecoder.decode(new byte[]{}, 223), str2);
            // The illustration width is the clamped side minus 70dp on each side. At density 2
            // that is 700 - 280 = 420px, and its height is the 60dp height value. It sits above
            // the root, and the -34dp bottom margin lets it overlap the root's top edge.
            int sideMargin = DensityUtil.dp2px(getContext(), 70.0f);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(maxSize - sideMargin * 2, height);
            layoutParams2.bottomMargin = DensityUtil.dp2px(getContext(), -34.0f);
            layoutParams2.topMargin = DensityUtil.dp2px(getContext(), 10.0f);
            layoutParams2.addRule(RelativeLayout.ABOVE, id);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            illustration.setLayoutParams(layoutParams2);
            // The close icon gets a square 40dp size. The rule arguments 1 and id1 are handed to
            // TextHelper, which builds the params; the 10dp and 18dp margins are then applied on
            // top.
            int iconSize = DensityUtil.dp2px(getContext(), 40.0f);
            RelativeLayout.LayoutParams createRelativeRuleParams = TextHelper.createRelativeRuleParams(
                    iconSize, iconSize, 1, id1);
            createRelativeRuleParams.leftMargin = DensityUtil.dp2px(getContext(), 10.0f);
            createRelativeRuleParams.topMargin = DensityUtil.dp2px(getContext(), 18.0f);
            closeIcon.setLayoutParams(createRelativeRuleParams);
        } else {
            // Portrait: the root fills the width minus 30dp per side and is maxSize tall. The
            // illustration is 60dp tall, inset 70dp per side and overlaps the root top by 22dp.
            int horizontalMargin = DensityUtil.dp2px(getContext(), 30.0f);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxSize);
            layoutParams4.rightMargin = horizontalMargin;
            layoutParams4.leftMargin = horizontalMargin;
            layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootLayout.setLayoutParams(layoutParams4);
            int sideMargin = DensityUtil.dp2px(getContext(), 70.0f);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams5.rightMargin = sideMargin;
            layoutParams5.leftMargin = sideMargin;
            layoutParams5.bottomMargin = DensityUtil.dp2px(getContext(), -22.0f);
            layoutParams5.addRule(RelativeLayout.ABOVE, id);
            layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
            illustration.setLayoutParams(layoutParams5);
        }
        // Feature 1 is FEATURE_NO_TITLE. Android accepts requestWindowFeature only before
        // setContentView, so these two calls must stay in this order.
        requestWindowFeature(1);
        setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after setContentView so the window flags, padding and size apply to the window that
        // now holds the content.
        applyWindowStyle();
    }

    /**
     * Static accessors let code outside the class, such as the listeners built with this dialog,
     * reach private state of a given instance.
     */
    public static boolean isLeftSelected(MessageDialog dialog) {
        return dialog.leftSelected;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setLeftSelected(MessageDialog dialog, boolean z) {
        dialog.leftSelected = z;
        return z;
    }

    public static View.OnClickListener getPositiveListener(MessageDialog dialog) {
        return dialog.positiveListener;
    }

    /**
     * Preferred layout, used whenever its name resolves. It offers two selectable options plus a
     * help icon, and highlights one option from layoutType. message may be null here.
     */
    private void setupSecondLayout(Context context, int amount, String message, int layoutId) {
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layoutId, null);
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        int id = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                223), TextDecoder.decode(new byte[]{}, 81), packageName);
        rootLayout = (LinearLayout) root.findViewById(id);
        Resources resources6 = getContext().getResources();
        String packageName6 = getContext().getPackageName();
        int id6 = resources6.getIdentifier(TextDecoder.decode(new byte[]{},
                64), TextDecoder.decode(new byte[]{}, 35), packageName6);
        messageText = (TextView) root.findViewById(id6);
        Resources resources7 = getContext().getResources();
        String packageName7 = getContext().getPackageName();
        int id7 = resources7.getIdentifier(StringDecoder.decode(new byte[]{},
                30), TextDecoder.decode(new byte[]{}, 177), packageName7);
        amountText = (TextView) root.findViewById(id7);
        Resources resources8 = getContext().getResources();
        String packageName8 = getContext().getPackageName();
        int id8 = resources8.getIdentifier(StringDecoder.decode(new byte[]{},
                189), TextDecoder.decode(new byte[]{}, 16), packageName8);
        positiveButton = root.findViewById(id8);
        Resources resources9 = getContext().getResources();
        String packageName9 = getContext().getPackageName();
        int id9 = resources9.getIdentifier(StringDecoder.decode(new byte[]{},
                209), TextDecoder.decode(new byte[]{}, 56), packageName9);
        negativeButton = root.findViewById(id9);
        Resources resources10 = getContext().getResources();
        String packageName10 = getContext().getPackageName();
        int id10 = resources10.getIdentifier(TextDecoder.decode(new byte[]{},
                180), StringDecoder.decode(new byte[]{}, 247), packageName10);
        closeIcon = (ImageView) root.findViewById(id10);
        Resources resources11 = getContext().getResources();
        String packageName11 = getContext().getPackageName();
        int id11 = resources11.getIdentifier(StringDecoder.decode(new byte[]{},
                155), StringDecoder.decode(new byte[]{}, 2), packageName11);
        // helpIcon is used without a null check further down, so this layout must contain it.
        helpIcon = (ImageView) root.findViewById(id11);
        Resources resources12 = getContext().getResources();
        String packageName12 = getContext().getPackageName();
        // id12 and id13 are passed to setBackgroundResource, so they must name drawables. id12
        // marks the highlighted option and id13 the other one.
        int id12 = resources12.getIdentifier(StringDecoder.decode(new byte[]{},
                253), TextDecoder.decode(new byte[]{}, 87), packageName12);
        Resources resources13 = getContext().getResources();
        String packageName13 = getContext().getPackageName();
        int id13 = resources13.getIdentifier(StringDecoder.decode(new byte[]{},
                176), StringDecoder.decode(new byte[]{}, 39), packageName13);
        Resources resources14 = getContext().getResources();
        String packageName14 = getContext().getPackageName();
        int id14 = resources14.getIdentifier(StringDecoder.decode(new byte[]{},
                104), StringDecoder.decode(new byte[]{}, 246), packageName14);
        Resources resources15 = getContext().getResources();
        String packageName15 = getContext().getPackageName();
        int id15 = resources15.getIdentifier(TextDecoder.decode(new byte[]{},
                150), TextDecoder.decode(new byte[]{}, 1), packageName15);
        // These two containers are the selectable options. Their backgrounds are swapped between
        // id12 and id13 to show which one is current.
        LinearLayout linearLayout = (LinearLayout) root.findViewById(id14);
        LinearLayout linearLayout2 = (LinearLayout) root.findViewById(id15);

        // layoutType 0 highlights linearLayout and sets leftSelected true. 1 highlights
        // linearLayout2 and sets it false. Any other value keeps the constructor's true and leaves
        // both XML backgrounds.
        if (layoutType == 0) {
            leftSelected = true;
            linearLayout.setBackgroundResource(id12);
            linearLayout2.setBackgroundResource(id13);
        } else if (layoutType == 1) {
            leftSelected = false;
            linearLayout2.setBackgroundResource(id12);
            linearLayout.setBackgroundResource(id13);
        }
        // Same hundredths conversion as the other layouts, but the text from StringDecoder goes
        // before the number here instead of after it.
        if (amount > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{},
                    93));
            if (amountText != null) {
                String formatted = decimalFormat.format(amount / 100.0d);
                amountText.setText(StringDecoder.decode(new byte[]{}, 253) + formatted);
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so a null message is skipped here instead of
        // throwing as length() would in the other layouts.
        if (!TextUtils.isEmpty(message) && messageText != null) {
            messageText.setText(message);
            messageText.setHorizontallyScrolling(true);
            messageText.setMarqueeRepeatLimit(-1);
            messageText.setClickable(true);
            messageText.setFocusableInTouchMode(true);
            messageText.requestFocus();
            messageText.setOnClickListener(new FocusClickListener(this));
        }
        closeIcon.setOnClickListener(new com.o.Ooo.dialog.DismissClickListener(this));
        // Both buttons receive the same two containers and drawables but in opposite order. Each
        // button therefore has its own container as the first argument.
        positiveButton.setOnClickListener(new BackgroundSwitchListener(this, linearLayout,
                id12, linearLayout2, id13));
        negativeButton.setOnClickListener(new com.quararo.dialog.listener.BackgroundSwitchListener(this,
                linearLayout2, id12, linearLayout, id13));
        helpIcon.setOnClickListener(new DialogClickListener(this));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindow().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int height = DensityUtil.dp2px(getContext(), 60.0f);
        int maxSize = DensityUtil.dp2px(getContext(), 350.0f);
        StringBuilder sb2 = new StringBuilder();
        TextHelper.appendField(new byte[]{}, 144, sb2, maxSize);
        TextHelper.appendField(new byte[]{}, 191, sb2, heightPixels);
        TextHelper.appendField(new byte[]{}, 215, sb2, widthPixels);
        String sizeLog = TextHelper.appendIntAndBuild(new byte[]{}, 13, sb2, height);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 68), sizeLog);

        // Landscape only: two labels are shrunk to 12sp when both exist, and the root gets a fixed
        // width. Portrait keeps the XML sizes.
        if (widthPixels > heightPixels) {
            Resources resources16 = getContext().getResources();
            String packageName16 = getContext().getPackageName();
            TextView textView = (TextView) root.findViewById(resources16.getIdentifier(TextDecoder.decode(new byte[]{},
                    99), StringDecoder.decode(new byte[]{}, 73), packageName16));
            Resources resources17 = getContext().getResources();
            String packageName17 = getContext().getPackageName();
            TextView textView2 = (TextView) root.findViewById(resources17.getIdentifier(StringDecoder.decode(new byte[]{},
                    131), StringDecoder.decode(new byte[]{}, 0), packageName17));
            if (textView != null && textView2 != null) {
                float f = 12.0f;
                textView.setTextSize(f);
                textView2.setTextSize(f);
                AppLog.debug(StringDecoder.decode(new byte[]{}, 192),
                        StringDecoder.decode(new byte[]{}, 190));
            }
            int scaledHeight = (int) (heightPixels * 0.7d);
            int minHeight = DensityUtil.dp2px(getContext(), 280.0f);
            if (scaledHeight < minHeight) {
                scaledHeight = minHeight;
            }
            int dialogWidth = DensityUtil.dp2px(getContext(), 320.0f);
            StringBuilder sb3 = new StringBuilder();
            TextHelper.appendInt(new byte[]{}, 254, sb3, dialogWidth);
            String widthLog = TextHelper.appendFieldAndBuild(new byte[]{},
                    149, sb3, scaledHeight);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 109), widthLog);
            // The root becomes 320dp wide, with -2 (WRAP_CONTENT) height, centred in the parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, -2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootLayout.setLayoutParams(layoutParams);
        }
        requestWindowFeature(1);
        setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyWindowStyle();
    }

    public static View.OnClickListener getNegativeListener(MessageDialog dialog) {
        return dialog.negativeListener;
    }

    /**
     * Turns the dialog into a full-screen transparent overlay: the window fills the screen and has
     * no padding, and the content layout supplies all visible framing.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            // 1026 is FLAG_FULLSCREEN (1024) combined with FLAG_DIM_BEHIND (2). The 0.5 dim amount
            // below takes effect through the dim flag.
            window.addFlags(1026);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 is MATCH_PARENT for both dimensions. ColorDrawable(0) is fully transparent.
            window.setLayout(-1, -1);
            window.setDimAmount(0.5f);
        }
    }

    public static TextView getMessageText(MessageDialog dialog) {
        return dialog.messageText;
    }

    /**
     * Fallback when neither layout name resolves. It centres a wrap-sized window and, unlike the
     * other two setups, keeps the title feature and window flags as they are. Only this path
     * assigns titleText, scoreText and scoreIcon.
     */
    private void setupDefaultLayout(Context context, int amount, String message) {
        String packageName = context.getPackageName();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity 17 is Gravity.CENTER. A width and height of -2 are WRAP_CONTENT, so the window
        // shrinks to its content.
        window.setGravity(17);
        attributes.width = -2;
        attributes.height = -2;
        window.setAttributes(attributes);
        Resources resources = context.getResources();
        String packageName2 = context.getPackageName();
        int id = resources.getIdentifier(TextDecoder.decode(new byte[]{},
                238), TextDecoder.decode(new byte[]{}, 114), packageName2);
        // The inflated root must contain a TextView with R.id.g4m, because that view is used
        // without a null check.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
        ((TextView) root.findViewById(R.id.g4m)).setText(TextDecoder.decode(new byte[]{}, 183));
        // Dialog.findViewById searches the window content, so every lookup below depends on
        // setContentView having run first.
        setContentView(root);
        Resources resources2 = context.getResources();
        int drawableId = resources2.getIdentifier(StringDecoder.decode(new byte[]{},
                26), TextDecoder.decode(new byte[]{}, 167), packageName);
        getWindow().setBackgroundDrawableResource(drawableId);
        // Example: 500 becomes 5.00 or 5 depending on the pattern, followed by the suffix from
        // TextDecoder. Zero and negative amounts leave the label as inflated.
        if (amount > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(TextDecoder.decode(new byte[]{}, 24));
            Resources resources3 = context.getResources();
            String packageName3 = context.getPackageName();
            int id3 = resources3.getIdentifier(StringDecoder.decode(new byte[]{},
                    253), StringDecoder.decode(new byte[]{}, 22), packageName3);
            TextView textView = (TextView) findViewById(id3);
            if (textView != null) {
                textView.setText(decimalFormat.format(amount / 100.0d) + TextDecoder.decode(new byte[]{}, 55));
            }
        }
        // Unlike the other two layouts, no click listener is attached here; the view only scrolls.
        // message must be non-null.
        if (message.length() > 0) {
            Resources resources4 = context.getResources();
            String packageName4 = context.getPackageName();
            int id4 = resources4.getIdentifier(TextDecoder.decode(new byte[]{},
                    155), StringDecoder.decode(new byte[]{}, 31), packageName4);
            TextView textView2 = (TextView) findViewById(id4);
            if (textView2 != null) {
                textView2.setHorizontallyScrolling(true);
                textView2.setMarqueeRepeatLimit(-1);
                textView2.setClickable(true);
                textView2.setFocusableInTouchMode(true);
                textView2.requestFocus();
                textView2.setText(message);
            }
        }
        Resources resources5 = context.getResources();
        String packageName5 = context.getPackageName();
        int id5 = resources5.getIdentifier(TextDecoder.decode(new byte[]{},
                65), TextDecoder.decode(new byte[]{}, 41), packageName5);
        // Kept in fields for setScore, which shows them; they stay as inflated until then.
        scoreText = (TextView) findViewById(id5);
        Resources resources6 = context.getResources();
        String packageName6 = context.getPackageName();
        int id6 = resources6.getIdentifier(StringDecoder.decode(new byte[]{},
                208), TextDecoder.decode(new byte[]{}, 248), packageName6);
        scoreIcon = (ImageView) findViewById(id6);
        Resources resources7 = context.getResources();
        String packageName7 = context.getPackageName();
        int id7 = resources7.getIdentifier(TextDecoder.decode(new byte[]{},
                54), TextDecoder.decode(new byte[]{}, 146), packageName7);
        ImageView imageView = (ImageView) findViewById(id7);
        if (imageView != null) {
            imageView.setOnClickListener(new com.o.ui.dialog.DismissClickListener(this));
        }
        Resources resources8 = context.getResources();
        String packageName8 = context.getPackageName();
        int id8 = resources8.getIdentifier(StringDecoder.decode(new byte[]{},
                2), StringDecoder.decode(new byte[]{}, 128), packageName8);
        // Both buttons start hidden. setPositiveListener and setNegativeListener make them visible
        // again when given a non-null listener.
        positiveButton = findViewById(id8);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new DelegatingClickListener(this));
        }
        positiveButton.setVisibility(View.GONE);
        Resources resources9 = context.getResources();
        String packageName9 = context.getPackageName();
        int id9 = resources9.getIdentifier(StringDecoder.decode(new byte[]{},
                182), StringDecoder.decode(new byte[]{}, 60), packageName9);
        negativeButton = findViewById(id9);
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new com.solteFen.oOo.click.ClickListener(this));
        }
        negativeButton.setVisibility(View.GONE);
        Resources resources10 = context.getResources();
        String packageName10 = context.getPackageName();
        int id10 = resources10.getIdentifier(StringDecoder.decode(new byte[]{},
                47), StringDecoder.decode(new byte[]{}, 22), packageName10);
        titleText = (TextView) findViewById(id10);
    }

    /**
     * Visibility follows the listener: null hides the button, anything else shows it.
     * negativeButton must have been assigned by the setup that ran.
     */
    public void setNegativeListener(View.OnClickListener onClickListener) {
        negativeButton.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
        negativeListener = onClickListener;
    }

    /**
     * Resolves both layout names and logs the choice. It then runs exactly one setup, which
     * decides which view fields exist afterwards.
     */
    public void configure(Context context, int amount, String message) {
        int layoutId; //fallback layout
        int primLayoutId; //primary layout
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        layoutId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 83),
                StringDecoder.decode(new byte[]{}, 169), packageName);
        Resources resources2 = getContext().getResources();
        String packageName2 = getContext().getPackageName();
        primLayoutId = resources2.getIdentifier(TextDecoder.decode(new byte[]{},
                240), TextDecoder.decode(new byte[]{}, 47), packageName2);
        // Falls back to 0 when nothing is stored under that key, which selects the first branch in
        // both the first and second layouts.
        layoutType = PrefsStore2.getInt(StringDecoder.decode(new byte[]{},
                213), TextDecoder.decode(new byte[]{}, 47), 0);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 206));
        sb.append(layoutType);
        TextHelper.appendField(new byte[]{}, 214, sb, amount);
        TextHelper.appendField(new byte[]{}, 63, sb, layoutId);
        String layoutLog = TextHelper.appendIntAndBuild(new byte[]{}, 139, sb, primLayoutId);
        AppLog.info(TextDecoder.decode(new byte[]{}, 82), layoutLog);
        // getIdentifier returns 0 for an unknown name, so a positive id means that layout exists.
        // The primary layout wins even when layoutId also resolves.
        if (primLayoutId > 0) {
            setupSecondLayout(context, amount, message, primLayoutId);
        } else if (layoutId > 0) {
            setupFirstLayout(context, amount, message, layoutId);
        } else {
            setupDefaultLayout(context, amount, message);
        }
    }

    /**
     * Same rule as setNegativeListener: null hides the button and clears the stored listener.
     */
    public void setPositiveListener(View.OnClickListener onClickListener) {
        positiveButton.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
        positiveListener = onClickListener;
    }

    /**
     * Only positive scores are shown. The value is scaled by 100 and truncated, so 0.456 gives 45.
     * Because scoreText and scoreIcon are assigned only by setupDefaultLayout, a positive score
     * needs that layout.
     */
    public void setScore(float f) {
        if (f > 0.0f) {
            TextView textView = scoreText;
            StringBuilder sb = new StringBuilder();
            TextHelper.appendInt(new byte[]{}, 163, sb, (int) (f * 100.0f));
            sb.append(TextDecoder.decode(new byte[]{}, 243));
            textView.setText(sb.toString());
            scoreText.setVisibility(View.VISIBLE);
            scoreIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty titles are ignored. Because only setupDefaultLayout assigns titleText, the other
     * layouts skip the text update; the base Dialog title is never set by this override.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        if (charSequence.length() > 0 && titleText != null) {
            titleText.setText(charSequence);
        }
    }
}
