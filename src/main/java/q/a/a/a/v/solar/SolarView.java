/*
 * Contract the solar screen implements so that SolarPresenter can drive progress, errors, the
 * property name and the daily usage chart.
 */
package q.a.a.a.v.solar;

import java.util.List;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.HalfHourUsage;

public interface SolarView {
    void clearChart();

    void hideChart();

    void hideProgress();

    void setTitle(String str);

    void showChart();

    void showContent();

    /**
     * The int is the index of the item to select, as chosen by SolarPresenter.
     */
    void showDailyUsages(List<? extends DailyUsage> list, int i);

    void showEmptyChart();

    void showError(Throwable th);

    void showHalfHourUsage(HalfHourUsage halfHourUsage);

    void showLabelledValue(String str, float f);

    void showLoading();

    void showNoData();

    void showProgress();

    void showPropertyName(String str);

    void showTotal(float f);
}
