/*
 * Loads help content for the selected account once that account is known. When the account
 * interactor reports an account, the presenter asks the help loader's service for help and pairs
 * it with an asset path derived from the account's experience. The merged result goes to a
 * HelpObserver that is given this presenter as its callback. On an account error, the fragment's
 * pending update is posted and the error is passed to the activity's service-error handling.
 */
package app.presenter2;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Help;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.help.HelpFragment;

import app.presenter.HelpAssetPathMapper;
import app.presenter.HelpLoader;
import app.presenter.HelpMapper;
import app.presenter.HelpMergeFunction;
import app.presenter.HelpObserver;
import app.presenter.SelectedAccountInteractor;
import app.ui.help.HelpListener;

import rx.internal.util.ScalarSynchronousObservable;

public class HelpPresenter implements SelectedAccountInteractor.SelectedAccountCallback, HelpLoader.HelpCallback {
   public final SelectedAccountInteractor interactor;
   public final HelpLoader helpInteractor;
   public Help help;
   public final HelpListener view;

   public HelpPresenter(HelpListener view, SelectedAccountInteractor interactor, HelpLoader helpInteractor) {
      this.view = view;
      this.interactor = interactor;
      this.helpInteractor = helpInteractor;
   }

   @Override
   public void onAccountLoaded(Account selectedAccount) {
      HelpLoader helpLoader = this.helpInteractor;
      // The zip emits only when both sources have a value: the help from loadHelp mapped by
      // HelpMapper, and the single experience value mapped to an asset path. HelpMergeFunction
      // combines each pair. Work runs on the io scheduler and results arrive on main. The new
      // subscription replaces whatever the loader's field held.
      String experience = selectedAccount.getExperience();
      // combine the loaded help with the account's experience
      helpLoader.subscription = rx.Observable.zip(helpLoader.customerService.loadHelp().map(HelpMapper.INSTANCE),
            ScalarSynchronousObservable.create(experience).map(new HelpAssetPathMapper(helpLoader)), new HelpMergeFunction(helpLoader)).subscribeOn(helpLoader.schedulerProvider.io())
            .observeOn(helpLoader.schedulerProvider.main()).subscribe(new HelpObserver(helpLoader, this));
   }

   @Override
   public void onAccountError(Throwable error) {
      ((HelpFragment)this.view).postPendingUpdate();
      ((HelpFragment)this.view).getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(error));
   }
}
