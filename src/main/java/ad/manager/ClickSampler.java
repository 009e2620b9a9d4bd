/*
 * Counts clicks per placement and item type and uses those counts to decide at random whether a
 * sample passes. recordClick increments a shared static map. The two shouldSample methods draw a
 * random number against a percentage rate. Once a click count exists for the key, they scale that
 * rate by a weight that getWeight reads from the remote config node. init must run first for
 * weights to apply; until then both methods use the plain rate.
 */
package ad.manager;

import android.text.TextUtils;

import ad.base.codec.strings.internal.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import com.encoding.strings.util.StringDecoder;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ClickSampler {
    /**
     * Static and shared by all callers; maps a key built from placement id and item type to the
     * number of clicks recorded for it.
     */
    private static ConcurrentHashMap<String, Integer> clickCounts = new ConcurrentHashMap<>();
    private static String TAG = "OptClickFound";
    /**
     * Null until init runs; each later init replaces it for every placement.
     */
    private static RemoteConfig config;

    public static void recordClick(String placementId, String type_item) {
        StringBuilder keyBuilder = TextHelper.newBuilder(placementId);
        String key = TextHelper.buildWithDecoded(new byte[]{77}, 153, keyBuilder, type_item);
        StringBuilder clickMessage = new StringBuilder();
        TextHelper.appendDecodedAndText(new byte[]{}, 132, clickMessage, placementId);
        AppLog.debugTraced(TAG, clickMessage.append(TextDecoder.decode(new byte[]{}, 83)).append(type_item).toString());
        // The first click for a key stores 1 and each later one stores the previous value plus
        // one, so a third click stores 3.
        int count = clickCounts.containsKey(key) ? clickCounts.get(key) + 1 : 1;
        if (clickCounts.containsKey(key)) {
            StringBuilder repeatMessage = new StringBuilder();
            TextHelper.appendDecodedAndText(new byte[]{}, 151, repeatMessage, placementId);
            TextHelper.appendDecodedSegment(new byte[]{}, 105, repeatMessage, type_item);
            // Logs the count as it was before this click's increment is stored.
            AppLog.debugTraced(TAG, repeatMessage.append(StringDecoder.decode(new byte[]{}, 89)).append(clickCounts.get(key)).toString());
        }
        clickCounts.put(key, count);
    }

    public static void init(String placementId) {
        AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 243) + placementId);
        ClickSampler.config = new RemoteConfig(placementId);

    }

    public static boolean shouldSampleByRate(String placementId, String type_item, double defaultAdRate) {
        try {
            // The rate is a percentage, so a value outside 0..100 rejects the sample outright.
            if (defaultAdRate < 0 || defaultAdRate > 100) {
                AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 207) + defaultAdRate);
                return false;
            }
            String key = placementId + TextDecoder.decode(new byte[]{}, 197) + type_item;
            if (ClickSampler.config == null) {
                AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 154));
                // nextDouble is in [0,1), so the draw spans [0,100) and a rate of 30 passes about
                // 30% of the time.
                return new Random().nextDouble() * 100 < defaultAdRate;
            }
            RemoteConfig.ConfigNode node = ClickSampler.config.findNode(placementId, type_item);
            double random100 = new Random().nextDouble() * 100;
            AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 38) + random100 + TextDecoder.decode(new byte[]{}, 118) + defaultAdRate);
            if (node == null) {
                AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 105));
                return random100 < defaultAdRate;
            }
            // Without both the range string and the weight string there is nothing to scale by, so
            // the unscaled rate applies.
            if (TextUtils.isEmpty(node.title) || TextUtils.isEmpty(node.link)) {
                AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 86));
                return random100 < defaultAdRate;
            }
            if (clickCounts.containsKey(key)) {
                int count = clickCounts.get(key);
                AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 58) + count);
                // Example: if title parses to ranges 0..2 and 3..10 and link to weights 1 and 0.5,
                // a count of 5 gives 0.5 and a rate of 30 becomes 15. A count outside every range
                // gives weight 0, so the sample never passes.
                float weight = getWeight(node, count);

                // A NaN weight would make every comparison false and an infinite one would make it
                // always true, so either falls back to the unscaled rate.
                if (Float.isNaN(weight) || Float.isInfinite(weight)) {
                    AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 192) + weight);
                    return random100 < defaultAdRate;
                }
                AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 59) + weight + StringDecoder.decode(new byte[]{}, 174) + weight * defaultAdRate);
                return random100 < weight * defaultAdRate;
            } else {
                return random100 < defaultAdRate;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 229) + ignored);
            return false;
        }
    }

    public static boolean shouldSample(String placementId, String type_item, int defaultAdRate) {
        StringBuilder keyBuilder = TextHelper.newBuilder(placementId);
        String key = TextHelper.buildWithDecoded(new byte[]{13}, 249, keyBuilder, type_item);
        if (ClickSampler.config == null) {
            // nextInt(100) yields 0..99, so a rate of 0 never passes and a rate of 100 always
            // does.
            return new Random().nextInt(100) < defaultAdRate;
        }
        RemoteConfig.ConfigNode node = config.findNode(placementId, type_item);
        int random = new Random().nextInt(100);
        StringBuilder randomMessage = new StringBuilder();
        TextHelper.appendDecodedAndNumber(new byte[]{}, 239, randomMessage, random);
        AppLog.debugTraced(TAG, randomMessage.append(TextDecoder.decode(new byte[]{}, 203)).append(defaultAdRate).toString());
        if (node == null) {
            AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 5));
            return random < defaultAdRate;
        }
        if (TextUtils.isEmpty(node.title) || TextUtils.isEmpty(node.link)) {
            AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 137));
            return random < defaultAdRate;
        }
        if (clickCounts.containsKey(key)) {
            int count = clickCounts.get(key);
            AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 252) + count);
            // There is no try block here, so a malformed range or weight makes getWeight throw to
            // the caller, and a non-finite weight is used as it is.
            float weight = getWeight(node, count);

            AppLog.debugTraced(TAG, TextDecoder.decode(new byte[]{}, 233) + weight + TextDecoder.decode(new byte[]{}, 182) + weight * defaultAdRate);
            return random < weight * defaultAdRate;
        } else {
            return random < defaultAdRate;
        }
    }

    // Returns the weight whose count range (from title) contains count, or 0 if no range matches.
    private static float getWeight(RemoteConfig.ConfigNode node, int count) {
        String title = node.title;
        String link = node.link;
        // Title holds the count ranges and link holds the weights, matched by position, so the
        // i-th range uses the i-th weight.
        String[] splitTitle = title.split(TextDecoder.decode(new byte[]{}, 156));
        String[] splitLink = link.split(TextDecoder.decode(new byte[]{}, 137));
        for (int i = 0; i < splitTitle.length; i++) {
            String[] rangeCount = splitTitle[i].split(StringDecoder.decode(new byte[]{}, 100));
            // Each range needs a lower and an upper bound that parse as integers; otherwise
            // valueOf or the index access throws.
            int minCount = Integer.valueOf(rangeCount[0]);
            int maxCount = Integer.valueOf(rangeCount[1]);
            // Bounds are inclusive, and when ranges overlap the first matching one wins.
            if (minCount <= count && count <= maxCount) {
                // Throws if link has fewer entries than title has ranges.
                return Float.valueOf(splitLink[i]);
            }
        }
        return 0F;
    }


}
