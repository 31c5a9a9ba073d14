package app.repository;

import nz.co.alvorio.android.services.dto.UpdatePaymentDateDTO;
import nz.co.alvorio.android.services.dto.UpdatedPaymentDate;

import v.p.c;

/**
 * Unwraps the data payload of an UpdatePaymentDateDTO.
 */
public final class UpdatedPaymentDateMapper<T, R> implements c<UpdatePaymentDateDTO, UpdatedPaymentDate> {
    public static final UpdatedPaymentDateMapper INSTANCE = new UpdatedPaymentDateMapper();

    public UpdatedPaymentDateMapper() {
    }

    /**
     * A null data field comes back as null; a payload of another type throws ClassCastException.
     */
    @Override
    public final UpdatedPaymentDate call(UpdatePaymentDateDTO updatePaymentDateDTO) {
        return (UpdatedPaymentDate) updatePaymentDateDTO.data;
    }
}
