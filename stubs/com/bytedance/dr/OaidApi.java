// Stand-in for the bundled ad SDK interface com.bytedance.dr.OaidApi: one OAID source (support, read, name).
package com.bytedance.dr;

public interface OaidApi {
    boolean support(android.content.Context context);

    Oaid getOaid(android.content.Context context);

    String getName();

    class Oaid {
        public String id;
        public Boolean isTrackLimited;
        public String oaid;
    }

    class Result extends Oaid {
    }
}
