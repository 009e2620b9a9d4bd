/*
 * Turns a list of strings into one joined string. Duplicates are removed and the remaining entries
 * are put in sorted order. Entries matching the patterns are then dropped, and at most the first
 * 100 remaining entries are joined with a fixed separator.
 */
package com.bytedance.sdk.component.panglearmor.filesource;

import shield.strings.decoding.common.util.OpenOptions;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class StringSetJoiner {

      // Drops every entry that starts or ends with one of the patterns.
      private static List<String> removeMatching(List<String> strings) {
          // The list is filtered in place through its iterator and the same list object is
          // returned; a null or empty list comes back unchanged.
          if (strings != null && !strings.isEmpty()) {
             String[] patterns = {};
            int i = 0;
              Iterator<String> iterator = strings.iterator();

             while (iterator.hasNext()) {
                  String next = iterator.next();
                 i = 0;
                 while (true) {
                     if (i < 37) {
                         String pattern = patterns[i];
                          if (!TextUtils.isEmpty(pattern) && (next.startsWith(pattern) || next.endsWith(pattern))) {
                             iterator.remove();
                              break;
                         }
                         i++;
                     } else {
                        break;
                     }
                 }
             }
         }

         return strings;
     }

   public static String joinUnique(List<String> strings) {
         if (strings == null || strings.isEmpty()) {
             return "";
         }

        // The TreeSet removes duplicates and sorts by natural string order, so the output order
        // does not depend on the input order.
        Set<String> set = new TreeSet(strings);
         // Copying into an ArrayList gives removeMatching a list whose iterator supports remove.
         List<String> list = removeMatching(new ArrayList(set));
      // The cap is applied after filtering, so up to 100 entries remain once matches are removed.
      return String.join(OpenOptions.decode(new byte[]{}, 45), list.subList(0, Math.min(list.size(), 100)));
    }
}
