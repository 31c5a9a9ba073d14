/*
 * Func1 that unwraps a SummaryDto response to the Summary in its data field; other input types
 * fail the casts.
 */
package app.repository;

import nz.co.alvorio.android.model.Summary;
import nz.co.alvorio.android.services.dto.SummaryDto;

import rx.functions.Func1;

public final class SummaryMapper<T, R> implements Func1 {

    public static final SummaryMapper INSTANCE = new SummaryMapper();

    @Override
    public final Object call(Object it) {
        return (Summary) ((SummaryDto) it).data;
    }
}
