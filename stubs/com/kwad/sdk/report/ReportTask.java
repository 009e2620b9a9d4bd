// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.report;

public abstract class ReportTask implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        doTask();
    }
}
