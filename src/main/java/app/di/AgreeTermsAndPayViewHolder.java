package app.di;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView;

public final class AgreeTermsAndPayViewHolder {
    public final AgreeTermsAndPayView view;

    public AgreeTermsAndPayViewHolder(AgreeTermsAndPayView view) {
        // The view is passed to Intrinsics.checkNotNullParameter before it is stored in the final field.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
