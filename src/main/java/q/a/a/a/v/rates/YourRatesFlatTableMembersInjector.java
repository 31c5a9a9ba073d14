/*
 * Sets a YourRatesFlatTableView's Picasso instance from the provider, taking a new get() on every
 * injectMembers call; a null view throws NullPointerException first.
 */
package q.a.a.a.v.rates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.rates.YourRatesFlatTableView;

public final class YourRatesFlatTableMembersInjector implements MembersInjector<YourRatesFlatTableView> {
  public final Provider<Picasso> picassoProvider;

  public YourRatesFlatTableMembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(YourRatesFlatTableView instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.picasso = picassoProvider.get();
  }
}
