package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * An action offered with a health check or an adjustment: its button text and its type
 * (for example "enter_read").
 */
public final class Action {
    @SerializedName("text")
    public String text;
    @SerializedName("type")
    public String type;

    public Action(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
