/*
 * Dagger members injector that sets a LanveRexRowView's presenter from presenterProvider. A null
 * target throws NullPointerException, and a target of another type throws ClassCastException at
 * the cast.
 */
package app.lanverex;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanveRexPresenterMembersInjector implements MembersInjector
{
    public final Provider<LanveRexPresenter> presenterProvider;

    public LanveRexPresenterMembersInjector(Provider<LanveRexPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        LanveRexRowView lanveRexRowView = (LanveRexRowView) instance;
        if (lanveRexRowView == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        lanveRexRowView.presenter = presenterProvider.get();
    }
}
