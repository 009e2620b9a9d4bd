// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.request.model;

public class b {
    public String azm;
    public String aFw;
    public String aFx;
    public String aFy;
    public String azn;
    public String aFz;
    public String aFA;
    public String UB;
    public int aaw;
    public int aay;
    public String aFB;
    public String aaz;
    public int aaB;
    public int aaC;
    public int aFC;
    public int aFD;
    public String aFE;
    public String aFF;
    public String aFG;
    public int aFH;
    public String aFI;
    public String aav;
    public String aFJ;
    public String aFK;
    public org.json.JSONArray aFL;
    public String aFM;
    public String uaid;
    public String aFN;
    public int aFO;
    public String aFP;
    public String aFQ;
    public String aFR;
    public long aFS;
    public String aFT;
    public String aFU;
}
