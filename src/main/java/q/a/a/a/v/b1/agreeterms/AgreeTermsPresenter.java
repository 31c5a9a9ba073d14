/*
 * Presenter for the agree-terms step, holding its view, an analytics tracker and a current
 * AgreementState. AgreementState is a closed set of three nested variants, each answering whether
 * compliance text is visible, whether acceptance is required and which message to show.
 */
package q.a.a.a.v.b1.agreeterms;

import java.util.Objects;

import app.analytics.AnalyticsTracker;

public final class AgreeTermsPresenter {

  /**
   * Not final and not set by the constructor, so it is null until a caller assigns it.
   */
  public AgreementState state;
  public final AgreeTermsView view;
  public final AnalyticsTracker analyticsAgreeTerms;

  public AgreeTermsPresenter(AgreeTermsView view, AnalyticsTracker analyticsAgreeTerms) {
    this.view = view;
    this.analyticsAgreeTerms = analyticsAgreeTerms;
  }

  public static abstract class AgreementState {

    /**
     * Shows nothing and has a null message; it has no equals override and a public constructor, so
     * a new Empty() is not equal to INSTANCE.
     */
    public static final class Empty extends AgreementState {
      public static final Empty INSTANCE = new Empty();

      public Empty() {
      }

      @Override public boolean isComplianceVisible() {
        return false;
      }

      @Override public boolean isAcceptanceRequired() {
        return false;
      }

      @Override public String getMessage() {
        return null;
      }
    }

    public static final class InfoOnly extends AgreementState {
      public final String message;

      public InfoOnly(String message) {
        this.message = message;
      }

      @Override public boolean isComplianceVisible() {
        return true;
      }

      @Override public boolean isAcceptanceRequired() {
        return false;
      }

      @Override public String getMessage() {
        return this.message;
      }

      @Override public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        // Equal only to another InfoOnly with an equal message; two null messages count as equal,
        // and hashCode gives 0 for null.
        return o instanceof InfoOnly && Objects.equals(message, ((InfoOnly) o).message);
      }

      @Override public int hashCode() {
        return message != null ? message.hashCode() : 0;
      }

      @Override public String toString() {
        return "InfoOnly(message=" + message + ")";
      }
    }

    public static final class AcceptanceRequired extends AgreementState {
      public final String message;

      public AcceptanceRequired(String message) {
        this.message = message;
      }

      @Override public boolean isComplianceVisible() {
        return true;
      }

      @Override public boolean isAcceptanceRequired() {
        return true;
      }

      @Override public String getMessage() {
        return this.message;
      }

      @Override public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        // An InfoOnly and an AcceptanceRequired with the same message share a hash code, yet they
        // are never equal because the class check comes first.
        return o instanceof AcceptanceRequired
            && Objects.equals(message, ((AcceptanceRequired) o).message);
      }

      @Override public int hashCode() {
        return message != null ? message.hashCode() : 0;
      }

      @Override public String toString() {
        return "AcceptanceRequired(message=" + message + ")";
      }
    }

    public abstract boolean isComplianceVisible();

    public abstract boolean isAcceptanceRequired();

    public abstract String getMessage();
  }
}
