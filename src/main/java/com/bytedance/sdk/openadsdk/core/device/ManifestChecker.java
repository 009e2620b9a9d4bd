/*
 * Runs a debug-only audit of the host app's manifest and reports findings to the log and to
 * SdkStats. checkManifest walks the app's content providers. A provider matched by class name has
 * its authority compared with one derived from the package name. A provider matched by a
 * package-derived authority has its exported and grantUriPermissions flags checked, and its
 * meta-data XML is parsed by parseXmlEntries into ManifestEntry items that are matched against the
 * fixed lists from requiredProviders and optionalProviders. It then checks requested permissions
 * against requiredPermissions, checks four runtime grants, and warns last about provider kinds
 * never seen.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.format.TextHelper;

import protect.strings.decode.internal.core.ByteStringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.shield.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker2;
import com.bytedance.sdk.openadsdk.tools.SdkStats;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no state, so checkManifest can run any number of
 * times and rebuilds every expected list on each call.
 */
public class ManifestChecker {

  /**
   * Returns a new list of four expected entries on every call; checkManifest removes matched
   * entries from it, so each check needs its own copy. Only name and key of these entries take
   * part in matching, through ManifestEntry.equals.
   */
  private static List<ManifestEntry> requiredProviders() {
    List<ManifestEntry> requireMetaList = new ArrayList();
    String firstName = ByteStringDecoder.decode(new byte[0], 41);
    String firstValue = ByteStringDecoder.decode(new byte[0], 32);
    String firstKey = ByteStringDecoder.decode(new byte[0], 44);
    requireMetaList.add(
            new ManifestEntry(
                    firstName,
                    firstValue,
                    firstKey));
    String secondName = ByteStringDecoder.decode(new byte[0], 187);
    String secondValue = ByteStringDecoder.decode(new byte[0], 149);
    String secondKey = ByteStringDecoder.decode(new byte[0], 130);
    requireMetaList.add(
            new ManifestEntry(
                    secondName,
                    secondValue,
                    secondKey));
    String thirdName = ByteStringDecoder.decode(new byte[0], 201);
    String thirdValue = StringDecoder.decode(new byte[0], 25);
    String thirdKey = StringDecoder.decode(new byte[0], 162);
    requireMetaList.add(
            new ManifestEntry(
                    thirdName,
                    thirdValue,
                    thirdKey));
    String fourthName = ByteStringDecoder.decode(new byte[0], 158);
    String fourthValue = ByteStringDecoder.decode(new byte[0], 83);
    String fourthKey = StringDecoder.decode(new byte[0], 36);
    requireMetaList.add(
            new ManifestEntry(
                    fourthName,
                    fourthValue,
                    fourthKey));
    return requireMetaList;
  }

  /**
   * Same pattern as requiredProviders with a single entry; a missing optional entry is warned
   * about separately but leads to the same mismatch stat as a missing required one.
   */
  private static List<ManifestEntry> optionalProviders() {
    List<ManifestEntry> optionalMetaList = new ArrayList();
    String optionalName = StringDecoder.decode(new byte[0], 143);
    String optionalValue = StringDecoder.decode(new byte[0], 130);
    String optionalKey = ByteStringDecoder.decode(new byte[0], 67);
    optionalMetaList.add(
            new ManifestEntry(
                    optionalName,
                    optionalValue,
                    optionalKey));
    return optionalMetaList;
  }

