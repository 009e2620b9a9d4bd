/*
 * Resolves configuration text from one of three sources: an encrypted archive bundled in assets,
 * an asset directory renamed through TranslationStore, or the asset directory exactly as given.
 * computeFileSuffix derives the archive's asset name from the channel string. extractConfigFile
 * decrypts that asset, strips its padding and writes the result under the files directory, where
 * readConfigContent and scanZipEntries open it as a zip. loadConfigList and loadConfigsForKey each
 * detect the source only while the static loadMode is 0, so whichever runs first fixes the mode
 * for both. exportConfigToStorage packs in the opposite direction, and it sets the shared
 * fileWritten flag that readConfigContent checks.
 */
package ad.util.log;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import ad.common.codec.text.runtime.TextDecoder;
import ad.common.format.text.support.BuilderUtils;
import com.shared.text.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * All members are static, so every caller shares loadMode, fileWritten and longBuffer.
 */
public class AssetConfigLoader {

  private static final String defaultFileName = StringDecoder.decode(new byte[]{}, 181);

  private static final String assetDirName = TextDecoder.decode(new byte[]{}, 204);

  private static final String cacheDirName = StringDecoder.decode(new byte[]{}, 97);

  /**
   * Length in bytes of both the key and the IV built by toKeyBytes; a password is truncated or
   * padded to exactly this length.
   */
  private static final int keySize = 16;

  // 加载标识 0-未检查 1-使用映射目录 2-使用整合文件 3-使用原目录
  private static int loadMode = 0;

  // 是否已经加解密过文件
  private static boolean fileWritten = false;

  /**
   * Scratch buffer shared by bytesToLong and longToBytes; longToBytes hands out its backing array,
   * so a later call overwrites bytes already returned.
   */
  private static ByteBuffer longBuffer = ByteBuffer.allocate(8);


