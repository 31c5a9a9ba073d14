/*
 * Immutable title, description, video link and preview image link, filled by Gson; title and
 * description use their field names as JSON keys.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

public final class SwitchingMedia {

    public SwitchingMedia(final String title, final String description, final String url, final String placeholderURL) {
        this.title = title;
        this.description = description;
        this.URL = url;
        this.placeholderURL = placeholderURL;
    }

    public final String getDescription() {
        return description;
    }

    public final String getPlaceholderURL() {
        return placeholderURL;
    }

    public final String getTitle() {
        return title;
    }

    public final String getURL() {
        return URL;
    }

    private final String title;

    private final String description;

    @SerializedName("video_url")
    private final String URL;

    @SerializedName("video_image_url")
    private final String placeholderURL;
}
