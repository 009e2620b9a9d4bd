package app.dashboard.stats;

import com.didi.drouter.annotation.Service;

import app.typed.Identifiable;
import app.util.strings.codec.TextDecoder;

@Service(function = Identifiable.class)
public final class ServiceContractImpl implements Identifiable {

    static {
        // Decoded once when the class loads; the result is not kept.
        TextDecoder.decode(new byte[]{}, 183);
    }

    @Override
    public Object getId() {
        return TextDecoder.decode(new byte[]{}, 11);
    }

    @Override
    public String getLabel() {
        return TextDecoder.decode(new byte[]{}, 186);
    }
}
