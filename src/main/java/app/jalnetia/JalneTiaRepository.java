/*
 * Serves JalneTia usage data from TouService as Rx streams of bucketed periods or availability
 * data. Full-range responses go through fetchJalneTiaData, which keeps one cached Observable per
 * range. As a result, getDailyAvailability and getSmartTarrifDailyFullRange for the same range
 * share one response until it fails or clear runs. Results from getJalneTiaDailyRange never enter
 * that per-range cache.
 */
package app.jalnetia;

import android.util.SparseArray;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;
import nz.co.alvorio.android.model.jalnetia.JalneTiaData;
import nz.co.alvorio.android.model.jalnetia.TouUsage;
import nz.co.alvorio.android.model.jalnetia.UsageBinDetails;
import nz.co.alvorio.android.services.TouService;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public class JalneTiaRepository implements JalneTiaApi, JalneTiaCache {
    public final TouService touService;
    /**
     * Every access to cache in this class holds this lock, including the removal in the error
     * callback.
     */
    public final Object lock = new Object();

    public SparseArray<rx.Observable<JalneTiaDto>> cache;

    public JalneTiaRepository(final TouService touService) {
        this.cache = new SparseArray<>();
        this.touService = touService;
    }

    @Override
    public rx.Observable<DailyUsageAvailabilityData> getDailyAvailability(int range) {
        // Because of cache(), the availability mapping runs once per returned Observable, however
        // many subscribers it has.
        return fetchJalneTiaData(range)
                .map(new JalneTiaAvailabilityMapper(this))
                .cache();
    }

    /**
     * A null daily usage list yields an empty list. Each TouUsage becomes one UsageBucketedPeriod,
     * and all of them share the same bin details list.
     */
    public List<BucketedPeriod> toBucketedPeriods(JalneTiaData jalneTiaData) {
        final List<TouUsage> dailyMetadata = jalneTiaData.getDailyUsage();
        final List<UsageBinDetails> binMetadata = jalneTiaData.getUsageBinDetails();

        final List<BucketedPeriod> list = new LinkedList<>();
        if (dailyMetadata != null) {
            for (TouUsage touUsage : dailyMetadata) {
                list.add(new UsageBucketedPeriod(touUsage, binMetadata));
            }
        }

        return list;
    }

    // One shared request per range; a failed request is dropped from the cache so it can be fetched again.
    public final rx.Observable<JalneTiaDto> fetchJalneTiaData(int range) {
        synchronized (lock) {
            if (cache.get(range) != null) {
                return cache.get(range);
            } else {
                final rx.Observable<JalneTiaDto> observable =  touService.getSmartTarrifDailyFullRange(range).cache();
                // Stored under the lock before the error subscriber is attached, so concurrent
                // callers for the same range get this same instance.
                cache.put(range, observable);
                // Subscribing here starts the request at once, because cache() connects upstream
                // on its first subscriber; this observer acts only on failure.
                observable.subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        synchronized (lock) {
                            // The next call for this range then starts a new request, while
                            // callers holding the failed Observable still receive its error.
                            cache.remove(range);
                        }
                    }
                });
                return observable;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // Observables already returned keep their cached results; only later calls fetch
            // again.
            cache.clear();
        }
    }

    @Override
    public rx.Observable<List<BucketedPeriod>> getJalneTiaDailyRange(int range, Date endDate, int month, int year) {
        return touService.getJalneTiaDailyRange(range, endDate, month, year)
                .map(new JalneTiaBucketMapper(this))
                .cache();
    }

    @Override
    public rx.Observable<List<BucketedPeriod>> getSmartTarrifDailyFullRange(int range) {
        return fetchJalneTiaData(range)
                .map(new JalneTiaFullRangeMapper(this));
    }
}
