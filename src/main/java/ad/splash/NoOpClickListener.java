package ad.splash;

import android.view.View;

/** Keeps taps on the splash container from reaching the page beneath. */
public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
