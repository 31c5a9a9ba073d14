/*
 * Pairs an OfferTag with an AndroidX LifecycleOwner. Both are stored as given, without null
 * checks.
 */
package app.di;

import app.ui.contract.OfferTag;

public class TariffHolder {
    public final OfferTag tariffRepository;
    public final androidx.lifecycle.LifecycleOwner tariffStore;

    public TariffHolder(OfferTag tariffRepository, androidx.lifecycle.LifecycleOwner tariffStore) {
        this.tariffRepository = tariffRepository;
        this.tariffStore = tariffStore;
    }
}
