/*
 * Maps the "data" object of an alerts response, with its "alerts" array read into a list of Alert
 * models that callers reach through getData().
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Alert;

public class AlertDto extends ResponseWithResult<AlertDto.AlertsResult> {
    public static class AlertsResult
    {
        @SerializedName("alerts")
        public final List<Alert> alerts;

        public AlertsResult(List<Alert> alerts) {
            this.alerts = alerts;
        }
    }
}
