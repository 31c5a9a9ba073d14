/*
 * Wraps a TouService so that each range request starts at once and its result is replayed to later
 * subscribers. Both methods delegate, apply cache(), subscribe a singleton subscriber and return
 * the cached observable.
 */
package app.di;

import java.util.Date;

import nz.co.alvorio.android.services.TouService;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public class CachingTouService implements TouService {

  public final TouService service;

  public static final int DEFAULT_INDEX = 0;

  public CachingTouService(TouService service) {
    this.service = service;
  }

  @Override
  public rx.Observable<JalneTiaDto> getJalneTiaDailyRange(int index, Date date, int dayOffset, int days) {
    // The object returned by cache() is the one given a subscriber through subscribe() and returned to
    // callers.
    rx.Observable<JalneTiaDto> observable = service.getJalneTiaDailyRange(index, date, dayOffset, days).cache();

    // This subscription starts the upstream call right away, and later subscribers get the cached
    // emissions without a second request.
    observable.subscribe(JalneTiaUsageSubscriber.INSTANCE);

    return observable;
  }

  @Override
  public rx.Observable<JalneTiaDto> getSmartTarrifDailyFullRange(int index) {
    rx.Observable<JalneTiaDto> observable = service.getSmartTarrifDailyFullRange(index).cache();

    // Same pattern as above, but with a different singleton subscriber.
    observable.subscribe(JalneTiaSubscriber.INSTANCE);

    return observable;
  }
}
