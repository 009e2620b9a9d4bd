/*
 * Supplies an Identifiable service, declared through @Service for that interface, whose id and
 * label are produced by decoding constant byte data again on every call.
 */
package app.binding.service;

import com.guard.strings.core.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.typed.Identifiable;

@Service(
        function = Identifiable.class
)
public final class DefaultNamedService implements Identifiable {
    static {
        // The decoded value is discarded.
        StringDecoder.decode(new byte[]{}, 171);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 242);
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, 176);
    }
}
