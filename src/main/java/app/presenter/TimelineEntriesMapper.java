/*
 * Rx map step that pulls the entries list out of a TimelineEntriesForAccountDto, whose data is
 * cast to TimelineEntires; INSTANCE is shared.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.TimelineEntriesForAccountDto;

import rx.functions.Func1;

public final class TimelineEntriesMapper implements Func1 {
    public static final TimelineEntriesMapper INSTANCE = new TimelineEntriesMapper();

    @Override
    public final Object call(Object obj) {
        return ((TimelineEntriesForAccountDto.TimelineEntires) ((TimelineEntriesForAccountDto) obj).data).entries;
    }
}