  /**
   * Returns a fresh list of eight permission names; checkManifest removes each name the app
   * requests, so whatever is left is what the manifest lacks.
   */
  private static List<String> requiredPermissions() {
    List<String> requiredPermissionList = new ArrayList();
    String firstPermission = ByteStringDecoder.decode(new byte[0], 206);
    requiredPermissionList.add(firstPermission);
    String secondPermission = ByteStringDecoder.decode(new byte[0], 27);
    requiredPermissionList.add(secondPermission);
    String thirdPermission = ByteStringDecoder.decode(new byte[0], 134);
    requiredPermissionList.add(thirdPermission);
    String fourthPermission = StringDecoder.decode(new byte[0], 220);
    requiredPermissionList.add(fourthPermission);
    String fifthPermission = ByteStringDecoder.decode(new byte[0], 221);
    requiredPermissionList.add(fifthPermission);
    String sixthPermission = StringDecoder.decode(new byte[0], 83);
    requiredPermissionList.add(sixthPermission);
    String seventhPermission = StringDecoder.decode(new byte[0], 53);
    requiredPermissionList.add(seventhPermission);
    String eighthPermission = ByteStringDecoder.decode(new byte[0], 40);
    requiredPermissionList.add(eighthPermission);
    return requiredPermissionList;
  }

