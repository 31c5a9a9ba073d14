/*
 * Handles OK in the delete confirmation. It marks the category invisible, sets an analytics user
 * property, shows a loading dialog and starts an RxJava request that deletes the category on the
 * server for the selected property's consumer id. It reaches the fragment, presenter, loader and
 * repository through public fields, so the adapter's listener must be an AnnotationFragment whose
 * presenter, analytics and billingData have been injected. CategoryDeleteObserver receives the
 * result.
 */
package annotation.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

import app.analytics.AnalyticsTracker;
import app.presenter.AnnotationLoader;
import app.presenter.CategoryDeleteObserver;
import app.presenter2.AnnotationPresenter;
import app.repository.CategoriesCacheSource;
import app.repository.CategoryMapper;

import rx.Observable;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteCategoryClickListener deleteListener;

    public ConfirmDeleteListener(DeleteCategoryClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The category is hidden before the server call is made, so a rebound page shows it as
        // deleted while the request is still pending.
        this.deleteListener.category.setVisible(false);
        int id = this.deleteListener.category.getId();
        CategoryPagerAdapter.CategoryPagerListener listener = this.deleteListener.adapter.listener;
        AnnotationFragment fragment = (AnnotationFragment) listener;
        AnalyticsTracker reporter = fragment.analytics;
        reporter.setUserProperty("Category deleted", "Category deleted");

        AnnotationPresenter presenter = fragment.presenter;
        int num = fragment.billingData.getSelectedPropertyConsumerId();
        LoadingDialog.showLoadingDialog(((AnnotationFragment) presenter.view).requireActivity(), false);

        AnnotationLoader interactor = presenter.billingPeriodInteractor;
        {
            AnnotationLoader loader = interactor;
            int billingNumber = num;
            int categoryId = id;
            {
                // delete the category on the server and hand the result to the presenter
                CategoriesCacheSource categoriesCacheSource = loader.repository;
                // The request is subscribed on the io scheduler and observed on the main
                // scheduler, and CategoryMapper then maps each response.
                Observable single = categoriesCacheSource.customerService.deleteAnnotationCategory(billingNumber, categoryId)
                    .subscribeOn(categoriesCacheSource.schedulerProvider.io())
                    .observeOn(categoriesCacheSource.schedulerProvider.main())
                    .map(CategoryMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(single, "customerService\n        \u2026to -> dto.data.category }");
                // The subscription is stored on the loader and replaces whatever subscription was
                // stored there before.
                loader.subscription = single.subscribe(new CategoryDeleteObserver(loader, presenter));
            }
        }
    }
}
