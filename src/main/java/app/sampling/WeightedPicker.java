package app.sampling;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Picks one position of a weighted list "x,y,weight;x,y,weight..." in proportion to the weights. */
public final class WeightedPicker {
    private static final Random RANDOM = new Random();

    private WeightedPicker() {
    }

    public static Pair<Integer, Integer> pickWeighted(String weights) {
        List<int[]> entries = new ArrayList<>();
        int total = 0;
        if (!TextUtils.isEmpty(weights)) {
            for (String entry : weights.split(";")) {
                String[] parts = entry.trim().split(",");
                if (parts.length < 3) {
                    continue;
                }
                try {
                    int[] values = {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                            Integer.parseInt(parts[2].trim())};
                    if (values[2] > 0) {
                        entries.add(values);
                        total += values[2];
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (total == 0) {
            return new Pair<>(0, 0);
        }
        int pick = RANDOM.nextInt(total);
        for (int[] values : entries) {
            pick -= values[2];
            if (pick < 0) {
                return new Pair<>(values[0], values[1]);
            }
        }
        return new Pair<>(0, 0);
    }
}
