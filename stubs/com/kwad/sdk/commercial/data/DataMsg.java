// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.data;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class DataMsg extends ErrorRecord {
    public int reportType;
    public String dataType;
    public String extData;
    public int halfWindowWidth;
    public int halfWindowHeight;

    public static DataMsg create() { return new DataMsg(); }

    public DataMsg setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public DataMsg setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public DataMsg setExtData(String extData) {
        this.extData = extData;
        return this;
    }

    public DataMsg setHalfWindowWidth(int halfWindowWidth) {
        this.halfWindowWidth = halfWindowWidth;
        return this;
    }

    public DataMsg setHalfWindowHeight(int halfWindowHeight) {
        this.halfWindowHeight = halfWindowHeight;
        return this;
    }
}
