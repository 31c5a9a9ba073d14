/*
 * Immutable pair of a BadgeTag request and an Annotation, both fixed at construction and exposed
 * as final fields.
 */
package app.di;

import app.ui.contract.BadgeTag;
import nz.co.alvorio.android.model.Annotation;

public class AnnotatedRequestHolder {
    public final BadgeTag request;
    public final Annotation annotation;

    public AnnotatedRequestHolder(BadgeTag request, Annotation annotation) {
        this.request = request;
        this.annotation = annotation;
    }
}
