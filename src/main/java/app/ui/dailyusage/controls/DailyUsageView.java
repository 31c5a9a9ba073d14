package app.ui.dailyusage.controls;

import app.ui.contract.HeaderTag;

/**
 * The daily usage screen as its presenter drives it (DailyUsageFragment implements it).
 */
public interface DailyUsageView extends HeaderTag {
    void centerOnPeriod(int pagerPosition);

    void showContent(boolean showGraph, boolean showAnnotation);

    void showInsufficientDataError();

    void loadAnnotationDetail(int annotationId);

    void hideLoadingOverlay();

    void resetSummaryText();
}
