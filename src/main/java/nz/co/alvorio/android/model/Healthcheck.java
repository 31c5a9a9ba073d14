/*
 * Immutable Gson-mapped health check message: a title, a message, a status, an optional subheading
 * and a list of actions, all read back through getters.
 */
package nz.co.alvorio.android.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.google.gson.annotations.SerializedName;


public final class Healthcheck {
    @SerializedName("actions")
    private final List<Action> actions;
    @SerializedName("message")
    private final String message;
    /**
     * Status is kept as raw text; nothing here restricts its values.
     */
    @SerializedName("status")
    private final String status;
    @SerializedName("subheading")
    private final String subheading;
    @SerializedName("title")
    private final String title;

    /**
     * Throws if actions, message, status or title is null. Subheading is the only field allowed to
     * be null.
     */
    public Healthcheck(List<Action> actions, String message, String status, String subheading, String title) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        this.actions = actions;
        this.message = message;
        this.status = status;
        this.subheading = subheading;
        this.title = title;
    }

    public final List<Action> getActions() {
        return this.actions;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * May return null, unlike the other getters.
     */
    public final String getSubheading() {
        return this.subheading;
    }

    public final String getTitle() {
        return this.title;
    }
}
