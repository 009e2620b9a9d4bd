/*
 * Plain holder for an ad's title, description, image URL, clickable flag and duration. The
 * slot-based constructor copies these from the slot's metadata, and the setters allow them to be
 * changed afterwards.
 */
package app.ad.view.banner;

import ad.manager.AdSlot2;

public class AdMetadata {
    private String title;

    private String description;
    private String imageUrl;
    private boolean clickable;
    private int duration;

    public AdMetadata() {

    }

    /**
     * A null adResponse throws here. If the slot has no metadata, the fields keep their defaults:
     * null strings, false and 0.
     */
    public AdMetadata(AdSlot2 adResponse) {
        AdMetadata metadata = adResponse.getMetadata();
        if (metadata != null) {
            this.title = metadata.getTitle();
            this.description = metadata.getDescription();
            this.imageUrl = metadata.getImageUrl();
            this.clickable = metadata.getClickable();
            this.duration = metadata.getDuration();
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean getClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
