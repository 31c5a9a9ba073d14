/*
 * Shows one PIN-entry page whose kind (EnterPin, NewPin or ConfirmPin) arrives in the fragment
 * arguments. The page kind picks the heading text. Each complete PIN is passed with that kind to
 * the host's PinEntryListener, and the input is then cleared for the next entry.
 */
package nz.co.alvorio.android.ui.settings.changepin;

import android.os.Bundle;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseFragmentWithCallbacks;
import nz.co.alvorio.android.ui.widget.PinContainer;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class ChangePinFragment extends BaseFragmentWithCallbacks<ChangePinFragment.PinEntryListener> {

    public static final int DEFAULT_PAGE_INDEX = 0;
    public TextView headingView;
    public PinPage pinPage;

    public enum PinPage {
        EnterPin,
        NewPin,
        ConfirmPin
    }

    /**
     * The page is stored in the arguments bundle rather than a field so it survives the fragment
     * being recreated by the system.
     */
    public static ChangePinFragment newInstance(PinPage pinPage) {
        ChangePinFragment changePinFragment = new ChangePinFragment();

        Bundle args = new Bundle();
        args.putSerializable("PinPage", pinPage);
        changePinFragment.setArguments(args);
        return changePinFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAlvorioApplication().apiComponent.injectChangePin(this);
        // The arguments always exist when the fragment was built through newInstance.
        this.pinPage = (PinPage) getArguments().getSerializable("PinPage");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_pin_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PinContainer pinContainer = (PinContainer) view.findViewById(R.id.fragmentChangePin_pinContainer);
        pinContainer.setOnPinEntryListener(new PinContainer.PinEnteredListener() {
            @Override
            public void onPinEntered(PinContainer pinContainer, String pin) {
                // With no attached host the PIN is dropped, and the input keeps its text.
                if (host != null) {
                    // The PIN is handed to the host before the input is cleared, so the host
                    // receives the full value.
                    host.onPinEntered(pin, pinPage);
                    pinContainer.suppressCallback = true;
                    pinContainer.pinInput.setText("");
                }
            }
        });
        pinContainer.requestFocus();
        // The heading is captured here and filled in onActivityCreated, which runs after this
        // method.
        headingView = (TextView) view.findViewById(R.id.fragmentChangePin_heading);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a heading view or a page kind the heading keeps its layout text.
        if (headingView != null && pinPage != null) {
            switch (pinPage) {
            case EnterPin:
                headingView.setText(R.string.pin_entry_message);
                break;
            case NewPin:
                headingView.setText(R.string.pin_set_message);
                break;
            case ConfirmPin:
                headingView.setText(R.string.pin_set_confirmation);
                break;
            default:
                //NOP
            }
        }
    }

    /**
     * Implemented by ChangePinActivity, which branches on origin to decide what the PIN means.
     */
    public interface PinEntryListener {
        void onPinEntered(String pin, PinPage origin);
    }
}
