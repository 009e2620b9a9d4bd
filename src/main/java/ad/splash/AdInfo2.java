package ad.splash;

/** What the Pangle tracking keeps of one loaded ad: read from the ad's JSON and sent with its events. */
public class AdInfo2 {
    public String token;
    public String tag;
    public String extra;
    public String imageUrl;
    public String url;
    public String title;
    public String description;
}
