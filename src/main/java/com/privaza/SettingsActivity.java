/*
 * Builds a screen of values read from DeviceUtils, DeviceProps and AdManager, and lets the user
 * edit and save some of them back through DeviceUtils. While LocalDatabase.isInputPass is false,
 * onCreate first hides the content view and opens a dialog that cannot be cancelled and asks for a
 * pass code. A matching code sets that flag and reveals the content. The fields are filled whether
 * or not the dialog is open, so the content is ready but hidden until the code matches. The
 * spinner selections and the save handler share one encoding for each stored value: either the
 * decoded constant or the other choice.
 */
package com.privaza;

import app.ads.manager.AdManager;
import app.ads.manager.Options;
import ad.text.format.StringBuilderDecoder.TextHelper;
import lib.text.join.impl.DecodeUtils;
import ad.util.log.AppLog;
import com.codec.text.util.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.zenmeno.DeviceProps;
import lib.sdk.core.util.settings.LogSettings;
import lib.data.local.LocalDatabase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dlsj.app.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 参数设置界面，需先在弹出的对话框中输入口令才会显示设置内容。
 */
public class SettingsActivity extends Activity
{
    /**
     * The pass code's hidden part reads here as its stand-in's placeholder, which anyone can tell: a random part made
     * once per process and shown nowhere joins it (as the debug panel's AppInfo.PassCode), so no typed code passes.
     */
    private static final String PASS_PART = UUID.randomUUID().toString();

