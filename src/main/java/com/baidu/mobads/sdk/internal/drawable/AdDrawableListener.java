/*
 * Answers resource lookups carried by an ad event. run reads the event's type and a lookup key
 * from the event's data map. It sends the key to the resolver that matches the type, then writes
 * the resulting Android resource id, or null, back into that same map. The map is both input and
 * output, so the caller sees the answer only by reading its own map after run returns, and that
 * map must accept put. Only the drawable resolver maps keys to ids; the other three return null
 * for every key. Type names, map keys and lookup keys all come from decode calls, and the nested
 * ParamKeys class holds a further set of decoded strings.
 */
package com.baidu.mobads.sdk.internal.drawable;

import obfuscated.strings.runtime.decode.core.OpenOptions;

import com.strings.codec.decode.StringDecoder;
import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.Map;

/**
 * Implements the SDK listener callback. The class has no fields, so calls to run share no state
 * beyond the map each event brings, and one instance can serve any number of events.
 */
public class AdDrawableListener implements IOAdEventListener {
    @Override
    public void run(IOAdEvent event) {
        // A null event is ignored and no map is touched. The data map itself is not checked, so an
        // event whose getData returns null fails with a NullPointerException at the first get.
        if (event != null) {
            String type = event.getType();
            Map<String, Object> data = event.getData();
            // The entry is cast to String, so a value of another type throws ClassCastException. A
            // missing entry gives a null key, which fails every resolver test because each test
            // calls equals on the decoded constant with the key as its argument; the resolver then
            // returns null.
            String key = (String) data.get(OpenOptions.decode(new byte[] {}, 1));
            // Starts as null so an unrecognised type still leaves a value to store: the put below
            // always runs for a non-null event instead of being skipped.
            Integer resId = null;
            // Types are tested in order and only the first match runs. The decoded constant is the
            // receiver of equals, so a null type matches nothing and falls through to storing
            // null. Every test calls decode again on each event, since no constant is cached here.
            if (StringDecoder.decode(new byte[] {}, 89).equals(type)) {
                resId = resolveDrawable(key);
            } else if (StringDecoder.decode(new byte[] {}, 251).equals(type)) {
                resId = resolveBitmap(key);
            } else if (StringDecoder.decode(new byte[] {}, 210).equals(type)) {
                resId = resolveColor(key);
            } else if (OpenOptions.decode(new byte[] {}, 5).equals(type)) {
                resId = resolveLayout(key);
            }
            // The result is written into the event's own data under a separate decoded key,
            // replacing any earlier value there. Whether a null resId is accepted depends on the
            // Map implementation the event supplies, since the Map contract lets implementations
            // reject null values.
            data.put(OpenOptions.decode(new byte[] {}, 211), resId);
        }
    }

