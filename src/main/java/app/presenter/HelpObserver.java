/*
 * Shows loaded help on the help screen. Each Help is saved on the presenter and bound to the
 * recycler view through a new HelpAdapter, while an error goes to the activity's service error
 * handler. Both paths call postPendingUpdate.
 */
package app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.HelpPresenter;
import app.ui.help.HelpScrollListener;

import nz.co.alvorio.android.model.Help;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.help.HelpAdapter;
import nz.co.alvorio.android.ui.help.HelpFragment;

import rx.Observer;

public class HelpObserver implements Observer {

    public final HelpLoader.HelpCallback callback;

    /**
     * The loader is not kept; each handler casts the callback to HelpPresenter.
     */
    public HelpObserver(HelpLoader loader, HelpLoader.HelpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        // no-op
    }

    @Override
    public void onError(Throwable t) {
        HelpPresenter presenter = (HelpPresenter) callback;
        ((HelpFragment) presenter.view).postPendingUpdate();
        ((HelpFragment) presenter.view).getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(t));
    }

    @Override
    public void onNext(Object t) {
        Help help = (Help) t;
        HelpPresenter presenter = (HelpPresenter) callback;
        presenter.help = help;
        HelpFragment fragment = (HelpFragment) presenter.view;
        RecyclerView.Adapter adapter = new HelpAdapter(help, fragment.presenter, fragment.requireActivity(), fragment.analytics);
        HelpScrollListener scrollListener = new HelpScrollListener(fragment);
        // The scroll listener observes adapter data changes. A new adapter and listener are
        // created for every item, replacing the adapter already on the recycler view.
        adapter.registerAdapterDataObserver(scrollListener);
        fragment.recyclerView.setAdapter(adapter);
        ((HelpFragment) presenter.view).postPendingUpdate();
    }

}
