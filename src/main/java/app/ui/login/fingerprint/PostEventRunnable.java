/*
 * Runnable that posts EmptyEvent on the fragment's bus. The fingerprint success callback queues it
 * on the status view, so the dialog dismisses itself after EmptyAction has been posted.
 */
package app.ui.login.fingerprint;

import app.core.rx.EmptyEvent;

public final class PostEventRunnable implements Runnable {
    public final FingerprintDialogFragment fragment;

    public PostEventRunnable(FingerprintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.eventBus.post(new EmptyEvent());
    }
}
