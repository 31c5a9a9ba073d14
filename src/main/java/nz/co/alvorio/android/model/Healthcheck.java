package nz.co.alvorio.android.model;

import java.util.List;

import k.e.e.y.b;

import o.h.b.g;

/**
 * Each field is filled from the key named in its annotation.
 */
public final class Healthcheck {
    @b("actions")
    private final List<Action> actions;
    @b("message")
    private final String message;
    @b("status")
    private final String status;
    @b("subheading")
    private final String subheading;
    @b("title")
    private final String title;

    /**
     * Unlike the other four arguments, subheading is never passed to g.e.
     */
    public Healthcheck(List<Action> actions, String message, String status, String subheading, String title) {
        g.e(actions, "actions");
        g.e(message, "message");
        g.e(status, "status");
        g.e(title, "title");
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

    public final String getSubheading() {
        return this.subheading;
    }

    public final String getTitle() {
        return this.title;
    }
}
