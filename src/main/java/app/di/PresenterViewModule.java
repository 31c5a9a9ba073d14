package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.insights.InsightsActions;

public final class PresenterViewModule {
    public final InsightsActions view;

    public PresenterViewModule(InsightsActions view) {
        // Intrinsics.checkNotNullParameter receives the view before it is stored in the final field.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
