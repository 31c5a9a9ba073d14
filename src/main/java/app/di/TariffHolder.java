package app.di;

import app.ui.contract.OfferTag;

/**
 * Plain holder pairing an OfferTag with a second value; both fields are fixed at construction.
 */
public class TariffHolder {
    public final OfferTag tariffRepository;
    public final j.q.j_2 tariffStore;

    public TariffHolder(OfferTag tariffRepository, j.q.j_2 tariffStore) {
        this.tariffRepository = tariffRepository;
        this.tariffStore = tariffStore;
    }
}
