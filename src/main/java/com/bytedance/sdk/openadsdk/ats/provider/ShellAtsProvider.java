/*
 * Answers AtsProvider lookups by running a shell command made of a decoded prefix plus the key and
 * reading the first line of its output. execCommand owns the process and the reader and tries to
 * close both on each path. getString returns the line as it is, while getInt, getLong and
 * getBoolean parse it and fall back to 0 or false for empty or unparseable output. setValue does
 * nothing.
 */
package com.bytedance.sdk.openadsdk.ats.provider;

import guard.text.codec.core.impl.Decoder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.cipher.text.util.StringDecoder;
import com.bytedance.sdk.component.ats.AtsProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellAtsProvider implements AtsProvider {
    @SuppressLint({"[ByDesign12.1]UsingRuntimeExec"})
    private String execCommand(String str) {
        BufferedReader bufferedReader = null;

        Process process = null;
        try {
            // String.valueOf turns a null key into "null", and exec with a single string splits it
            // on whitespace into arguments.
            process = Runtime.getRuntime().exec(Decoder.decode(new byte[]{}, 226).concat(String.valueOf(str)));
            // Only standard output is read, through a 1024-char buffer and only up to the first
            // line; readLine gives null when the command prints nothing.
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String readLine = bufferedReader.readLine();
            // Reader and process are released before the successful return so no child process is
            // left behind.
            try {
                bufferedReader.close();
            } catch (IOException e) {
                LogUtils.logError(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 237), e);
            }
            try {
                process.destroy();
            } catch (Throwable ignored) {
            }
            return readLine;
        } catch (Throwable e1) {
            try {
                LogUtils.logError(Decoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 4).concat(String.valueOf(str)), e1);
            } catch (Throwable e2) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        LogUtils.logError(Decoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 197), e);
                    }
                }
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable ignored) {
                    }
                }
                throw e2;
            }
        }
        // Reached only after a logged failure, when the reader and process may still be open.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                LogUtils.logError(Decoder.decode(new byte[]{}, 72), Decoder.decode(new byte[]{}, 199), e);
            }
        }
        if (process != null) {
            try {
                process.destroy();
            } catch (Throwable ignored) {
            }
        }
        // Failure gives an empty string, while a command that prints nothing gives null from
        // readLine.
        return "";
    }

    @ATSMethod(1)
    @Override
    public String getString(String str) {
        return execCommand(str);
    }

    @ATSMethod(2)
    @Override
    public int getInt(String str) {
        String execCommand = execCommand(str);
        if (!TextUtils.isEmpty(execCommand)) {
            try {
                // The raw line is parsed without trimming, so "42" gives 42 while " 42" throws and
                // gives 0.
                return Integer.parseInt(execCommand);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    @ATSMethod(3)
    @Override
    public long getLong(String str) {
        String execCommand = execCommand(str);
        if (!TextUtils.isEmpty(execCommand)) {
            try {
                return Long.parseLong(execCommand);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    @ATSMethod(4)
    @Override
    public boolean getBoolean(String str) {
        String execCommand = execCommand(str);
        if (TextUtils.isEmpty(execCommand)) {
            return false;
        }
        try {
            // parseBoolean returns true only for "true" in any letter case; other text such as "1"
            // gives false.
            return Boolean.parseBoolean(execCommand);
        } catch (Exception unused) {
            return false;
        }
    }

    @ATSMethod(5)
    @Override
    public void setValue(String obj, String obj2) {

    }
}
