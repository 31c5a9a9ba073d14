/*
 * Handles the property list for the rates screen. With more than one property it shows the
 * switcher. With exactly one it loads rates for that property's consumer id, and with none it
 * loads nothing. In both of those cases it hides the selected-property field. Errors hide progress
 * and hand the throwable, wrapped by AbstractServiceError.fromThrowable, to the activity's service
 * error handling.
 */
package app.presenter;

import android.view.View;

import java.util.List;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.rates.YourRatesFragment;

import rx.Observer;

/**
 * Receives the account's properties and either shows the property switcher or selects the only property.
 */
public class RatesListSubscriber implements Observer {

  /**
   * Declared as RatesPresenter.RatesView, but every callback casts it to
   * app.presenter2.RatesPresenter, so it must be an instance of that class.
   */
  public final RatesPresenter.RatesView view;

  /**
   * The presenter argument is not stored or used.
   */
  public RatesListSubscriber(RatesPresenter presenter, RatesPresenter.RatesView view) {
    this.view = view;
  }

  @Override public void onNext(Object o) {
    List properties = (List) o;
    app.presenter2.RatesPresenter presenter = (app.presenter2.RatesPresenter) this.view;

    // The list is stored on the presenter before branching, and the switcher call reads it back
    // from there.
    presenter.properties = properties;
    if (properties.size() > 1) {
      presenter.showPropertySwitcher(presenter.properties, presenter.customer);
    } else {
      // This guard keeps an empty list from calling get(0).
      if (!properties.isEmpty()) {
        presenter.ratesLoader.loadRates(presenter, ((Property) properties.get(0)).getConsumerId());
      }
      ((YourRatesFragment) presenter.view).propertySelectedField.setVisibility(View.GONE);
    }
  }

  @Override public void onError(Throwable throwable) {
    app.presenter2.RatesPresenter presenter = (app.presenter2.RatesPresenter) this.view;

    ((YourRatesFragment) presenter.view).hideProgress();
    ((YourRatesFragment) presenter.view).getBaseActivity()
        .handleServiceError(AbstractServiceError.fromThrowable(throwable));
  }

  @Override public void onCompleted() {
    /* do nothing */
  }
}
