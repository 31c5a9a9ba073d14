package app.di;

import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.services.dto.ResponseWithResult;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public final class JalneTiaSubscriber implements rx.functions.Action1 {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final JalneTiaSubscriber INSTANCE = new JalneTiaSubscriber();

    @Override
    public final void call(Object object) {
        // Throws ClassCastException unless the object is a JalneTiaDto that is also a
        // ResponseWithResult.
        JalneTiaDto t = (JalneTiaDto) object;
        final int defaultIndex = CachingTouService.DEFAULT_INDEX;
        // Reads the daily usage list size; the result is discarded.
        ((JalneTiaData) ((ResponseWithResult) t).data).getDailyUsage().size();
    }
}
