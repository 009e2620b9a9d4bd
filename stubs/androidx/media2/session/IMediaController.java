// Stand-in for androidx.media2's binder interface IMediaController (media2 is not served here): only the
// asInterface look-up, which finds a local implementation behind the binder, or none.
package androidx.media2.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaController extends IInterface {
    String DESCRIPTOR = "androidx.media2.session.IMediaController";

    abstract class Stub extends Binder implements IMediaController {
        public static IMediaController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaController ? (IMediaController) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
