/*
 * Holds the outcome of probing one IP: averaged latency, whether all probes succeeded, a
 * caller-set weight, and the probe count that measureLatency reads. Results compare by latency, so
 * sorting puts the lowest-latency IP first.
 */
package com.kwad.sdk.ip.direct;

import guard.runtime.strings.core.impl.Decoder;
import ad.text.format.TextHelper;

public final class IpSpeedResult implements Comparable {

    private float latency;
    private int packetSize;
    private int probeCount;
    private int weight;
    private String ip;
    private StringBuffer logBuffer;
    private boolean success;

    public IpSpeedResult(String ip) {
        // -1 until setLatency runs, so an unmeasured result sorts before any measured one.
        this.latency = -1f;
        this.ip = ip;
        this.packetSize = 20;
        this.probeCount = 3;
        this.logBuffer = new StringBuffer();
    }

    private int diffLatency(IpSpeedResult other) {
        // The float difference is cut to an int, so 12.7 against 12.2 gives 0 (equal), while 30
        // against 20.5 gives 9.
        return (int) (this.latency - other.latency);
    }

    public final int getProbeCount() {
        return probeCount;
    }

    public final float getLatency() {
        return latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public final int compareTo(Object that) {
        return diffLatency((IpSpeedResult) that);
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    @Override
    public final String toString() {
        return TextHelper.appendToString(new StringBuilder(Decoder.decode(new byte[]{}, 10)).append(ip).append('\'')
                .append(Decoder.decode(new byte[]{}, 164)).append(probeCount)
                .append(Decoder.decode(new byte[]{}, 104)).append(packetSize)
                .append(Decoder.decode(new byte[]{}, 56)).append(latency)
                .append(Decoder.decode(new byte[]{}, 4))
                .append(Decoder.decode(new byte[]{}, 174)), success, '}');
    }
}
