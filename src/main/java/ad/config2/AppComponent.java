/*
 * Fills the inherited cache with one of two decoded marker strings for each key from getKeys,
 * choosing by whether getSelectedKeys contains that key.
 */
package ad.config2;

import com.strings.codec.StringDecoder;

import java.util.List;

public abstract class AppComponent extends RomChecker {

    public abstract List<String> getSelectedKeys();

    @Override
    public void load() {
        List<String> options = getSelectedKeys();
        for (String option : getKeys()) {
            String decision = options.contains(option) ? StringDecoder.decode(new byte[]{94}, 39) : StringDecoder.decode(new byte[]{-79}, 164);
            getCache().put(option, decision);
        }
    }
}
