// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

/** A task of the SDK's thread pool: run() runs runTask(). */
public abstract class BaseTask implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
