/*
 * Reads stored daily usage availability data for one property: the file name comes from the page
 * store's formatter, and the prefix and type come from the store.
 */
package app.repository;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;

import rx.functions.Func1;

public final class ProductRatesLookup implements Func1<Integer, DailyUsageAvailabilityData> {
    public final PageStore pageStore;
    public final int propertyId;

    public ProductRatesLookup(PageStore pageStore, int propertyId) {
        this.pageStore = pageStore;
        this.propertyId = propertyId;
    }

    @Override
    public final DailyUsageAvailabilityData call(Integer i) {
        PageStore pageStore = this.pageStore;
        int propertyId = this.propertyId;
        String fileName = pageStore.formatFileName(propertyId);
        return pageStore.client.read(pageStore.pagePrefix, fileName, pageStore.type);
    }
}
