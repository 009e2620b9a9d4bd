/*
 * Contract for an ad view that can be shown through a bridge host, closed, clicked, and report its
 * closing.
 */
package ad.banner.view;

import ad.manager.BridgeHost;

public interface AdController {

    void closeAd();

    void showAd(BridgeHost adManager);

    void onClick();

    void setOnCloseListener(OnCloseListener listener);
}
