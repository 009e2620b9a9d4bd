// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
