package app.ads.gdt;

public class AdParams {
    public String adAction;
    public String adDesc;
    public String adIconUrl;
    public String adImageUrl;
    public String adLink;
    public String adTitle;
    public int adType;
}
