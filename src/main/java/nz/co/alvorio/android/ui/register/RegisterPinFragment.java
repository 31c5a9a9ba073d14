/*
 * First step of PIN setup inside ResetPinActivity. It shows a PIN entry widget, and when a full
 * PIN is entered it stores the value on the activity's presenter as the pending PIN and swaps in
 * ConfirmPinFragment. The widget is looked up in onCreateView and configured in onActivityCreated,
 * so the listener is attached before the keyboard is shown.
 */
package nz.co.alvorio.android.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.presenter2.ResetPinPresenter;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.PinContainer;

public class RegisterPinFragment extends Fragment implements PinContainer.PinEnteredListener{

    public PinContainer pinContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register_pin, container, false);

        pinContainer = view.findViewById(R.id.pin_container);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pinContainer.setDotColor(R.color.brand_contrast);
        pinContainer.setOnPinEntryListener(this);
        pinContainer.showKeyboard();
    }

    @Override
    public void onPinEntered(PinContainer pinContainer, String pin) {

        // The fragment must be hosted by ResetPinActivity, or this cast throws ClassCastException.
        // The pending PIN is stored on the shared presenter, so the next step can read it there
        // once this fragment has been replaced.
        ResetPinPresenter presenter = ((ResetPinActivity) getActivity()).pinController;
        presenter.pendingPin = pin;

        // Move on to the confirmation step
        FragmentManager fragmentManager = ((ResetPinActivity) presenter.view).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
        // Adding to the back stack lets back return from confirmation to this entry screen. The
        // four animations cover enter, exit, pop enter and pop exit, so the slide reverses
        // direction on back.
        transaction.addToBackStack(null);
        transaction.replace(R.id.pin_fragment_container, new ConfirmPinFragment(), null);
        transaction.commit();
    }
}
