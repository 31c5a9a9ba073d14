/*
 * Help list screen whose presenter and analytics tracker are injected in onCreate, before
 * onViewCreated and onStart use them. onViewCreated sets up a vertical list, asks the presenter's
 * interactor to load the account with the presenter as callback, and shows a loading dialog.
 * onDestroyView tears down both subscriptions the presenter holds.
 */
package nz.co.alvorio.android.ui.help;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.di.NavigatorModule;
import app.presenter.HelpLoader;
import app.presenter2.HelpPresenter;
import app.ui.help.HelpListener;
import app.ui.help.HelpLoadingRunnable;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class HelpFragment extends BaseFragment implements HelpListener {
    public AnalyticsTracker analytics;

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }
    public HelpPresenter presenter;
    public RecyclerView recyclerView;
    public static final String TAG = HelpFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Builds a component with a NavigatorModule bound to this fragment and injects the public
        // fields. This must run before any lifecycle method below reads presenter or analytics.
        AlvorioApplication.getInstance(getActivity()).apiComponent.createHelpFragment(new NavigatorModule(this)).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HelpPresenter presenter = this.presenter;
        // Both the interactor and the help loader's subscription are released when the view goes,
        // so no result is delivered to a view that no longer exists. The loader is only
        // unsubscribed if it is still active.
        presenter.interactor.unsubscribe();
        HelpLoader helpLoader = presenter.helpInteractor;
        if (!helpLoader.subscription.isUnsubscribed()) {
            helpLoader.subscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.analytics.trackScreen("Help");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HelpPresenter presenter = this.presenter;
        presenter.interactor.loadAccount(presenter);
        // The dialog is shown on the activity of the presenter's view, cast to HelpFragment. The
        // presenter must therefore be bound to a HelpFragment, or this line throws a
        // ClassCastException.
        LoadingDialog.showLoadingDialog(((HelpFragment) presenter.view).getActivity(), false);
    }

    /**
     * Queues a HelpLoadingRunnable for this fragment on the base activity's handler instead of
     * running it inline, so it runs on a later pass of that handler's queue.
     */
    public void postPendingUpdate() {
        BaseActivity activity = getBaseActivity();
        HelpLoadingRunnable runnable = new HelpLoadingRunnable(this);
        activity.handler.post(runnable);
    }
}
