package app.di;

import java.util.Date;

import nz.co.alvorio.android.services.TouService;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

/**
 * Wraps another TouService. Both methods pass their arguments through unchanged and decorate the
 * result.
 */
public class CachingTouService implements TouService {

  public final TouService service;

  public static final int DEFAULT_INDEX = 0;

  public CachingTouService(TouService service) {
    this.service = service;
  }

  @Override
  public v.b<JalneTiaDto> getJalneTiaDailyRange(int index, Date date, int dayOffset, int days) {
    // The object returned by c() is the one given a subscriber through o() and returned to
    // callers.
    v.b<JalneTiaDto> observable = service.getJalneTiaDailyRange(index, date, dayOffset, days).c();

    observable.o(JalneTiaUsageSubscriber.INSTANCE);

    return observable;
  }

  @Override
  public v.b<JalneTiaDto> getSmartTarrifDailyFullRange(int index) {
    v.b<JalneTiaDto> observable = service.getSmartTarrifDailyFullRange(index).c();

    observable.o(JalneTiaSubscriber.INSTANCE);

    return observable;
  }
}
