package app.jalnetia;

import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public final class JalneTiaBucketMapper implements rx.functions.Func1
{
    public final JalneTiaRepository repository;

    public JalneTiaBucketMapper(JalneTiaRepository repository)
    {
        this.repository = repository;
    }

    /**
     * Gives one bucketed period per daily usage entry. Data that is not JalneTiaData throws
     * ClassCastException.
     */
    @Override
    public final Object call(Object obj)
    {
        JalneTiaRepository repository = this.repository;
        final JalneTiaDto dto = (JalneTiaDto) obj;
        return repository.toBucketedPeriods((JalneTiaData) dto.data);
    }
}
