/*
 * Callbacks for navigation updates, text messages, and start, stop and finish events.
 */
package app.navi.eyrie.view;

/** 导航状态监听 */
public interface NaviEventListener {
    void onDurationUpdate(long meters);

    void onMessage(String message);

    /** 导航开始 */
    void onStart();

    /** 导航停止 */
    void onStop();

    void onFinish();
}
