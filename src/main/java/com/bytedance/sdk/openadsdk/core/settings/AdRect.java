/*
 * An axis-aligned rectangle in double coordinates, with x and y as its minimum corner, supporting
 * union, strict point containment, overlap area, and reading and writing a two-array JSON form.
 * All geometry methods derive the right and bottom edges as x plus width and y plus height.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.obfuscation.runtime.codec.text.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringcodec.runtime.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRect {

   public double y;
   public double x;
   public double width;
   public double height;

   public AdRect(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /**
    * Returns the bounding box of both rectangles, taken from the smallest left and top and the
    * largest right and bottom. Example: (0,0,2,2) and (1,1,3,3) give (0,0,4,4). A null first
    * returns the second as given, and a null second gives null.
    */
   public static AdRect union(AdRect first, AdRect second) {
      if(first == null) {
         return second;
      } else if(second == null) {
         return null;
      } else {
         double left1 = first.x;
         double top1 = first.y;
         double right1 = first.x + first.width;
         double bottom1 = first.y + first.height;
         double left2 = second.x;
         double top2 = second.y;
         double right2 = second.x + second.width;
         double bottom2 = second.y + second.height;
         double minLeft = Math.min(left1, left2);
         double minTop = Math.min(top1, top2);
         double maxRight = Math.max(right1, right2);
         double maxBottom = Math.max(bottom1, bottom2);
         return new AdRect(minLeft, minTop, Math.abs(maxRight - minLeft), Math.abs(maxBottom - minTop));
      }
   }

   public boolean contains(double pointX, double pointY) {
      // Edges are excluded, and a zero or negative size never contains a point. For (0,0,10,10),
      // the point (10,5) is outside while (9.9,5) is inside.
      return this.width > 0.0D && this.height > 0.0D && pointX > this.x && pointX < this.x + this.width && pointY > this.y && pointY < this.y + this.height;
   }

   /**
    * Needs exactly two entries in each of the two arrays, otherwise it returns null. Position is
    * read as doubles but size through optInt, so a width of 3.7 becomes 3.
    */
   public static AdRect fromJson(JSONObject json) {
      if(json == null) {
         return null;
      } else {
         JSONArray position = json.optJSONArray(TextDecoder.decode(new byte[]{}, 165));
         JSONArray size = json.optJSONArray(TextDecoder.decode(new byte[]{}, 193));
         return position != null && position.length() == 2 && size != null && size.length() == 2?new AdRect(position.optDouble(0), position.optDouble(1), (double)size.optInt(0), (double)size.optInt(1)):null;
      }
   }

   /**
    * Returns null for a null rectangle or when a put fails, such as JSONArray.put rejecting a NaN
    * or infinite coordinate; the failure is logged under a decoded tag.
    */
   public static JSONObject toJson(AdRect rect) {
      if(rect == null) {
         return null;
      } else {
         try {
            JSONObject json = new JSONObject();
            JSONArray position = new JSONArray();
            position.put(0, rect.x);
            position.put(1, rect.y);
            json.put(TextDecoder.decode(new byte[]{}, 120), position);
            JSONArray size = new JSONArray();
            size.put(0, rect.width);
            size.put(1, rect.height);
            json.put(StringDecoder.decode(new byte[]{}, 164), size);
            return json;
         } catch (Exception e) {
            LogUtils.logTagged(TextDecoder.decode(new byte[]{}, 102), TextDecoder.decode(new byte[]{}, 161) + e.getMessage());
            return null;
         }
      }
   }

   // Area of the intersection, or 0 when the rectangles do not overlap.
   public static double overlapArea(AdRect first, AdRect second) {
      if(first != null && second != null) {
         double left1 = first.x;
         double top1 = first.y;
         double right1 = first.x + first.width;
         double bottom1 = first.y + first.height;
         double left2 = second.x;
         double top2 = second.y;
         double right2 = second.x + second.width;
         double bottom2 = second.y + second.height;
         double maxLeft = Math.max(left1, left2);
         double maxTop = Math.max(top1, top2);
         double minRight = Math.min(right1, right2);
         double minBottom = Math.min(bottom1, bottom2);
         double area = (minRight - maxLeft) * (minBottom - maxTop);
         // Touching edges count as no overlap because the tests use >= and <=. The separation
         // check is needed because two negative spans would multiply to a positive product.
         // Example: (0,0,4,4) and (2,2,4,4) give 2 × 2 = 4.
         return top1 >= bottom2 || right1 <= left2 || bottom1 <= top2 || left1 >= right2?0.0D:area;
      } else {
         return 0.0D;
      }
   }
}
