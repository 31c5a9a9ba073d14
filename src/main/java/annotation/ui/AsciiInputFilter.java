/*
 * InputFilter that drops every character with a code of 128 or more from newly typed or pasted
 * text. It is stateless and shared through INSTANCE.
 */
package annotation.ui;

import android.text.InputFilter;
import android.text.Spanned;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;

public final class AsciiInputFilter implements InputFilter {
    public static final AsciiInputFilter INSTANCE = new AsciiInputFilter();

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        int defaultValue = AnnotationActivity.DEFAULT_VALUE;
        StringBuilder sb = new StringBuilder(end - start);
        boolean removed = false;
        // Only the inserted range start..end of the source is walked; the existing text in spanned
        // is never read. For the input "aé b" the loop keeps "a b" and sets removed.
        for (; start < end; start++) {
            char charAt = charSequence.charAt(start);
            if (charAt < 128) {
                sb.append(charAt);
            } else {
                removed = true;
            }
        }
        // null keeps the input unchanged; otherwise only its ASCII characters are used
        return removed ? sb : null;
    }
}
