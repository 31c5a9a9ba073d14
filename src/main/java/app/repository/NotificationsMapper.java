/*
 * Unwraps the notifications from a notifications DTO by casting its payload to the notifications
 * result type; the value is passed on as a plain Object.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.NotificationsDto;

import rx.functions.Func1;

public final class NotificationsMapper<T, R> implements Func1<NotificationsDto, Object> {
    public static final NotificationsMapper INSTANCE = new NotificationsMapper();

    public NotificationsMapper() {
    }

    @Override
    public final Object call(NotificationsDto notificationsDto) {
        return ((NotificationsDto.NotificationsResult) notificationsDto.data).notifications;
    }
}