    /**
     * Maps a lookup key to an R.drawable id through a chain of equals tests, each pairing one
     * decoder and number with one drawable. The first matching test returns, so the order of
     * branches decides the result whenever two tests produce the same string. For example, a key
     * equal to the value of StringDecoder.decode(new byte[] {}, 40) fails the first two tests and
     * returns R.drawable.bd_bg_hot_recommendation on the third. The int resource field is
     * autoboxed to Integer on return.
     */
    private Integer resolveDrawable(String key) {
        // A key equal to this decoded constant returns bd_bg_blur_white at once, before any later
        // test is evaluated or any further decode call is made.
        if (OpenOptions.decode(new byte[] {}, 146).equals(key)) {
            return R.drawable.bd_bg_blur_white;
        } else if (OpenOptions.decode(new byte[] {}, 197).equals(key)) {
            return R.drawable.bd_bg_app_icon;
        } else if (StringDecoder.decode(new byte[] {}, 40).equals(key)) {
            return R.drawable.bd_bg_hot_recommendation;
        } else if (OpenOptions.decode(new byte[] {}, 166).equals(key)) {
            return R.drawable.bd_bg_black_round_rectangle;
        } else if (StringDecoder.decode(new byte[] {}, 58).equals(key)) {
            return R.drawable.bd_bg_red_rect;
        } else if (OpenOptions.decode(new byte[] {}, 209).equals(key)) {
            return R.drawable.bd_bg_red_circle;
        } else if (StringDecoder.decode(new byte[] {}, 120).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        } else if (StringDecoder.decode(new byte[] {}, 104).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        } else if (OpenOptions.decode(new byte[] {}, 231).equals(key)) {
            return R.drawable.bd_ic_video_play;
        } else if (StringDecoder.decode(new byte[] {}, 147).equals(key)) {
            return R.drawable.bd_ic_stars;
        } else if (OpenOptions.decode(new byte[] {}, 46).equals(key)) {
            // This test and the next both pass 46, but to different decoder classes. The decoder
            // class is part of what selects each constant, so equal numbers alone do not mean
            // equal keys.
            return R.drawable.bd_ic_fallback;
        } else if (StringDecoder.decode(new byte[] {}, 46).equals(key)) {
            return R.drawable.bd_ic_guide_circle;
        } else if (OpenOptions.decode(new byte[] {}, 201).equals(key)) {
            return R.drawable.bd_ic_guide_finger;
        } else if (OpenOptions.decode(new byte[] {}, 245).equals(key)) {
            return R.drawable.bd_ic_white_play;
        } else if (StringDecoder.decode(new byte[] {}, 232).equals(key)) {
            return R.drawable.bd_ic_white_pause;
        } else if (OpenOptions.decode(new byte[] {}, 151).equals(key)) {
            return R.drawable.bd_ic_white_apo;
        } else if (StringDecoder.decode(new byte[] {}, 120).equals(key)) {
            return R.drawable.bd_ic_white_dl;
        } else if (OpenOptions.decode(new byte[] {}, 193).equals(key)) {
            return R.drawable.bd_ic_white_link;
        } else if (StringDecoder.decode(new byte[] {}, 205).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (StringDecoder.decode(new byte[] {}, 89).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (StringDecoder.decode(new byte[] {}, 37).equals(key)) {
            return R.drawable.bd_ic_black_cross;
        } else if (StringDecoder.decode(new byte[] {}, 78).equals(key)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        } else if (StringDecoder.decode(new byte[] {}, 73).equals(key)) {
            return R.drawable.bd_rsp_big_red_heart;
        } else if (OpenOptions.decode(new byte[] {}, 121).equals(key)) {
            return R.drawable.bd_rsp_small_red_heart;
        } else if (StringDecoder.decode(new byte[] {}, 149).equals(key)) {
            return R.drawable.bd_ic_gray_cross;
        } else if (StringDecoder.decode(new byte[] {}, 98).equals(key)) {
            return R.drawable.bd_ic_light_gray_cross;
        } else if (OpenOptions.decode(new byte[] {}, 84).equals(key)) {
            return R.drawable.bd_ic_white_cross;
        } else if (StringDecoder.decode(new byte[] {}, 122).equals(key)) {
            return R.drawable.bd_ic_gray_complaints;
        } else if (StringDecoder.decode(new byte[] {}, 38).equals(key)) {
            return R.drawable.bd_ic_gray_low_quality;
        } else if (StringDecoder.decode(new byte[] {}, 9).equals(key)) {
            return R.drawable.bd_ic_gray_repeat;
        } else if (StringDecoder.decode(new byte[] {}, 253).equals(key)) {
            return R.drawable.bd_ic_gray_unlike;
        } else if (StringDecoder.decode(new byte[] {}, 238).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[] {}, 132).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[] {}, 132).equals(key)) {
            return R.drawable.bd_ic_white_shake_gesture;
        } else if (StringDecoder.decode(new byte[] {}, 124).equals(key)) {
            return R.drawable.bd_ic_arrow_up;
        } else if (OpenOptions.decode(new byte[] {}, 16).equals(key)) {
            return R.drawable.bd_ic_blue_no_ad;
        } else if (OpenOptions.decode(new byte[] {}, 204).equals(key)) {
            return R.drawable.bd_ic_fallback_gray;
        } else if (StringDecoder.decode(new byte[] {}, 28).equals(key)) {
            return R.drawable.bd_ic_gift_box;
        } else if (StringDecoder.decode(new byte[] {}, 71).equals(key)) {
            return R.drawable.bd_ic_gift_ribbon;
        } else if (StringDecoder.decode(new byte[] {}, 167).equals(key)) {
            return R.drawable.bd_ic_gold_star;
        } else if (StringDecoder.decode(new byte[] {}, 59).equals(key)) {
            return R.drawable.bd_ic_gray_left_quot;
        } else if (StringDecoder.decode(new byte[] {}, 61).equals(key)) {
            return R.drawable.bd_ic_gray_right_quot;
        } else if (OpenOptions.decode(new byte[] {}, 66).equals(key)) {
            return R.drawable.bd_ic_gray_star;
        } else if (StringDecoder.decode(new byte[] {}, 213).equals(key)) {
            return R.drawable.bd_ic_half_gold_star;
        } else if (StringDecoder.decode(new byte[] {}, 113).equals(key)) {
            return R.drawable.bd_ic_orange_cross;
        } else if (OpenOptions.decode(new byte[] {}, 55).equals(key)) {
            return R.drawable.bd_ic_twist_phone;
        } else if (StringDecoder.decode(new byte[] {}, 55).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo;
        } else if (StringDecoder.decode(new byte[] {}, 245).equals(key)) {
            return R.drawable.bd_ic_white_answer_error;
        } else if (StringDecoder.decode(new byte[] {}, 16).equals(key)) {
            return R.drawable.bd_ic_white_answer_right;
        } else if (OpenOptions.decode(new byte[] {}, 0).equals(key)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        } else if (StringDecoder.decode(new byte[] {}, 240).equals(key)) {
            return R.drawable.bd_ic_black_arrow_left;
        } else if (StringDecoder.decode(new byte[] {}, 15).equals(key)) {
            return R.drawable.bd_ic_black_three_points;
        } else if (StringDecoder.decode(new byte[] {}, 132).equals(key)) {
            return R.drawable.bd_ic_gray_ad;
        } else if (StringDecoder.decode(new byte[] {}, 211).equals(key)) {
            return R.drawable.bd_ic_gray_ad_logo;
        } else if (OpenOptions.decode(new byte[] {}, 105).equals(key)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        } else if (OpenOptions.decode(new byte[] {}, 147).equals(key)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        } else if (StringDecoder.decode(new byte[] {}, 238).equals(key)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        } else if (StringDecoder.decode(new byte[] {}, 0).equals(key)) {
            return R.drawable.bd_ic_gray_logo;
        } else if (StringDecoder.decode(new byte[] {}, 236).equals(key)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (StringDecoder.decode(new byte[] {}, 14).equals(key)) {
            return R.drawable.bd_ic_slide_arrow_point;
        } else if (StringDecoder.decode(new byte[] {}, 82).equals(key)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        } else if (StringDecoder.decode(new byte[] {}, 158).equals(key)) {
            return R.drawable.bd_ic_white_arrow_left;
        } else if (OpenOptions.decode(new byte[] {}, 117).equals(key)) {
            return R.drawable.bd_ic_white_arrow_right;
        } else if (OpenOptions.decode(new byte[] {}, 224).equals(key)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (StringDecoder.decode(new byte[] {}, 93).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo;
        } else if (StringDecoder.decode(new byte[] {}, 113).equals(key)) {
            return R.drawable.bd_ic_white_comments;
        } else if (StringDecoder.decode(new byte[] {}, 80).equals(key)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (OpenOptions.decode(new byte[] {}, 135).equals(key)) {
            return R.drawable.bd_ic_white_finger_shadow;
        } else if (StringDecoder.decode(new byte[] {}, 41).equals(key)) {
            return R.drawable.bd_ic_white_logo;
        } else if (StringDecoder.decode(new byte[] {}, 191).equals(key)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        } else if (OpenOptions.decode(new byte[] {}, 208).equals(key)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        } else if (StringDecoder.decode(new byte[] {}, 166).equals(key)) {
            return R.drawable.bd_ic_white_replay;
        } else if (OpenOptions.decode(new byte[] {}, 75).equals(key)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        } else if (OpenOptions.decode(new byte[] {}, 21).equals(key)) {
            // Each playback speed has its own branch, like every other drawable. To add a
            // drawable, insert another else-if before the final return, placed so that no earlier
            // test already matches its key; otherwise the new branch is never reached.
            return R.drawable.bd_ic_white_speed075;
        } else if (OpenOptions.decode(new byte[] {}, 90).equals(key)) {
            return R.drawable.bd_ic_white_speed100;
        } else if (OpenOptions.decode(new byte[] {}, 136).equals(key)) {
            return R.drawable.bd_ic_white_speed125;
        } else if (StringDecoder.decode(new byte[] {}, 50).equals(key)) {
            return R.drawable.bd_ic_white_speed150;
        } else if (OpenOptions.decode(new byte[] {}, 99).equals(key)) {
            return R.drawable.bd_ic_white_speed175;
        } else if (OpenOptions.decode(new byte[] {}, 208).equals(key)) {
            return R.drawable.bd_ic_white_speed200;
        } else if (StringDecoder.decode(new byte[] {}, 28).equals(key)) {
            return R.drawable.bd_ic_white_three_points;
        } else if (StringDecoder.decode(new byte[] {}, 7).equals(key)) {
            return R.drawable.bd_ic_white_voice;
        } else if (OpenOptions.decode(new byte[] {}, 147).equals(key)) {
            return R.drawable.bd_ic_white_voice_mute;
        } else if (OpenOptions.decode(new byte[] {}, 29).equals(key)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (StringDecoder.decode(new byte[] {}, 214).equals(key)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Reached when no test matched, including for a null key. run then stores this null under
        // the result key, so callers must treat null as "no resource".
        return null;
    }

    /**
     * Returns null for every key, so an event of the bitmap type always ends with null stored
     * under the result key.
     */
    private Integer resolveBitmap(String key) {
        return null;
    }

    /**
     * Returns null for every key, so an event of the color type always ends with null stored in
     * the data map.
     */
    private Integer resolveColor(String key) {
        return null;
    }

    /**
     * Returns null for every key, so an event of the layout type always ends with null stored in
     * the data map.
     */
    private Integer resolveLayout(String key) {
        return null;
    }

    /**
     * Static nested holder of public decoded string constants. Its fields are set when ParamKeys
     * itself is first initialised, independently of AdDrawableListener, and each decode call here
     * runs once at that moment rather than on every access.
     */
    public static class ParamKeys {
        /**
         * Each constant is fixed by its decoder class and number. Because they are static final,
         * their values cannot be reassigned after initialisation, and a decode call that throws
         * would make initialising ParamKeys fail.
         */
        public static final String keyA = StringDecoder.decode(new byte[] {}, 69);
        public static final String keyB = OpenOptions.decode(new byte[] {}, 91);
        public static final String keyC = StringDecoder.decode(new byte[] {}, 19);
        public static final String keyD = OpenOptions.decode(new byte[] {}, 199);
        public static final String keyE = StringDecoder.decode(new byte[] {}, 248);
        /**
         * Built from the same call as keyC, StringDecoder.decode(new byte[] {}, 19).
         */
        public static final String keyF = StringDecoder.decode(new byte[] {}, 19);
        public static final String keyG = OpenOptions.decode(new byte[] {}, 105);
        public static final String keyH = StringDecoder.decode(new byte[] {}, 105);
        public static final String keyI = StringDecoder.decode(new byte[] {}, 6);
        public static final String keyJ = OpenOptions.decode(new byte[] {}, 178);
        public static final String keyK = OpenOptions.decode(new byte[] {}, 10);
        public static final String keyL = StringDecoder.decode(new byte[] {}, 43);
        public static final String keyM = StringDecoder.decode(new byte[] {}, 89);
        public static final String keyN = OpenOptions.decode(new byte[] {}, 182);
        public static final String keyO = StringDecoder.decode(new byte[] {}, 185);
        public static final String keyP = OpenOptions.decode(new byte[] {}, 139);
        public static final String keyQ = StringDecoder.decode(new byte[] {}, 52);
        public static final String keyR = StringDecoder.decode(new byte[] {}, 71);
        public static final String keyS = StringDecoder.decode(new byte[] {}, 70);
        public static final String keyT = StringDecoder.decode(new byte[] {}, 72);
        public static final String keyU = StringDecoder.decode(new byte[] {}, 2);
        public static final String keyV = StringDecoder.decode(new byte[] {}, 85);
        /**
         * Built from the same call as keyB, OpenOptions.decode(new byte[] {}, 91). As with keyC
         * and keyF, two names share one decoder and number.
         */
        public static final String keyW = OpenOptions.decode(new byte[] {}, 91);
        public static final String keyX = OpenOptions.decode(new byte[] {}, 144);
        public static final String keyY = OpenOptions.decode(new byte[] {}, 110);
        public static final String keyZ = StringDecoder.decode(new byte[] {}, 151);
        public static final String keyA_ = StringDecoder.decode(new byte[] {}, 90);
        public static final String keyB_ = StringDecoder.decode(new byte[] {}, 92);
        public static final String keyC_ = StringDecoder.decode(new byte[] {}, 83);
        public static final String keyD_ = OpenOptions.decode(new byte[] {}, 201);
        public static final String keyE_ = OpenOptions.decode(new byte[] {}, 22);
        public static final String keyF_ = StringDecoder.decode(new byte[] {}, 245);
        public static final String keyG_ = StringDecoder.decode(new byte[] {}, 92);
        public static final String keyH_ = OpenOptions.decode(new byte[] {}, 233);
        public static final String keyI_ = OpenOptions.decode(new byte[] {}, 66);
        public static final String keyJ_ = OpenOptions.decode(new byte[] {}, 236);
        public static final String keyK_ = OpenOptions.decode(new byte[] {}, 30);
        /**
         * Uses the same decoder and number as keyN, OpenOptions.decode(new byte[] {}, 182); keyZ_
         * and keyCa likewise share OpenOptions with 177.
         */
        public static final String keyL_ = OpenOptions.decode(new byte[] {}, 182);
        public static final String keyM_ = OpenOptions.decode(new byte[] {}, 149);
        public static final String keyN_ = StringDecoder.decode(new byte[] {}, 43);
        public static final String keyO_ = StringDecoder.decode(new byte[] {}, 114);
        public static final String keyP_ = StringDecoder.decode(new byte[] {}, 84);
        public static final String keyQ_ = OpenOptions.decode(new byte[] {}, 113);
        public static final String keyR_ = OpenOptions.decode(new byte[] {}, 81);
        public static final String keyS_ = OpenOptions.decode(new byte[] {}, 38);
        public static final String keyT_ = OpenOptions.decode(new byte[] {}, 18);
        public static final String keyU_ = StringDecoder.decode(new byte[] {}, 119);
        public static final String keyV_ = StringDecoder.decode(new byte[] {}, 143);
        public static final String keyW_ = StringDecoder.decode(new byte[] {}, 76);
        public static final String keyX_ = OpenOptions.decode(new byte[] {}, 241);
        public static final String keyY_ = StringDecoder.decode(new byte[] {}, 71);
        public static final String keyZ_ = OpenOptions.decode(new byte[] {}, 177);
        public static final String keyBa = StringDecoder.decode(new byte[] {}, 95);
        public static final String keyBb = OpenOptions.decode(new byte[] {}, 217);
        public static final String keyBc = OpenOptions.decode(new byte[] {}, 44);
        public static final String keyBd = StringDecoder.decode(new byte[] {}, 41);
        public static final String keyBe = StringDecoder.decode(new byte[] {}, 85);
        public static final String keyBf = OpenOptions.decode(new byte[] {}, 50);
        public static final String keyBg = OpenOptions.decode(new byte[] {}, 52);
        public static final String keyBh = OpenOptions.decode(new byte[] {}, 149);
        public static final String keyBi = StringDecoder.decode(new byte[] {}, 74);
        public static final String keyBj = OpenOptions.decode(new byte[] {}, 192);
        public static final String keyBk = StringDecoder.decode(new byte[] {}, 145);
        public static final String keyBl = OpenOptions.decode(new byte[] {}, 142);
        public static final String keyBm = OpenOptions.decode(new byte[] {}, 170);
        public static final String keyBn = StringDecoder.decode(new byte[] {}, 66);
        public static final String keyBo = OpenOptions.decode(new byte[] {}, 190);
        public static final String keyBp = OpenOptions.decode(new byte[] {}, 88);
        public static final String keyBq = OpenOptions.decode(new byte[] {}, 122);
        public static final String keyBr = StringDecoder.decode(new byte[] {}, 102);
        public static final String keyBs = StringDecoder.decode(new byte[] {}, 211);
        public static final String keyBt = StringDecoder.decode(new byte[] {}, 189);
        public static final String keyBu = OpenOptions.decode(new byte[] {}, 32);
        public static final String keyBv = OpenOptions.decode(new byte[] {}, 7);
        public static final String keyBw = OpenOptions.decode(new byte[] {}, 124);
        public static final String keyBx = StringDecoder.decode(new byte[] {}, 132);
        public static final String keyBy = OpenOptions.decode(new byte[] {}, 187);
        public static final String keyBz = StringDecoder.decode(new byte[] {}, 37);
        public static final String keyCa = OpenOptions.decode(new byte[] {}, 177);
        public static final String keyCb = StringDecoder.decode(new byte[] {}, 156);
        public static final String keyCc = StringDecoder.decode(new byte[] {}, 221);
        public static final String keyCd = StringDecoder.decode(new byte[] {}, 64);
        public static final String keyCe = OpenOptions.decode(new byte[] {}, 127);
        /**
         * Last constant of the set. Fields are initialised in the order they are written, so any
         * new constant that depends on an earlier one must be declared after it.
         */
        public static final String keyCf = StringDecoder.decode(new byte[] {}, 30);
    }

}
