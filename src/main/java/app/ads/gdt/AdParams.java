package app.ads.gdt;

public class AdParams {
    public String adAction;
    public String adDesc;
    public String adIconUrl;
    public String adImageUrl;
    public String adLink;
    public String adTitle;
    public int adType;

    /** A load report of ReportManager: the ad's landing host and content, its type, status, code id, label and request. */
    public String host;
    public String content;
    public String type;
    public String status;
    public String codeId;
    public String label;
    public int slotId;
}
