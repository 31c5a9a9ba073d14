/*
 * Builds an AccountViewDependencies on each get() call from the QuoteTag in a QueryHolder and the
 * ApplicationState its provider returns.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter2.AccountViewDependencies;

public final class CustomerPlansFactory implements Factory {

  public final QueryHolder queryHolder;

  public final Provider<ApplicationState> stateProvider;

  public CustomerPlansFactory(
      QueryHolder queryHolder1,
      Provider<ApplicationState> stateProvider1) {
    this.queryHolder = queryHolder1;
    this.stateProvider = stateProvider1;
  }

  @Override
  public Object get() {
    QueryHolder holder = queryHolder;
    ApplicationState state = stateProvider.get();
    // customerModel is a non-final field, so the value it holds at call time is what gets passed,
    // not its value at construction.
    return new AccountViewDependencies(holder.customerModel, state);
  }
}
