/*
 * Unwraps the updated payment date from an update payment date DTO by casting its payload; a
 * payload of any other type throws ClassCastException.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.UpdatePaymentDateDTO;
import nz.co.alvorio.android.services.dto.UpdatedPaymentDate;

import rx.functions.Func1;

public final class UpdatedPaymentDateMapper<T, R> implements Func1<UpdatePaymentDateDTO, UpdatedPaymentDate> {
    public static final UpdatedPaymentDateMapper INSTANCE = new UpdatedPaymentDateMapper();

    public UpdatedPaymentDateMapper() {
    }

    @Override
    public final UpdatedPaymentDate call(UpdatePaymentDateDTO updatePaymentDateDTO) {
        return (UpdatedPaymentDate) updatePaymentDateDTO.data;
    }
}
