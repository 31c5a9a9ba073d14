package nz.co.alvorio.android.ui;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import app.ui.contract.StopListener;

/**
 * T is the callback type the attaching context is cast to. host holds it from i4 until s4.
 */
public abstract class BaseFragmentWithCallbacks<T> extends BaseFragment {

    public T host;
    public List<StopListener> listeners = new LinkedList<>();

    @Override
    public void I4() {
        super.I4();
        // Every listener gets onStop each time I4 runs, in insertion order. Listeners are never
        // removed here.
        for (StopListener listener : listeners) {
            listener.onStop();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void i4(Context context) {
        super.i4(context);
        try {
            host = (T) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callbacks.");
        }
    }

    @Override
    public void s4() {
        super.s4();
        host = null;
    }

}
