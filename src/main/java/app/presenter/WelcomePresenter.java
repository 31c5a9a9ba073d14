/*
 * Holds the WelcomeLoader for the welcome screen, a subscription slot that starts as an empty
 * CompositeSubscription, and the callback contract for results.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.model.Welcome;

import app.repository.WelcomeLoader;
import rx.Subscription;

/**
 * Presenter for the welcome screen.
 */
@TestableAnnotation
public class WelcomePresenter {

  public final WelcomeLoader welcomeRepository;

  public Subscription subscription = new rx.subscriptions.CompositeSubscription();

  public WelcomePresenter(WelcomeLoader welcomeRepository) {
    // A null loader is rejected at construction, with the failure naming welcomeRepository.
    Intrinsics.checkNotNullParameter(welcomeRepository, "welcomeRepository");
    this.welcomeRepository = welcomeRepository;
  }

  /**
   * onWelcome receives a loaded Welcome, and onError receives the failure.
   */
  public interface WelcomeCallback {
    void onWelcome(Welcome welcome);
    void onError(Throwable throwable);
  }
}
