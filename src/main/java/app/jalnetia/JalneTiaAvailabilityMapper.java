/*
 * Rx map step that JalneTiaRepository.getDailyAvailability applies to each response. It reads the
 * available period from the JalneTiaData metadata and wraps it, with the repository, in
 * PeriodAvailabilityData; data of any other type throws ClassCastException.
 */
package app.jalnetia;

import nz.co.alvorio.android.model.jalnetia.Period;
import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public final class JalneTiaAvailabilityMapper implements rx.functions.Func1
{
    public final JalneTiaRepository repository;

    public JalneTiaAvailabilityMapper(JalneTiaRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj)
    {
        JalneTiaRepository repository = this.repository;
        final JalneTiaDto dto = (JalneTiaDto) obj;
        Period available = ((JalneTiaData) dto.data).metadata.available;
        return new PeriodAvailabilityData(repository, available);
    }
}
