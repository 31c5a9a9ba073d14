/*
 * Unwraps the alert list from an alert DTO; the payload is cast to its alerts result type, so any
 * other payload type throws ClassCastException.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.services.dto.AlertDto;

import rx.functions.Func1;

public final class AlertsMapper<T, R> implements Func1<AlertDto, List<? extends Alert>> {
    public static final AlertsMapper INSTANCE = new AlertsMapper();

    public AlertsMapper() {
    }

    @Override
    public final List<Alert> call(AlertDto alertDto) {
        return ((AlertDto.AlertsResult) alertDto.data).alerts;
    }
}
