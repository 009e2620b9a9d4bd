/*
 * Gives the bridge code an activity and a way to display views.
 */
package ad.manager;

import android.app.Activity;
import android.view.View;

public interface BridgeHost {
    Activity getActivity();

    void showView(View view, final String fragId);


}
