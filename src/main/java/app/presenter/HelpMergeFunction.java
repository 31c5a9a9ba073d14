/*
 * Func2 that merges two Help values into one. When the second value is present, the result always
 * gets its URL from R.string.help_url through the loader's context, whatever URL either input had.
 * When the second value is null, the first is returned as it is, URL included. If the second is
 * non-null, the first must be non-null too, or reading its phone fields throws.
 */
package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.model.Help;

import au.com.koganenergy.android.app.R;

public final class HelpMergeFunction implements rx.functions.Func2 {
    
    public final HelpLoader presenter;

    @Override
    public final Object call(final Object o, final Object o1) {
        final HelpLoader helpLoader = this.presenter;
        final Help help = (Help) o;
        final Help h2 = (Help) o1;
        Objects.requireNonNull(helpLoader);
        // Keep the first help's phone details and take the FAQs from the second one
        if (h2 != null) {
            return new Help(help.phoneNumber, help.phoneNumberDisplay, helpLoader.context.getString(R.string.help_url), h2.faqs);
        }
        return help;
    }

    public HelpMergeFunction(final HelpLoader helpLoader) {
        this.presenter = helpLoader;
    }
}