  /**
   * Does nothing unless an application context exists and LogUtils reports debug mode, so none of
   * the PackageManager queries below run otherwise.
   */
  public static void checkManifest() {
    Context context = AppContextHolder.getContext();
    if (context == null) return;
    if (!LogUtils.isDebug()) return;
    getProcessName(context);
    String packageName = context.getPackageName();
    // This is the app's declared target, not the device level; it selects the provider branch
    // (below 24) and the runtime-permission branch (below 23).
    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
    PackageManager packageManager = context.getPackageManager();
    // foundNamedProvider is set by a class-name match and foundAuthorityProvider by an authority
    // match; both are read only at the end to warn about absent providers.
    boolean foundAuthorityProvider = false;
    boolean foundNamedProvider = false;
    // Providers are queried by the app's own process name and uid.
    List<ProviderInfo> providerInfoList = packageManager.queryContentProviders(
            context.getApplicationInfo().processName,
            context.getApplicationInfo().uid,
            131072);
    // Each provider is treated as a named provider or an authority provider, never both, because
    // the name branch ends with continue.
    for (ProviderInfo providerInfo : providerInfoList) {
      if (ByteStringDecoder.decode(new byte[0], 236).equals(providerInfo.name)) {
        StringBuilder expectedAuthorityBuilder = TextHelper.newBuilderFrom(packageName);
        String expectedAuthority = TextHelper.appendBytesToString(new byte[0], 187, expectedAuthorityBuilder);
        // An empty expected authority counts as a mismatch, so failing to build it produces the
        // warning and mismatch stat rather than the match stat.
        if (!TextUtils.isEmpty(expectedAuthority) && expectedAuthority.equals(providerInfo.authority)) {
          SdkStats.record(3, ByteStringDecoder.decode(new byte[0], 34));
        } else {
          String logTag = StringDecoder.decode(new byte[0], 167);
          String logMessage = ByteStringDecoder.decode(new byte[0], 75);
          LogUtils.warn(logTag, logMessage);
          SdkStats.record(3, StringDecoder.decode(new byte[0], 199));
        }
        // Set whether or not the authority matched, so the final warning fires only when no
        // provider has this class name at all.
        foundNamedProvider = true;
        continue;
      }
      // The expected authority is the package name with a fixed suffix appended, compared against
      // the provider's declared authority.
      if (providerInfo.authority.equals(TextHelper.newBuilderFrom(packageName).append(StringDecoder.decode(new byte[0], 110)).toString())) {
        // Device API level, used only inside the info message below.
        int targetSdkInt = Build.VERSION.SDK_INT;
        // Targets below 24 get only an info log and a stat; the exported, grant and meta-data
        // checks run only for targets of 24 or higher. For example, target 23 on a device at level
        // 30 logs a message built from 23 and 30.
        if (targetSdkVersion < 24) {
          String logTag = ByteStringDecoder.decode(new byte[0], 205);
          String messagePrefix = StringDecoder.decode(new byte[0], 211);
          StringBuilder providerStatsBuilder = new StringBuilder(messagePrefix);
          providerStatsBuilder.append(targetSdkVersion);
          TextHelper.appendBytesAndInt(new byte[0], 6, providerStatsBuilder, targetSdkInt);
          String providerStats = providerStatsBuilder.append(StringDecoder.decode(new byte[0], 55)).toString();
          LogUtils.info(logTag, providerStats);
          SdkStats.record(3, StringDecoder.decode(new byte[0], 132));
        } else {
          // The exported and grantUriPermissions checks are independent, so one provider can
          // produce both warnings and both stats.
          if (providerInfo.exported) {
            String exportedTag = ByteStringDecoder.decode(new byte[0], 214);
            String exportedMessage = StringDecoder.decode(new byte[0], 214);
            LogUtils.warn(exportedTag, exportedMessage);
            SdkStats.record(3, StringDecoder.decode(new byte[0], 121));
          }

          if (!providerInfo.grantUriPermissions) {
            String grantTag = StringDecoder.decode(new byte[0], 121);
            String grantMessage = StringDecoder.decode(new byte[0], 217);
            LogUtils.warn(grantTag, grantMessage);
            SdkStats.record(3, ByteStringDecoder.decode(new byte[0], 140));
          }
          // 根据manifest文件
          List<ManifestEntry> localProviders;
          try {
            String providerName = providerInfo.name;
            ComponentName componentName = new ComponentName(packageName, providerName);
            int flags = PackageManager.GET_META_DATA;
            // Re-fetched with GET_META_DATA so metaData is filled in; if the bundle is still null,
            // the get below throws into the catch.
            ProviderInfo providerInfo1 = packageManager.getProviderInfo(componentName, flags);
            Bundle metaDataBundle = providerInfo1.metaData;
            String metaDataKey = ByteStringDecoder.decode(new byte[0], 89);
            Object metaDataValue = metaDataBundle.get(metaDataKey);
            // String.valueOf turns a missing value into the text null, which Integer.valueOf
            // rejects with NumberFormatException, landing in the catch; a numeric value is taken
            // as the XML resource id to parse.
            String idStringValue = String.valueOf(metaDataValue);
            int idIntClassValue = Integer.valueOf(idStringValue);
            localProviders = parseXmlEntries(context, idIntClassValue);
            // parseXmlEntries returns null on any parse error and an empty list when no tag
            // carried all three parts; both cases go to the empty branch.
            if (localProviders != null && !localProviders.isEmpty()) {
              List<ManifestEntry> remoteRequiredProviders = requiredProviders();
              List<ManifestEntry> remoteOptionalProviders = optionalProviders();
              // Each parsed entry removes at most one equal entry from each expected list,
              // compared by name and key only. If the XML holds three of the four required entries
              // plus the optional one, one required entry remains and gets a warning.
              for (ManifestEntry localProvider : localProviders) {
                if (localProvider != null) {
                  remoteRequiredProviders.remove(localProvider);
                  remoteOptionalProviders.remove(localProvider);
                }
              }
              if (remoteRequiredProviders.isEmpty() && remoteOptionalProviders.isEmpty()) {
                String allPresentStat = StringDecoder.decode(new byte[0], 74);
                SdkStats.record(3, allPresentStat);
              } else {
                // Each leftover entry gets its own warning with ManifestEntry.toString as its
                // text; a single mismatch stat is recorded after both loops.
                for (ManifestEntry remoteRequiredProvider : remoteRequiredProviders) {
                  String requiredTag = StringDecoder.decode(new byte[0], 205);
                  String requiredPrefix = StringDecoder.decode(new byte[0], 11);
                  StringBuilder requiredMessageBuilder = new StringBuilder(requiredPrefix);
                  String requiredMessage = requiredMessageBuilder.append(remoteRequiredProvider.toString()).toString();
                  LogUtils.warn(requiredTag, requiredMessage);
                }
                for (ManifestEntry remoteOptionalProvider : remoteOptionalProviders) {
                  String optionalTag = ByteStringDecoder.decode(new byte[0], 74);
                  String optionalPrefix = ByteStringDecoder.decode(new byte[0], 4);
                  StringBuilder optionalMessageBuilder = new StringBuilder(optionalPrefix);
                  String optionalMessage = optionalMessageBuilder.append(remoteOptionalProvider.toString()).toString();
                  LogUtils.warn(optionalTag, optionalMessage);
                }
                SdkStats.record(3, ByteStringDecoder.decode(new byte[0], 1));
              }
            } else {
              String emptyTag = ByteStringDecoder.decode(new byte[0], 39);
              String emptyMessage = StringDecoder.decode(new byte[0], 218);
              LogUtils.warn(emptyTag, emptyMessage);
              SdkStats.record(3, StringDecoder.decode(new byte[0], 195));
            }
          } catch (Throwable e) {
            String errorTag = ByteStringDecoder.decode(new byte[0], 99);
            String errorMessage = StringDecoder.decode(new byte[0], 40);
            LogUtils.error(errorTag, errorMessage, e);
            SdkStats.record(3, StringDecoder.decode(new byte[0], 12));
          }
        }

        // Set for every authority match, including targets below 24 and providers whose meta-data
        // check failed.
        foundAuthorityProvider = true;
      }
    }
    // 根据manifest文件
    try {
      String packageNameByPermission = packageName;
      int flagByPermission = PackageManager.GET_PERMISSIONS;
      // GET_PERMISSIONS fills requestedPermissions with the uses-permission names declared in the
      // manifest.
      PackageInfo packageInfo = packageManager.getPackageInfo(packageNameByPermission, flagByPermission);
      String[] permissions = packageInfo.requestedPermissions;
      // A null or empty array means nothing was declared; that gets one warning instead of eight
      // missing-permission lines.
      if (permissions != null && permissions.length > 0) {
        List<String> remoteRequiredPermissions = requiredPermissions();
        // Requested names not in the required list are ignored; null entries are skipped.
        for (String permission : permissions) {
          if (permission != null) {
            remoteRequiredPermissions.remove(permission);
          }
        }
        if (!remoteRequiredPermissions.isEmpty()) {
          // One warning per missing permission, with its name between a fixed prefix and suffix.
          for (String remoteRequire : remoteRequiredPermissions) {
            String missingTag = StringDecoder.decode(new byte[]{-30, -74, -11, -100, -57, -99, -28, 98, 11, 9,
                    82, -65, -76, -106, -111, 101, -114, 115, -93}, 67);
            String missingPrefix = StringDecoder.decode(new byte[]{-94, -126, -96, -115, 96, -47, 108, 47, -116, 93,
                    -120, -83, 95, -16, 34, 36, 66, 71, 102, -22, -69, 61, 32, 95, -27}, 65);
            StringBuilder missingMessageBuilder = new StringBuilder(missingPrefix);
            missingMessageBuilder.append(remoteRequire);
            String missingSuffix = StringDecoder.decode(new byte[]{-59, 121, -9, 18, -75, 60, -53, -17, 77, -55,
                    123, 97, -49, 11, -52, -66, -69, -122, -62, 49, 126, -114, -35, -67}, 141);
            String missingMessage = missingMessageBuilder.append(missingSuffix).toString();
            LogUtils.warn(missingTag, missingMessage);
          }
        }
      } else {
        String noPermissionsTag = ByteStringDecoder.decode(new byte[]{120, 112, 76, 82, 117, 79, 79, 53, 119, 69,
                89, 118, 76, 88, 97, 98, 107, 76, 75, 49, 81, 97, 112, 88, 104, 119, 61, 61, 10}, 89);
        String noPermissionsMessage = ByteStringDecoder.decode(new byte[]{81, 83, 57, 74, 78, 108, 69, 71, 99, 74,
                98, 88, 49, 89, 53, 120, 88, 71, 86, 122,
                121, 106, 76, 72, 67, 89, 106, 52, 81, 56,
                82, 48, 77, 99, 97, 53, 117, 70, 87, 70,
                75, 109, 119, 102, 88, 72, 101, 108, 81, 48,
                81, 84, 82, 89, 75, 106, 102, 57, 75, 105,
                43, 106, 49, 101, 98, 48, 103, 87, 106, 121,
                57, 71, 81, 49, 88, 54, 10, 122, 76, 89,
                88, 110, 67, 103, 107, 51, 106, 118, 101, 43,
                88, 76, 115, 57, 89, 69, 114, 113, 65, 61,
                61, 10}, 32);
        LogUtils.warn(noPermissionsTag, noPermissionsMessage);
      }
    } catch (Throwable e) {
      String errorTag = StringDecoder.decode(new byte[0], 32);
      String errorMessage = StringDecoder.decode(new byte[0], 43);
      LogUtils.error(errorTag, errorMessage, e);
    }

    try {
      int buildVersion = Build.VERSION.SDK_INT;
      // Targets below 23 keep install-time permissions, so no runtime grant check is made; the
      // info message joins the target and device levels.
      if (targetSdkVersion < 23) {
        String oldTargetTag = StringDecoder.decode(new byte[0], 250);
        String oldTargetPrefix = ByteStringDecoder.decode(new byte[0], 47);
        StringBuilder oldTargetBuilder = new StringBuilder(oldTargetPrefix);
        String targetPart = oldTargetBuilder.append(targetSdkVersion).toString();
        String sdkLabel = StringDecoder.decode(new byte[0], 174);
        String sdkPart = targetPart + sdkLabel + buildVersion;
        String suffix = StringDecoder.decode(new byte[0], 54);
        String oldTargetMessage = sdkPart + suffix;
        LogUtils.info(oldTargetTag, oldTargetMessage);
      } else {
        // All four permissions are queried through PermissionChecker2 first, then each one not
        // granted gets its own warning.
        boolean firstPermissionGranted = PermissionChecker2.getInstance().hasPermission(context, ByteStringDecoder.decode(new byte[0], 132));
        boolean secondPermissionGranted = PermissionChecker2.getInstance().hasPermission(context, StringDecoder.decode(new byte[0], 179));
        boolean thirdPermissionGranted = PermissionChecker2.getInstance().hasPermission(context, ByteStringDecoder.decode(new byte[0], 144));
        boolean fourthPermissionGranted = PermissionChecker2.getInstance().hasPermission(context, StringDecoder.decode(new byte[0], 184));
        if (!firstPermissionGranted) {
          String firstDeniedTag = ByteStringDecoder.decode(new byte[0], 43);
          String firstDeniedMessage = StringDecoder.decode(new byte[0], 105);
          LogUtils.warn(firstDeniedTag, firstDeniedMessage);
        }
        if (!secondPermissionGranted) {
          String secondDeniedTag = StringDecoder.decode(new byte[0], 125);
          String secondDeniedMessage = ByteStringDecoder.decode(new byte[0], 38);
          LogUtils.warn(secondDeniedTag, secondDeniedMessage);
        }
        if (!thirdPermissionGranted) {
          String thirdDeniedTag = ByteStringDecoder.decode(new byte[0], 99);
          String thirdDeniedMessage = StringDecoder.decode(new byte[0], 57);
          LogUtils.warn(thirdDeniedTag, thirdDeniedMessage);
        }
        if (!fourthPermissionGranted) {
          String fourthDeniedTag = ByteStringDecoder.decode(new byte[0], 132);
          String fourthDeniedMessage = ByteStringDecoder.decode(new byte[0], 72);
          LogUtils.warn(fourthDeniedTag, fourthDeniedMessage);
        }
      }
    } catch (Throwable e) {
      String errorTag = ByteStringDecoder.decode(new byte[0], 122);
      String errorMessage = ByteStringDecoder.decode(new byte[0], 162);
      LogUtils.error(errorTag, errorMessage, e);
    }
    // Absent-provider warnings come after every other check and only log; no stat is recorded for
    // them.
    if (!foundNamedProvider) {
      String namedProviderTag = ByteStringDecoder.decode(new byte[0], 20);
      String namedProviderMessage = StringDecoder.decode(new byte[0], 242);
      LogUtils.warn(namedProviderTag, namedProviderMessage);
    }
    if (!foundAuthorityProvider) {
      String authorityProviderTag = ByteStringDecoder.decode(new byte[0], 151);
      String authorityProviderMessage = ByteStringDecoder.decode(new byte[0], 59);
      LogUtils.warn(authorityProviderTag, authorityProviderMessage);
    }
  }

