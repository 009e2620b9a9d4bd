/*
 * Builds a fingerprint from the CRCs of archive entries whose names start with one prefix, and
 * returns it only when entries with all three required name suffixes are present.
 * computeZipCrcInfo collects the CRCs, sorts them in descending order, concatenates their decimal
 * forms and hashes that string. The result is {hash, reason, exceptionMsg}, and the archive is
 * closed in finally.
 */
package com.bytedance.pangle.util.verify;

import textcodec.runtime.decode.impl.core.Decoder;

import android.text.TextUtils;

import com.textcodec.lite.util.StringDecoder;
import com.bytedance.pangle.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 计算 zip (apk,jar) crc 信息,注意输出顺序(crc_i 由大到小)
 *
 */
public class EntryCrcHasher {
    /**
     * On any exception, all three returned values are empty.
     */
    public static String[] computeZipCrcInfo(File apk) {
        String signature = "";
        String exceptionMsg ="";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apk);
            Enumeration enumeration = zipfile.entries();
            boolean matchedFirst = false;
            boolean matchedSecond = false;
            boolean matchedThird = false;
            List crcList = new ArrayList();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                // Every entry under the prefix adds its CRC, whether or not it matches a suffix;
                // the else-if chain sets at most one flag per entry.
                if (zipEntry.getName().startsWith(StringDecoder.decode(new byte[]{}, 188))) {
                    if (zipEntry.getName().endsWith(Decoder.decode(new byte[]{}, 195))) {
                        matchedFirst = true;
                    }
                    else if (zipEntry.getName().endsWith(StringDecoder.decode(new byte[]{}, 238))) {
                        matchedSecond = true;
                    }
                    else if (zipEntry.getName().endsWith(StringDecoder.decode(new byte[]{}, 135))) {
                        matchedThird = true;
                    }

                    crcList.add(zipEntry.getCrc());
                }
            }
            // Descending order makes the result independent of entry order. Example: CRCs 17, 305,
            // 9 become 305, 17, 9 and the string "305179".
            Collections.sort(crcList, Collections.reverseOrder());
            StringBuilder sum = new StringBuilder();
            Iterator<Long> it = crcList.iterator();
            while(it.hasNext()) {
                sum.append(it.next());
            }
            // If any of the three suffixes was not seen, no hash is produced and exceptionMsg is
            // set instead.
            if(matchedFirst && matchedSecond && matchedThird) {
                signature = FileUtils2.hash(sum.toString());
                exceptionMsg = "";
            } else {
                 exceptionMsg = StringDecoder.decode(new byte[]{}, 217);
                 signature = "";
            }
        } catch (Exception ex) {
            signature = "";
            exceptionMsg = "";
            String reason = "";
            if (!TextUtils.isEmpty(signature)) {
                reason = StringDecoder.decode(new byte[]{}, 215);
            }
            return new String[]{signature, reason, exceptionMsg};
        } finally {
            ZipUtils.closeQuietly(zipfile);
        }
        // reason is filled only when a hash was produced.
        String reason = "";
        if (!TextUtils.isEmpty(signature)) {
            reason = StringDecoder.decode(new byte[]{}, 215);
        }
        return new String[]{signature, reason, exceptionMsg};
    }
}
