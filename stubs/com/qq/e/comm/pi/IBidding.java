// Stand-in for the GDT ad SDK's IBidding: an ad's price and the win/loss notices it takes. Not the real SDK.
package com.qq.e.comm.pi;

public interface IBidding {
    int getECPM();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
