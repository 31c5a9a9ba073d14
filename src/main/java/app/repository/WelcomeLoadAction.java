/*
 * Single source that loads the welcome DTO from the vanilla_welcome.json asset through the
 * loader's JSON helper and emits it once.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.WelcomeDto;

public final class WelcomeLoadAction<T> implements rx.Single.OnSubscribe {
    public final WelcomeLoader welcomeLoader;

    public WelcomeLoadAction(WelcomeLoader welcomeLoader) {
        this.welcomeLoader = welcomeLoader;
    }

    @Override
    public final void call(Object o) {
        rx.SingleSubscriber singleSubscriber = (rx.SingleSubscriber) o;
        try {
            singleSubscriber.onSuccess(this.welcomeLoader.loadFromAssetsHelper.loadAsset("vanilla_welcome.json", WelcomeDto.class));
        } catch (Exception e) {
            singleSubscriber.onError(e);
        }
    }
}
