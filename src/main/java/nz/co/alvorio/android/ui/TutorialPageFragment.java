/*
 * One tutorial page that shows an image resource and a text taken from the arguments "arg_image"
 * and "arg_text". The views are looked up in onCreateView and filled in onActivityCreated, which
 * runs after the view exists.
 */
package nz.co.alvorio.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.ImageView;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class TutorialPageFragment extends Fragment {

    public ImageView image;
    public TextView instructions;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "arg_image" reads as 0, and a missing "arg_text" as null.
        image.setImageResource(getArguments().getInt("arg_image"));
        instructions.setText(getArguments().getString("arg_text"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // Both lookups run on the freshly inflated view, so the fields are set before
        // onActivityCreated uses them.
        image = (ImageView) v.findViewById(au.com.koganenergy.android.app.R.id.image);
        instructions = (TextView) v.findViewById(R.id.instructions);
        return v;
    }
}
