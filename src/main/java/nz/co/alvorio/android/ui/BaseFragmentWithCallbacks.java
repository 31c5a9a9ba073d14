/*
 * Fragment base that casts its host context to the callback type T on attach, clears it on detach,
 * and runs every registered StopListener whenever the fragment stops.
 */
package nz.co.alvorio.android.ui;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import app.ui.contract.StopListener;

public abstract class BaseFragmentWithCallbacks<T> extends BaseFragment {

    public T host;
    /**
     * Listeners run in insertion order on each onStop and stay registered afterwards.
     */
    public List<StopListener> listeners = new LinkedList<>();

    @Override
    public void onStop() {
        super.onStop();
        for (StopListener listener : listeners) {
            listener.onStop();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (T) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that host is null whenever the fragment is detached.
        host = null;
    }

}
