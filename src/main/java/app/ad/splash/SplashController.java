package app.ad.splash;

import com.common.widget.CountdownCircleView;

/**
 * The splash whose countdown ring {@link CountdownCircleView} runs: the ring's listener is its {@link SplashCountdown},
 * and a finished ring marks the splash finished (written from that one call).
 */
public class SplashController {
    private boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** The ring's listener, bound to its splash. */
    public static class SplashCountdown implements CountdownCircleView.CountdownListener {
        public final SplashController outer;

        public SplashCountdown(SplashController outer) {
            this.outer = outer;
        }
    }
}
