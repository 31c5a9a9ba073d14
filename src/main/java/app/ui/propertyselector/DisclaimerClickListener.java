/*
 * Handles clicks on the disclaimer footer row of PropertyAdapter. It reads the adapter's callback
 * at click time and does nothing when no callback was supplied.
 */
package app.ui.propertyselector;

import android.view.View;

public final class DisclaimerClickListener implements View.OnClickListener {
        public final PropertyAdapter adapter;

        public DisclaimerClickListener(PropertyAdapter propertyAdapter)
        {
            super();
            adapter = propertyAdapter;
        }

        @Override
        public final void onClick(View view)
        {
            PropertyAdapter.SelectionCallback cb = adapter.callback;
            if(cb != null) {
                cb.onAction();
            }
        }

}