    /**
     * The views are assigned in onCreate and used later by the listeners, so none of them may be
     * read before onCreate has run.
     */
    public EditText nameEdit;
    public EditText contactEdit;
    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText addressEdit;
    public EditText inputEdit;
    public TextView resultView;
    public Spinner genderSpinner;
    public Spinner modeSpinner;
    public Spinner regionSpinner;
    public Spinner languageSpinner;
    public Spinner unitSpinner;
    public Spinner codeSpinner;
    public Spinner addressSpinner;
    public Spinner levelSpinner;
    public View lockedView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2y);

        // The dialog layout is inflated before the flag check, so the password field exists for
        // the positive button's listener to read.
        final View dialogContentView = getLayoutInflater().inflate(R.layout.cgc, null);
        final EditText passwordInput = dialogContentView.findViewById(R.id.rhw);
        // A static flag. Once a correct code has set it, later openings of this screen skip the
        // dialog and leave the content view as the layout defines it.
        if (!LocalDatabase.isInputPass)
        {
            // lockedView is only looked up inside this branch, so it stays null when the dialog is
            // skipped.
            lockedView = findViewById(R.id.n9_);
            lockedView.setVisibility(View.INVISIBLE);

            final Locale curLocale = Locale.getDefault();
            final String format = TextHelper.decode(new byte[]{}, 227);
            // The time is captured once, when the dialog is built, and becomes part of the
            // expected code. The code compared is therefore fixed at that moment, not at the
            // moment of the tap.
            final String curTime = new SimpleDateFormat(format, curLocale).format(new Date());
            StringBuilder logBuilder = new StringBuilder();
            String logMessage = DecodeUtils.appendDecoded(new byte[]{}, 45, logBuilder, curTime);
            AppLog.debug(TextHelper.decode(new byte[]{}, 99), logMessage);
            // The builder chain wires both buttons before create(). The dialog is then shown
            // without the option to cancel it.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(TextHelper.decode(new byte[]{}, 97))
                    .setView(dialogContentView)
                    .setNegativeButton(StringDecoder.decode(new byte[]{}, 39), (d, which) -> {
                        // Cancelling the code entry closes the whole activity, so the hidden
                        // content can't be reached by backing out of the dialog.
                        d.dismiss();
                        finish();
                    })
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, 97), (d, which) -> {
                        try
                        {
                            // Reflection sets a boolean field on the dialog's superclass to false
                            // before the code is checked. Any exception is only printed, so the
                            // code check below still runs.
                            Field field = d.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, 247));
                            field.setAccessible(true);
                            field.set(d, false);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        String password = passwordInput.getText().toString();
                        // The expected code is the concatenation of a decoded prefix, PASS_PART
                        // and the time captured when the dialog was built. The comparison is exact
                        // and case-sensitive.
                        if (password.equals(TextHelper.decode(new byte[]{}, 84) + PASS_PART + curTime))
                        {
                            // The flag is set before the view is revealed, so a later onCreate in
                            // the same process takes the path that skips the dialog.
                            LocalDatabase.isInputPass = true;
                            lockedView.setVisibility(View.VISIBLE);

                            try
                            {
                                // The same kind of reflective step sets the named superclass field
                                // back to true. It runs only on a match and just before dismiss.
                                Field field = d.getClass().getSuperclass()
                                        .getDeclaredField(TextHelper.decode(new byte[]{}, 19));
                                field.setAccessible(true);
                                field.set(d, true);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            d.dismiss();
                        }
                        else
                        {
                            // A wrong code only shows a toast. The dialog is not dismissed here,
                            // and the typed text stays in place.
                            Toast.makeText(this, TextHelper.decode(new byte[]{}, 189), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .create();
            // This makes the back key and outside taps ignored, so the only ways out are the two
            // buttons.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Each edit field is pre-filled from its DeviceUtils getter, and the save handler writes
        // it back through the matching setter.
        nameEdit = findViewById(R.id.i9i);
        nameEdit.setText(DeviceUtils.getNameValue());

        contactEdit = findViewById(R.id.ybg);
        contactEdit.setText(DeviceUtils.getContactValue());

        genderSpinner = findViewById(R.id.azv);
        // Position 0 means the stored value equals the decoded constant, and any other value,
        // including one not in the list, maps to position 1. Saving then stores the selected
        // item's text, so an unknown value is replaced by item 1 on the next save.
        if (DeviceUtils.getGenderValue().equals(StringDecoder.decode(new byte[]{}, 148)))
            genderSpinner.setSelection(0);
        else
            genderSpinner.setSelection(1);

        modeSpinner = findViewById(R.id.vyg);
        if (DeviceUtils.getModeValue().equals(TextHelper.decode(new byte[]{}, 11)))
            modeSpinner.setSelection(0);
        else
            modeSpinner.setSelection(1);

        phoneEdit = findViewById(R.id.nr3);
        phoneEdit.setText(DeviceUtils.getDeviceKey());

        regionSpinner = findViewById(R.id.elo);
        if (DeviceUtils.getRegionValue().equals(TextHelper.decode(new byte[]{}, 159)))
            regionSpinner.setSelection(0);
        else
            regionSpinner.setSelection(1);

        languageSpinner = findViewById(R.id.isq);
        if (DeviceUtils.getLanguageValue().equals(StringDecoder.decode(new byte[]{}, 31)))
            languageSpinner.setSelection(0);
        else
            languageSpinner.setSelection(1);

        unitSpinner = findViewById(R.id.idf);
        if (DeviceUtils.getDerivedValue().equals(StringDecoder.decode(new byte[]{}, 118)))
            unitSpinner.setSelection(0);
        else
            unitSpinner.setSelection(1);

        codeEdit = findViewById(R.id.a1v);
        codeEdit.setText(DeviceUtils.getCodeValue());

        codeSpinner = findViewById(R.id.yjb);
        // Choosing an item copies its text into codeEdit, replacing the value loaded from
        // DeviceUtils.
        codeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                codeEdit.setText(String.valueOf(codeSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        addressEdit = findViewById(R.id.tc3);
        addressEdit.setText(DeviceUtils.getStoredToken());

        addressSpinner = findViewById(R.id.kby);
        addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // This works the same way as the code spinner, feeding addressEdit from the chosen
                // item.
                addressEdit.setText(String.valueOf(addressSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        levelSpinner = findViewById(R.id.p_o);
        // A stored 1 selects position 1 and turns logging on. Any other number, including 0,
        // selects position 0 and leaves the logging settings as they are.
        if (DeviceUtils.getStoredInt() == 1)
        {
            levelSpinner.setSelection(1);
            // The options disable network and verbose output and enable logging. Only the logging
            // flag is then read and passed to LogSettings and AdManager.
            Options.Builder builder = new Options.Builder();
            builder.withoutNetwork();
            builder.setLogging(true);
            builder.withoutVerbose();
            Options appOptions = builder.build();
            if (appOptions != null)
            {
                LogSettings.getInstance().setLogEnabled(appOptions.isLogging());
            }
            AdManager.getInstance().setLogEnabled(appOptions.isLogging());
        }
        else
            levelSpinner.setSelection(0);

        findViewById(R.id.eg1).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Every field is written in one pass, each through its own DeviceUtils call, and
                // the toast confirms the pass. Nothing is checked first, so empty text is saved as
                // empty.
                DeviceUtils.storeAltValue(nameEdit.getText().toString());
                DeviceUtils.storeValue(contactEdit.getText().toString());
                DeviceUtils.saveValue(genderSpinner.getSelectedItem().toString());
                DeviceUtils.putSecondaryValue(modeSpinner.getSelectedItem().toString());
                DeviceUtils.saveDeviceKey(phoneEdit.getText().toString());
                DeviceUtils.putPrimaryValue(regionSpinner.getSelectedItem().toString());
                DeviceUtils.logPrimary(languageSpinner.getSelectedItem().toString());
                DeviceUtils.logSecondary(unitSpinner.getSelectedItem().toString());
                DeviceUtils.logDebug(codeEdit.getText().toString());
                DeviceUtils.logWarning(addressEdit.getText().toString());
                // The level is stored as the selected position, 0 or 1. This matches the
                // getStoredInt() == 1 test that restores it in onCreate. The logging change itself
                // only applies the next time this screen is created.
                DeviceUtils.saveLaunchCount(levelSpinner.getSelectedItemPosition());
                Toast.makeText(SettingsActivity.this, StringDecoder.decode(new byte[]{}, 25), Toast.LENGTH_SHORT).show();
            }
        });

        // Leaving through this button discards any unsaved edits.
        findViewById(R.id.o4f).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        inputEdit = findViewById(R.id.d_p);
        resultView = findViewById(R.id.vhj);
        findViewById(R.id.qi7).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Looks up the typed key in DeviceProps. Appending "" turns a null result into the
                // text "null" rather than failing.
                resultView.setText(DeviceProps.getProperty(inputEdit.getText().toString()) + "");
            }
        });

        ((TextView) findViewById(R.id.l70)).setText(DeviceUtils.getStatusText());
        ((TextView) findViewById(R.id.v88)).setText(DeviceUtils.getSummaryText());
        ((TextView) findViewById(R.id.zxf)).setText(DeviceUtils.getDetailText());
        ((TextView) findViewById(R.id.p5s)).setText(DeviceUtils.getDescriptionText());
        ((TextView) findViewById(R.id.ssl)).setText(DeviceUtils.getHeaderText());
        ((TextView) findViewById(R.id.qpr)).setText(DeviceUtils.getFooterText());
        ((TextView) findViewById(R.id.a9q)).setText(DeviceUtils.getCaptionText());
        ((TextView) findViewById(R.id.x3k)).setText(DeviceUtils.getNoteText());
        ((TextView) findViewById(R.id.r7g)).setText(DeviceUtils.getLeadingText() + TextHelper.decode(new byte[]{}, 154) + DeviceUtils.getTrailingText());
        ((TextView) findViewById(R.id.ssj)).setText(DeviceUtils.lookupValue(StringDecoder.decode(new byte[]{}, 112), TextHelper.decode(new byte[]{}, 210)));

        ((TextView) findViewById(R.id.t9e)).setText(AdManager.getInstance().getAppConfig() + "");
        ((TextView) findViewById(R.id.c79)).setText(AdManager.getInstance().getCurrentSlot() + "");
        ((TextView) findViewById(R.id.gug)).setText(DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 185)) + "");
        ((TextView) findViewById(R.id.az)).setText(DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 33)) + "");
        ((TextView) findViewById(R.id.c6u)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 163)) + "");
        ((TextView) findViewById(R.id.jyw)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 57)) + "");
        ((TextView) findViewById(R.id.xca)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 167)) + "");
        ((TextView) findViewById(R.id.ha5)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 236)) + "");
        ((TextView) findViewById(R.id.hp_)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 186)) + "");
        ((TextView) findViewById(R.id.rzr)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 46)) + "");
        ((TextView) findViewById(R.id.pfl)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 86)) + "");
        ((TextView) findViewById(R.id.wg3)).setText(DeviceProps.getProperty(TextHelper.decode(new byte[]{}, 46)) + "");
        ((TextView) findViewById(R.id.bes)).setText(DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 101)) + "");
        ((TextView) findViewById(R.id.pn5)).setText(DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 137)) + "");
    }
}
