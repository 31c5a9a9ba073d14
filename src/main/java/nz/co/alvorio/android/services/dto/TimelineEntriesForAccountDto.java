/*
 * Reads an account's timeline events from the "timeline" array inside "data" into a list of
 * TimeLineEvent models, kept in JSON order.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.TimeLineEvent;

public class TimelineEntriesForAccountDto extends ResponseWithResult<TimelineEntriesForAccountDto.TimelineEntires> {
    public static class TimelineEntires
    {
        @SerializedName("timeline")
        public final List<TimeLineEvent> entries;

        public TimelineEntires(List<TimeLineEvent> entires)
        {
            this.entries = entires;
        }
    }
}