  /**
   * 将整合的配置文件解密成bytes 并返回bytes字节
   */
  public static byte[] extractConfigFile(Context context) {
    // The same derived name serves as the asset to open and as the suffix of the extracted copy's
    // path.
    String cFileName = AssetConfigLoader.computeFileSuffix(context);
    // An empty name is only logged; execution continues and am.open then fails into the catch
    // below.
    if (TextUtils.isEmpty(cFileName)) {
      AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 47),
          TextDecoder.decode(new byte[]{}, 9));
    }
    try {
      AssetManager am = context.getAssets();
      InputStream is = am.open(cFileName);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      // 解密
      String keyString = StringDecoder.decode(new byte[]{}, 151);
      // If decryption fails, buffer becomes null, the trailer read throws, and the catch returns
      // null.
      buffer = AssetConfigLoader.decryptBytes(buffer, keyString);
      // 将bytes的后四个bytes 变成int 得到num
      byte[] intByte = new byte[4];
      // The last 4 bytes hold the padding length in big-endian, the layout exportConfigToStorage
      // writes. For example, a 1000-byte archive plus 1500 padding bytes plus 4 trailer bytes
      // gives length 2504, and 2504 - 4 - 1500 keeps the first 1000 bytes.
      for (int i = 0; i < 4; i++) {
        intByte[i] = buffer[buffer.length - 4 + i];
      }
      int num = AssetConfigLoader.bytesToInt(intByte);
      byte[] cBuffer = new byte[buffer.length - 4 - num];
      for (int i = 0; i < cBuffer.length; i++) {
        cBuffer[i] = buffer[i];
      }
      // The name is appended to the directory path with no separator, and readConfigContent and
      // scanZipEntries build the path the same way, so the three must stay in step.
      String filePath = context.getFilesDir().getAbsolutePath() + cFileName;
      File mFile = new File(filePath);
      if (!mFile.exists()) {
        mFile.createNewFile();
      }
      // Append mode is false, so each extraction replaces the previous copy completely.
      FileOutputStream outputStream = new FileOutputStream(filePath, false);
      outputStream.write(cBuffer, 0, cBuffer.length);
      outputStream.flush();
      outputStream.close();
      // The returned array is the whole decrypted buffer, padding and trailer included; only the
      // file holds the trimmed archive.
      return buffer;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 将资产内的整合文件拼接随机数据后加密，并导出到外部存储中
   * @param context context
   * @return bytes 的 bytes加密结果
   */
  public static byte[] exportConfigToStorage(Context context) {
    String cFileName = AssetConfigLoader.computeFileSuffix(context);
    if (TextUtils.isEmpty(cFileName)) {
      AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 133));
    }
    try {
      AssetManager am = context.getAssets();
      InputStream is = am.open(cFileName);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      // 生成随机字段并拼接
      int rNum = new Random().nextInt(1024) + 1024;
      // Each character is drawn from the decoded alphabet passed as baseString.
      String randomStr = AssetConfigLoader.randomString(StringDecoder.decode(new byte[]{}, 48), rNum);
      byte[] rBuffer = randomStr.getBytes();
      buffer = AssetConfigLoader.concatBytes(buffer, rBuffer);
      // The 4-byte trailer records rBuffer.length, the byte count after encoding rather than rNum,
      // so extractConfigFile can cut exactly that many bytes.
      buffer = AssetConfigLoader.concatBytes(buffer, AssetConfigLoader.emptyBytes(rBuffer.length));
      String keyString = StringDecoder.decode(new byte[]{}, 122);
      buffer = AssetConfigLoader.encryptBytes(buffer, keyString);
      // Output goes to a fixed name at the root of external storage and is overwritten on each
      // export.
      String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TextDecoder.decode(new byte[]{}, 228);
      File mFile = new File(filePath);
      if (!mFile.exists()) {
        mFile.createNewFile();
      }
      FileOutputStream outputStream = new FileOutputStream(filePath, false);
      outputStream.write(buffer, 0, buffer.length);
      outputStream.flush();
      outputStream.close();
      // The flag is set only after a successful write; from then on readConfigContent stops
      // re-extracting on every call.
      fileWritten = true;
      return buffer;
    } catch (Exception e) {
      // On any failure the method returns null and fileWritten keeps its previous value.
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 从解密后的整合文件中读取指定条目的内容，读取不到时回退到assets中的同名文件
   * @param context context
   */
  public static synchronized String readConfigContent(Context context, String fileName) {
    //  解析文件名获取 文件内容 优先级级别： 整合文件 > 指定assets文件
    String  cFileName = AssetConfigLoader.computeFileSuffix(context);
    // As in extractConfigFile, an empty name is only logged; the zip open below then fails and the
    // asset fallback is used.
    if (TextUtils.isEmpty(cFileName)) {
      AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 174),
          TextDecoder.decode(new byte[]{}, 149));
    }
    // replaceAll treats its first argument as a regular expression, so the alternate entry name
    // depends on that pattern.
    String cFileNameZh = fileName.replaceAll(TextDecoder.decode(new byte[]{}, 62), TextDecoder.decode(new byte[]{}, 65));
    String tip = TextDecoder.decode(new byte[]{}, 139) + fileName
        + TextDecoder.decode(new byte[]{}, 13) + cFileNameZh;
    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 123), tip);
    // 加解密文件
    if (!fileWritten) {
      // 解密并导出文件
      extractConfigFile(context);
    }
    // Until exportConfigToStorage has succeeded, the archive is decrypted and rewritten on every
    // call, before this read.
    StringBuilder sb = new StringBuilder();
    try {
      // 读取整合文件
      String configFile = context.getFilesDir().getAbsolutePath() + cFileName;
      // Opens the extracted copy written by extractConfigFile; if it is missing, the exception
      // falls through to the assets fallback.
      ZipFile zipFile = new ZipFile(configFile);
      Enumeration e = zipFile.entries();
      while (e.hasMoreElements()) {
        ZipEntry zipEntry = (ZipEntry) e.nextElement();
        // Either the requested name or the alternate name matches; if both entries exist, their
        // contents are appended together.
        if (zipEntry.getName().equals(fileName) || zipEntry.getName().equals(cFileNameZh)) {
          // Reassigning fileName makes the assets fallback below use the matched entry's name.
          fileName = zipEntry.getName();
          Scanner scanner = new Scanner(zipFile.getInputStream(zipEntry));
          while (scanner.hasNextLine()) {
            // Lines are joined with no separator, so line breaks in the entry are lost.
            sb.append(scanner.nextLine());
          }
          scanner.close();
        }
      }
      zipFile.close();
      // Empty content counts as not found, so an empty zip entry also falls through to assets.
      if (!TextUtils.isEmpty(sb.toString())) {
        return sb.toString();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 读取assets中的同名文件
    final AssetManager assetManager = context.getAssets();
    final StringBuilder sBuilder = new StringBuilder();
    String obj = "";
    try {
      // Assets are the lower-priority source, read only when the archive yields nothing.
      final BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName))) ;
      while (reader.ready()) {
        // Lines are again concatenated without line breaks.
        sBuilder.append(reader.readLine());
      }
      obj = sBuilder.toString();
      reader.close();
    } catch (IOException e) {
      // ignored this, it's default value
    }
    // Returns an empty string when the asset is missing or cannot be read.
    return obj;
  }

  /**
   * 读取并依次加载所有assets目录下的所有文件、如果是沙盒对应目录
   *
   * @param context  once context
   * @param dataPath assets中的存储目录
   * @param fileName 需要加载的文件名
   * @return 指定文件夹中的内容
   */
  public static List<String> loadConfigList(Context context, String dataPath, String fileName) {
    String tip;
    String cFileName = AssetConfigLoader.computeFileSuffix(context);
    StringBuilder dTipBuilder = new StringBuilder();
    dTipBuilder.append(TextDecoder.decode(new byte[]{}, 137));
    dTipBuilder.append(loadMode);
    BuilderUtils.appendLabeled(new byte[]{}, 190, dTipBuilder, cFileName);
    String dTip = BuilderUtils.appendLabeledToString(new byte[]{}, 153, dTipBuilder, dataPath);
    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 163), dTip);
    // Detection runs only while loadMode is 0; once set, the mode is never reset for the life of
    // the process.
    if (loadMode == 0) {
      // 先自检assets中是否有整合文件
      try {
        // Opening the asset serves only as an existence probe; success means the bundled archive
        // exists, which is mode 2.
        context.getAssets().open(cFileName);
        loadMode = 2;
      } catch (Exception e) {
        tip = TextDecoder.decode(new byte[]{}, 15) + TranslationStore.getInstance(context).getTranslation(dataPath);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 3), tip);
        // A translated directory different from dataPath selects mode 1, the mapped directory; an
        // identical one selects mode 3, the directory as given.
        if (!TextUtils.equals(dataPath, TranslationStore.getInstance(context).getTranslation(dataPath))) {
          loadMode = 1;
        } else {
          loadMode = 3;
        }

      }
    }
    if (loadMode == 2) {
      List<String> items = new ArrayList<>();
      // The entry path joins dataPath, the separator and fileName; when dataPath is empty,
      // fileName alone is used.
      String loadDir = BuilderUtils.appendAllToString(BuilderUtils.toBuilder(dataPath), File.separator, fileName);
      loadDir = TextUtils.isEmpty(dataPath) ? fileName : loadDir;
      // readConfigContent returns one string, so the list holds at most one element and is empty
      // when nothing is found.
      String configs = AssetConfigLoader.readConfigContent(context, loadDir);
      if (!TextUtils.isEmpty(configs)) {
        items.add(configs);
      }
      StringBuilder tipBuilder = new StringBuilder();
      BuilderUtils.appendTagged(new byte[]{}, 202, tipBuilder, loadDir);
      tip = tipBuilder.append(TextDecoder.decode(new byte[]{}, 129)).append(items.size()).toString();
      AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 27), tip);
      return items;
    } else if (loadMode == 1) {
      // Mode 1 reads the same file name from the translated asset directory.
      return AssetConfigLoader.listAssetConfigs(context,  TranslationStore.getInstance(context).getTranslation(dataPath), fileName);
    } else if (loadMode == 3) {
      return AssetConfigLoader.listAssetConfigs(context, dataPath, fileName);
    }
    // Reached only if loadMode holds a value other than 1 to 3, and none of the shown assignments
    // sets such a value.
    return null;
  }

  /**
   * 加载指定目录下的所有配置为内容
   *
   * @param context  context
   * @param dataPath 所加载的指定目录
   * @return- List<String> configs
   */
  public static List<String> loadConfigsForKey(Context context, String dataPath) {
    // 先自检一遍是否有整合文件
    String cFileName = AssetConfigLoader.computeFileSuffix(context);
    StringBuilder dTipBuilder = new StringBuilder();
    dTipBuilder.append(TextDecoder.decode(new byte[]{}, 132));
    dTipBuilder.append(loadMode);
    BuilderUtils.appendTagged(new byte[]{}, 169, dTipBuilder, cFileName);
    String dTip = BuilderUtils.appendTaggedToString(new byte[]{}, 9, dTipBuilder, dataPath);
    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 46), dTip);
    // Detection here differs from loadConfigList: without the archive, the mode depends on whether
    // TranslationStore reports itself loaded, not on comparing names.
    if (loadMode == 0) {
      try {
        context.getAssets().open(cFileName);
        loadMode = 2;
      } catch (Exception e) {
        // 异常只标识开关状态
          String tip = StringDecoder.decode(new byte[]{}, 8) + TranslationStore.getInstance(context).getTranslation(dataPath);
          AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 8), tip);
          if (!TranslationStore.getInstance(context).isLoaded()) {
            loadMode = 3;
          } else {
            loadMode = 1;
          }

      }
    }
    if (loadMode == 2) {
      // The scan uses the copy in the files directory and does not extract it, so it relies on an
      // earlier extraction, which readConfigContent or extractConfigFile performs.
      return AssetConfigLoader.scanZipEntries(context, BuilderUtils.toBuilder(dataPath).append(File.separator).toString(), "");
    } else if (loadMode == 1) {
      // An empty fileName makes listAssetConfigs collect every file in the directory.
      return AssetConfigLoader.listAssetConfigs(context, TranslationStore.getInstance(context).getTranslation(dataPath), "");
    } else if (loadMode == 3) {
      return AssetConfigLoader.listAssetConfigs(context, dataPath, "");
    }
    return null;
  }

  /**
   * 获取资产目录或缓存目录中的配置信息
   *
   * @param context  context
   * @param dataPath 数据目录 必传
   * @param fileName 文件名 可为空
   * @return configInfo
   */
  private static List<String> listAssetConfigs(Context context, String dataPath, String fileName) {
    List<String> configs = new ArrayList<>();
    try {
      // With a directory, its listed files are read; without one, fileName is read as an asset
      // path on its own.
      if (!TextUtils.isEmpty(dataPath)) // 传入指定目录
      {
        String[] files = context.getAssets().list(dataPath);
        if (files != null && files.length > 0) {
          for (String item : files) {
            // An empty fileName accepts every listed item; otherwise only the exact name matches.
            if (TextUtils.isEmpty(fileName) || item.equals(fileName)) {
              String itemPath = dataPath + File.separator + item;
              // 读取文件中的内容
              String cInfo = FileUtils.readAssetText(itemPath, context);
              // Empty or missing contents are skipped rather than added as blanks.
              if (!TextUtils.isEmpty(cInfo)) {
                configs.add(cInfo);
              }
            }
          }
        }
      } else // 传入指定文件
      {
        String cInfo = FileUtils.readAssetText(fileName, context);
        if (!TextUtils.isEmpty(cInfo)) {
          configs.add(cInfo);
        }
      }
    } catch (Exception e) {
      // A failure partway through keeps the items already collected, which are still returned.
      e.printStackTrace();
    }
    StringBuilder tipBuilder = new StringBuilder();
    BuilderUtils.appendLabeled(new byte[]{}, 32, tipBuilder, dataPath);
    String tip = tipBuilder.append(TextDecoder.decode(new byte[]{}, 98)).append(configs).toString();
    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 204), tip);
    return configs;
  }

  /**
   * 获取整合文件中某个目录下的所有文件内容
   *
   * @param context  ctx
   * @param scanDir  需要扫描目录
   * @param fileName 文件名称
   * @return 所有资源文件
   */
  private static List<String> scanZipEntries(Context context, String scanDir, String fileName) {
    String cFileName = AssetConfigLoader.computeFileSuffix(context);
    // Rebuilds the extracted path with the same separator-free concatenation that
    // extractConfigFile uses.
    String cTarget = context.getFilesDir().getAbsolutePath() + cFileName;
    StringBuilder tipBuilder = new StringBuilder();
    BuilderUtils.appendLabeled(new byte[]{}, 179, tipBuilder, cFileName);
    String tip = BuilderUtils.appendLabeledToString(new byte[]{}, 208, tipBuilder, cTarget);
    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 203), tip);
    List<String> zipConfigs = new ArrayList<>();
    try {
      ZipFile zipFile = new ZipFile(cTarget);
      Enumeration e = zipFile.entries();
      while (e.hasMoreElements()) {
        ZipEntry zipEntry = (ZipEntry) e.nextElement();
        // Directory entries have no content and are skipped.
        if (zipEntry.isDirectory()) {
          continue;
        }
        String zipInfo = zipEntry.getName();
        // A non-empty fileName restricts the scan to the entry with exactly that full name.
        if (!TextUtils.isEmpty(fileName) && !zipInfo.equals(fileName)) // 指定某个文件
        {
          continue;
        }
        // This is a substring test, not a prefix test: a scanDir of "ads/" matches both
        // "ads/x.json" and "new_ads/x.json".
        if (zipInfo.contains(scanDir)) {
          Scanner scanner = new Scanner(zipFile.getInputStream(zipEntry));
          StringBuilder sb = new StringBuilder();
          while (scanner.hasNextLine()) {
            sb.append(scanner.nextLine());
          }
          scanner.close();
          if (!TextUtils.isEmpty(sb.toString())) {
            zipConfigs.add(sb.toString());
          }

        }
      }
      zipFile.close();
    } catch (Exception e) {
      e.printStackTrace();
      // A zip failure returns null, unlike an empty directory, which returns an empty list;
      // callers must handle both.
      return null;
    }
    String logTag = StringDecoder.decode(new byte[]{}, 76);
    try {
      AppLog.debugTraced(logTag,
          TextDecoder.decode(new byte[]{}, 152) + zipConfigs);
      return zipConfigs;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * The body is empty, so calling it has no effect.
   */
  public static void ignore(String scanDir, String fileName) {
  }

  public static byte[] encryptBytes(byte[] dataBytes, String keyString) {
    byte[] result = AssetConfigLoader.encryptAes(dataBytes, keyString);
    return result;
  }


  /**
   * A null input, or a failure inside decryptAes, yields null.
   */
  public static byte[] decryptBytes(byte[] dataBytes, String keyString) {
    if (dataBytes != null) {
      dataBytes = AssetConfigLoader.decryptAes(dataBytes, keyString);
      if (dataBytes != null) {
        String result = new String(dataBytes);
      }
    }
    return dataBytes;
  }


  /**
   * The same 16 bytes from toKeyBytes serve as both the key and the IV. The algorithm and
   * transformation names come from decoded strings, and any Throwable yields null.
   */
  private static byte[] decryptAes(byte[] cipherText, String password) {
    try {
      byte[] result = null;
      byte[] iv = AssetConfigLoader.toKeyBytes(password);
      SecretKeySpec skeySpec = new SecretKeySpec(iv, StringDecoder.decode(new byte[]{}, 218));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 206));
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
      result = cipher.doFinal(cipherText);
      return result;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * This mirrors decryptAes; data round-trips only when both sides resolve to the same
   * transformation and receive the same password.
   */
  private static byte[] encryptAes(byte[] clearText, String keyString) {
    try {
      byte[] result = null;
      byte[] iv = AssetConfigLoader.toKeyBytes(keyString);
      SecretKeySpec skeySpec = new SecretKeySpec(iv, StringDecoder.decode(new byte[]{}, 70));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 131));
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
      result = cipher.doFinal(clearText);
      return result;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Bytes come from the platform default charset. For example, "abc" becomes a, b, c followed by
   * thirteen '0' characters, and a password of 20 bytes keeps only its first 16.
   */
  private static byte[] toKeyBytes(String password) {
    try {
      byte[] bytes = password.getBytes();
      byte[] buffer = new byte[AssetConfigLoader.keySize];
      for (int i = 0; i < AssetConfigLoader.keySize; i++) {
        if (bytes.length > i) {
          buffer[i] = bytes[i];
        } else {
          buffer[i] = '0';
        }
      }
      return buffer;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * For example, inputs of lengths 3 and 2 produce 5 bytes, with the original first; a null
   * argument throws.
   */
  public static byte[] concatBytes(byte[] originalBytes, byte[] appendBytes) {
    byte[] result = new byte[originalBytes.length + appendBytes.length];
    System.arraycopy(originalBytes, 0, result, 0, originalBytes.length);
    System.arraycopy(appendBytes, 0, result, originalBytes.length, appendBytes.length);
    return result;
  }

  /**
   * Each character is picked uniformly from baseString; an empty baseString makes nextInt(0) throw
   * IllegalArgumentException.
   */
  public static String randomString(String baseString, int length) {
    StringBuffer sb = new StringBuffer();
    Random r = new Random();
    int range = baseString.length();
    for (int i = 0; i < length; i++) {
      sb.append(baseString.charAt(r.nextInt(range)));
    }
    return sb.toString();
  }

  /**
   * Despite the name, this returns the 4-byte big-endian encoding of size; for example, 1500 gives
   * 00 00 05 DC, which bytesToInt turns back into 1500.
   */
  public static byte[] emptyBytes(int size) {
    byte[] result = ByteBuffer.allocate(4).putInt(size).array();
    return result;
  }

  /**
   * Fewer than 8 input bytes make getLong underflow, and more than 8 overflow the put.
   */
  public static long bytesToLong(byte[] bytes) {
    ((Buffer) longBuffer).clear();
    longBuffer.put(bytes, 0, bytes.length);
    ((Buffer) longBuffer).flip();//need flip
    return longBuffer.getLong();
  }

  public static byte[] longToBytes(long number) {
    // The absolute putLong leaves the position unchanged and writes all 8 bytes in big-endian
    // order.
    longBuffer.putLong(0, number);
    return longBuffer.array();
  }


  // 大端序：第一个字节为最高位
  public static int bytesToInt(byte[] bytes) {
    // Masking with 0xFF stops negative bytes from sign-extending; for example, {0, 0, 5, 0xDC}
    // gives 1500.
    int addr = (bytes[0] & 0xFF) << 24;
    addr |= (bytes[1] & 0xFF) << 16;
    addr |= (bytes[2] & 0xFF) << 8;
    addr |= bytes[3] & 0xFF;
    return addr;
  }

  /**
   * 计算配置文件的后缀
   */
  public static String computeFileSuffix(Context context) {
    // The channel's first character and last three characters must be digits, or valueOf throws
    // NumberFormatException; a channel shorter than 3 characters makes substring throw.
    String channel = ChannelReader.readChannel(context);
    String firstStr = channel.substring(0, 1);
    String lastStr = channel.substring(channel.length() - 3, channel.length());
    int firstNum = Integer.valueOf(firstStr);
    int lastNum = Integer.valueOf(lastStr);
    // The length is the first digit plus the last three digits; for example, a first digit of 3
    // and an ending of 128 give 3 + 1 + 2 + 8 = 14.
    for (int i = 0; i < lastStr.length(); i++) {
      String s = lastStr.substring(i, i + 1);
      firstNum = firstNum + Integer.valueOf(s);
    }
    // Clamping keeps the length in 5..32, so a sum of 0 becomes 5 and the maximum of 36 becomes
    // 32.
    if (firstNum < 5) {
      firstNum = 5;
    } else if (firstNum > 32) {
      firstNum = 32;
    }
    String md5 = HashUtils.digestHex(channel);
    // The name is a prefix of the channel's digest string, so that string must be at least
    // firstNum characters long.
    return md5.substring(0, firstNum);
  }

  /**
   * Returns 0 until loadConfigList or loadConfigsForKey has run its detection.
   */
  public static int getLoadMode() {
    return loadMode;
  }
}
