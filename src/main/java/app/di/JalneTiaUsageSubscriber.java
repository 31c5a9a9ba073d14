package app.di;

import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.services.dto.ResponseWithResult;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

/**
 * Reads the daily usage of smart tariff responses.
 */
public final class JalneTiaUsageSubscriber implements rx.functions.Action1 {

    /**
     * Has no fields, so one shared instance serves all callers.
     */
    public static final JalneTiaUsageSubscriber INSTANCE = new JalneTiaUsageSubscriber();

    @Override
    public final void call(final Object t) {
        // The argument must be a JalneTiaDto whose data is JalneTiaData, or these casts
        // throw ClassCastException.
        ResponseWithResult res = (JalneTiaDto) t;
        int state = CachingTouService.DEFAULT_INDEX;

        int size = ((JalneTiaData) res.data).getDailyUsage().size();


    }
}
