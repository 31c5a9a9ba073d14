/*
 * Rx map step used by JalneTiaRepository.getSmartTarrifDailyFullRange. It casts each emission to
 * JalneTiaDto and gives the repository its JalneTiaData, which becomes one bucketed period per
 * daily usage entry.
 */
package app.jalnetia;

import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public final class JalneTiaFullRangeMapper implements rx.functions.Func1
{
    public final JalneTiaRepository repository;

    public JalneTiaFullRangeMapper(JalneTiaRepository jalneTiaRepository)
    {
        repository = jalneTiaRepository;
    }

    /**
     * Same conversion as JalneTiaBucketMapper, applied to the cached full-range response.
     */
    @Override
    public final Object call(Object obj)
    {
        JalneTiaRepository repository = this.repository;
        final JalneTiaDto dto = (JalneTiaDto) obj;
        return repository.toBucketedPeriods((JalneTiaData) dto.data);
    }
}