  /**
   * Wraps NetworkUtils.getProcessName so any Throwable yields a fixed fallback string instead of
   * propagating.
   */
  private static String getProcessName(Context context) {
    try {
      return NetworkUtils.getProcessName(context);
    } catch (Throwable e) {
      return StringDecoder.decode(new byte[0], 132);
    }
  }

  /**
   * Walks the compiled XML resource event by event; every start tag whose two recognised
   * attributes are both non-empty becomes an entry named after the tag. On any error, including an
   * invalid resource id, the parser is closed and null is returned, so callers must treat null as
   * unparseable.
   */
  private static List<ManifestEntry> parseXmlEntries(Context ctx, int resId) {
    XmlResourceParser xmlParser = null;
    List<ManifestEntry> metaList;
    try {
      metaList = new ArrayList();
      xmlParser = ctx.getResources().getXml(resId);
      int eventType = xmlParser.getEventType();
      while (eventType != XmlResourceParser.END_DOCUMENT) {
        if (eventType == XmlResourceParser.START_TAG) {
          String name = xmlParser.getName();
          int attributeCount = xmlParser.getAttributeCount();
          String value = null;
          String key = null;
          // Other attributes are ignored; if a recognised attribute repeats within a tag, its last
          // occurrence wins.
          for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlParser.getAttributeName(i);
            if (attributeName.equals(ByteStringDecoder.decode(new byte[0], 245))) {
              value = xmlParser.getAttributeValue(i);
            } else if (attributeName.equals(ByteStringDecoder.decode(new byte[0], 208))) {
              key = xmlParser.getAttributeValue(i);
            }
          }
          // A tag missing either attribute is skipped, not reported, so an empty result can also
          // mean the tags lacked attributes.
          if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            metaList.add(new ManifestEntry(name, value, key));
          }
        }
        eventType = xmlParser.next();
      }
    } catch (Throwable e) {
      if (xmlParser != null) {
        xmlParser.close();
      }
      return null;
    }
    // The success path closes the parser here, as there is no finally block.
    xmlParser.close();
    return metaList;
  }

  /**
   * Holds one meta-data entry as three public, mutable strings; used both for parsed XML entries
   * and for the expected lists.
   */
  public static class ManifestEntry {
    public String name;
    public String value;
    public String key;

    public ManifestEntry(String name, String value, String key) {
      this.name = name;
      this.value = value;
      this.key = key;
    }

    /**
     * Equality uses name and key only, ignoring value, which lets List.remove in checkManifest
     * match an entry whose value differs. An entry with a null name or key equals nothing, and a
     * non-entry argument falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ManifestEntry) {
        ManifestEntry other = (ManifestEntry) obj;
        return this.name != null && this.name.equals(other.name) && this.key != null && this.key.equals(other.key);
      } else {
        return super.equals(obj);
      }
    }

    /**
     * Joins name, value and key between fixed separators for the warning text; on any error it
     * falls back to Object's default string.
     */
    @Override
    public String toString() {
      try {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], 10));
        String result = builder.append(this.name).toString();
        result += ByteStringDecoder.decode(new byte[0], 245);
        result += this.value;
        result += StringDecoder.decode(new byte[0], 239);
        result += this.key;
        result += ByteStringDecoder.decode(new byte[0], 73);
        return result;
      } catch (Throwable e) {
        return super.toString();
      }
    }
  }
}
