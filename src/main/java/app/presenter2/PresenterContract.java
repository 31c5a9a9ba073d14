package app.presenter2;

/**
 * Receives the swipe gestures of the daily usage screen's half-hour graph.
 */
public interface PresenterContract {
    void onRightToLeftSwipe();
}
