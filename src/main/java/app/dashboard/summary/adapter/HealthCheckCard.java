/*
 * Immutable value holding the text and action list of a health check card. It reports
 * Card.Type.HEALTH_CHECK and bases equals, hashCode and toString on all four fields, so two cards
 * with the same content compare equal.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.Action;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.ui.dashboard.summary.Card;


@TestableAnnotation
public class HealthCheckCard implements Card {
    public final String title;
    public final String subheading;
    public final String message;
    public final List<Action> actions;

    @Override
    public Card.Type getType() {
        return Card.Type.HEALTH_CHECK;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof HealthCheckCard) {
            HealthCheckCard card = (HealthCheckCard) other;
            // Intrinsics.areEqual treats two nulls as equal, which matters for subheading, the one
            // field the constructor lets be null; actions compare by List.equals, element by
            // element.
            return Intrinsics.areEqual(this.title, card.title) && Intrinsics.areEqual(this.subheading, card.subheading)
                    && Intrinsics.areEqual(this.message, card.message) && Intrinsics.areEqual(this.actions, card.actions);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.title;
        int actionsHash = 0;
        // Hash is ((title*31 + subheading)*31 + message)*31 + actions, each null counting as 0, in
        // wrapping int arithmetic, over the same fields equals compares.
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = this.subheading;
        int partialHash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.message;
        hash = (partialHash + (text != null ? text.hashCode() : 0)) * 31;
        List<Action> actions = this.actions;
        if (actions != null) {
            actionsHash = actions.hashCode();
        }

        return hash + actionsHash;
    }

    @Override
    public String toString() {
        return "HealthCheckCard(title=" + this.title + ", subheading=" + this.subheading
                + ", message=" + this.message + ", actions=" + this.actions + ")";
    }

    public HealthCheckCard(String title, String subheading, String message, List<Action> actions) {
        // Title, message and actions throw if null; subheading is left unchecked and may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.title = title;
        this.subheading = subheading;
        this.message = message;
        this.actions = actions;
    }
}
