package nz.co.alvorio.android.core;

import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.state.ApplicationState;
import app.core.state.DataRefresher;

/**
 * Watches the process lifecycle. When the app comes back from the background after the timeout
 * (kept in the shared preferences), the session is locked and the listening screen is sent to
 * PIN entry (home for a user without a PIN); after a shorter absence the data is refreshed.
 */
public class TimeoutDetector implements LifecycleEventObserver {
    public static final String PREF_TIMEOUT_MILLIS = "pref_timeout_millis";
    public static final int DEFAULT_TIMEOUT_MILLIS = 5 * 60 * 1000;

    public enum State {
        FOREGROUND,
        BACKGROUND
    }

    /**
     * A screen that the detector sends elsewhere when the session times out.
     */
    public interface TimeoutListener {
        void navigateToHome();

        void openIntroScreen();

        void openPinEntry();
    }

    /**
     * A screen that also reloads itself after a session timeout.
     */
    public interface Listener {
        void onSessionTimeout();
    }

    public final SharedPreferences preferences;
    public final ApplicationState applicationState;
    public final DataRefresher refresher;

    public TimeoutListener listener;
    public State state = State.FOREGROUND;
    public boolean running;
    public boolean locked;
    public boolean timedOut;
    public boolean ignoreTimeout;
    /** The PIN screen tells of the timeout only when it follows one. */
    public boolean suppressInactivityNotice = true;
    public int timeoutMillis;
    private long backgroundSince;

    public TimeoutDetector(SharedPreferences preferences, ApplicationState applicationState, DataRefresher refresher) {
        this.preferences = preferences;
        this.applicationState = applicationState;
        this.refresher = refresher;
        this.timeoutMillis = preferences.getInt(PREF_TIMEOUT_MILLIS, DEFAULT_TIMEOUT_MILLIS);
    }

    public int getTimeoutSeconds() {
        return timeoutMillis / 1000;
    }

    public boolean isRunning() {
        return running;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        preferences.edit().putInt(PREF_TIMEOUT_MILLIS, timeoutMillis).apply();
    }

    /**
     * Called after a successful login: the session is unlocked and the timeout starts afresh.
     */
    public void reset() {
        locked = false;
        timedOut = false;
        suppressInactivityNotice = true;
        state = State.FOREGROUND;
        backgroundSince = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_STOP:
                running = true;
                state = State.BACKGROUND;
                backgroundSince = SystemClock.elapsedRealtime();
                break;
            case ON_START:
                if (running && state == State.BACKGROUND) {
                    onForeground(SystemClock.elapsedRealtime() - backgroundSince);
                } else if (!running && listener != null && applicationState.usesPin) {
                    // A process that starts on a screen that can time out (not through the start
                    // screen) counts as timed out for a PIN user.
                    onForeground(timeoutMillis);
                }
                break;
            case ON_RESUME:
                state = State.FOREGROUND;
                break;
            default:
                break;
        }
    }

    private void onForeground(long millisInBackground) {
        if (ignoreTimeout) {
            ignoreTimeout = false;
            return;
        }
        if (millisInBackground < timeoutMillis) {
            refresher.refresh();
            return;
        }
        timedOut = true;
        suppressInactivityNotice = false;
        locked = true;
        TimeoutListener current = listener;
        if (current == null) {
            return;
        }
        if (current instanceof Listener) {
            ((Listener) current).onSessionTimeout();
        }
        // Only a PIN user is asked for the PIN; a signed-in user who chose none goes home.
        if (!applicationState.isRegistrationComplete()) {
            current.openIntroScreen();
        } else if (applicationState.usesPin) {
            current.openPinEntry();
        } else {
            current.navigateToHome();
        }
    }
}
