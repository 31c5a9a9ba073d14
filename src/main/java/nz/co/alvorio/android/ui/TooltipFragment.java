package nz.co.alvorio.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TooltipFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // The arguments must carry a "layout" int holding a layout resource id, which is inflated as given.
        int layout = getArguments().getInt("layout");

        return layoutInflater.inflate(layout, container, false);
    }

}
