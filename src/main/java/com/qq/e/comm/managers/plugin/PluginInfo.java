/*
 * Pairs a plugin file with its info file. verifyPlugin reads a version and a signature from the
 * info file, checks that signature against the plugin's digest, and stores both values only when
 * the check passes.
 */
package com.qq.e.comm.managers.plugin;

import textcodec.runtime.decode.core.stringdecoder.Decoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class PluginInfo {

	/** {@link PluginSignatureVerifier#verifyFile(String, File)} */
	public String signature;
	public int pluginVersion;

	public final File pluginFile;
	public final File infoFile;
	public String rawInfo;
	
	public PluginInfo(File pluginFile, File infoFile){
		this.pluginFile = pluginFile;
		this.infoFile = infoFile;
	}
	
	/**
	 * Returns false on a missing file, empty info, info not split into exactly two parts, a failed
	 * signature check, or any thrown error. An unparsable version leaves readVersion at 0 rather
	 * than failing.
	 */
	public boolean verifyPlugin(Context context, boolean refreshTime) {
		try {
			if (!infoFile.exists()) {
				return false;
			}

			if (!pluginFile.exists()) {
				return false;
			}

			rawInfo = PluginFileManager.readTextFile(infoFile);
			if (TextUtils.isEmpty(rawInfo)) {
				return false;
			}

			String[] split = rawInfo.split(Decoder.decode(new byte[]{}, 219));
			if (split.length != 2) {
				return false;
			}

			String readSignature = split[1];
			String versionStr = split[0];

			int readVersion = 0;
			try {
				readVersion = Integer.parseInt(versionStr);
			} catch (Throwable e) {
			}

			boolean isSignatureOK = PluginSignatureVerifier.getInstance()
					.verifyFile(readSignature, pluginFile);
			if (isSignatureOK) {
				signature = readSignature;
				pluginVersion = readVersion;

				// On API 34+ with the app targeting 34+ and refreshTime set, a writable or
				// executable plugin is made read-only and that call's result is returned;
				// otherwise readability decides.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null
						&& context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && refreshTime) {
					if (pluginFile.canWrite() || pluginFile.canExecute()) {
						return pluginFile.setReadOnly();
					} else {
						return pluginFile.canRead();
					}
				} else {
					return true;
				}
			}
		} catch (Throwable t) {
		}

		return false;
	}
	
	public String getRawInfo() {
		return rawInfo;
	}
}
