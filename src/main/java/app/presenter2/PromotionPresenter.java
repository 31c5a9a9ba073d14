/*
 * Keeps a RewardTag view, a ContentPresenter, alert preferences and an analytics tracker for
 * promotion content. All four are given to the constructor and kept in final fields.
 */
package app.presenter2;

import nz.co.alvorio.android.model.Promotion;

import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.alerts.AlertPreferences;
import app.presenter.ContentPresenter;
import app.ui.contract.RewardTag;

public class PromotionPresenter implements ContentPresenter.ContentCallback {

    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public Promotion promotion;
    public final RewardTag view;
    public final ContentPresenter promotionInteractor;
    public final AlertPreferences promotionRepository;
    public final AnalyticsTracker analytics;

    public PromotionPresenter(
            RewardTag view,
            ContentPresenter promotionInteractor,
            AlertPreferences promotionRepository,
            AnalyticsTracker analytics

    ) {
        this.view = view;
        this.promotionInteractor = promotionInteractor;
        this.promotionRepository = promotionRepository;
        this.analytics = analytics;
    }
}
