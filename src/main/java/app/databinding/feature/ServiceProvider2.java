/*
 * Registers an Identifiable service through the DRouter @Service annotation, whose getId and
 * getLabel each return a string from StringDecoder.
 */
package app.databinding.feature;

import app.typed.Identifiable;

import com.core.util.text.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = Identifiable.class)
public final class ServiceProvider2 implements Identifiable {

    static {
        StringDecoder.decode(new byte[]{}, 80);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 174);
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, 25);
    }

}
