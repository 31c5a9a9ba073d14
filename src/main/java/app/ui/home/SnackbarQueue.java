/*
 * Shows snackbars one at a time in the order requested, skipping a message that is already queued
 * or on screen. The two lists stay aligned index for index, and showing is true while one is
 * displayed.
 */
package app.ui.home;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.analytics.AppUtilsKt;

public class SnackbarQueue {
    public ArrayList<Snackbar> snackbars = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public boolean showing = false;

    public SnackbarQueue() {

    }

    public void show(View rootView, Context context, String message) {
        // Duplicates are matched by text, so the same message cannot be queued again until its
        // snackbar is dismissed.
        if (messages.contains(message)) {
            return;
        }

        Snackbar snackbar = AppUtilsKt.createHighlightedSnackbar(rootView,
                context,
                message,
                5000);

        messages.add(message);
        snackbars.add(snackbar);

        // Only a request made while nothing is showing starts the chain; later ones wait until a
        // dismissal reaches them.
        if (!showing) {
            showing = true;
            showNext(snackbar, message);
        }
    }

    public final void showNext(Snackbar snackbar, String message) {
        snackbar.show();

        BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Removing the pair keeps both lists aligned, so index 0 names the next one; with
                // three queued, dismissing the first shows the second.
                snackbars.remove(snackbar);
                messages.remove(message);
                if (snackbars.size() > 0) {
                    showNext(snackbars.get(0), messages.get(0));
                } else {
                    showing = false;
                }
            }
        };
        snackbar.addCallback(callback);
    }
}
