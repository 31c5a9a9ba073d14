/*
 * Describes one walkthrough page for display: its title, detail text and image, a button and a
 * link with their targets, flags for a contact-us action and for the final page, and two colours.
 * Gson fills every field from the key in its SerializedName, and the getters return the values
 * unchanged.
 */
package nz.co.alvorio.android.model.walkthrough;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a walkthrough.
 */
public class WalkthroughPage {
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("image")
    private String image;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("button_url")
    private String buttonUrl;
    @SerializedName("link_text")
    private String linkText;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("contact_us")
    private boolean contactUs;
    @SerializedName("last_page")
    private boolean lastPage;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("status_bar_color")
    private String statusBarColor;

    /**
     * Sets nine of the eleven fields. The background and status bar colours are only filled by
     * Gson, so pages built with this constructor have null colours.
     */
    public WalkthroughPage(String title, String detail, String image, String buttonText, String buttonUrl, String linkText, String linkUrl, boolean contactUs, boolean lastPage) {
        this.title = title;
        this.detail = detail;
        this.image = image;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
        this.contactUs = contactUs;
        this.lastPage = lastPage;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isContactUs() {
        return contactUs;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }
}
