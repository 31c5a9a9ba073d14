/*
 * Shows one intro image and, just before its first draw, scales it with a matrix so that the image
 * width fills the view width, anchored at the top left.
 */
package nz.co.alvorio.android.ui.register;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

public class IntroPageFragment extends Fragment implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Bound in onCreateView, which runs before onActivityCreated uses it.
     */
    public ImageView pageImage;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set page image resource
        pageImage.setImageResource(getArguments().getInt("arg_res_id"));

        // add listener to scale image to the view's width
        pageImage.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the scaling runs once, on the first pre-draw pass.
        pageImage.getViewTreeObserver().removeOnPreDrawListener(this);

        // Scale image to fill the view's width
        final float dx = (float)pageImage.getWidth() / pageImage.getDrawable().getIntrinsicWidth();
        // The same factor on both axes keeps the aspect ratio; e.g. a 1080-pixel view and a
        // 540-pixel image give 2.0, so a 400-pixel tall image is drawn 800 tall.
        final float scale = dx;

        // Apply the scale to the top left corner
        final Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Zero translation leaves the scaled image pinned to the top left.
        matrix.postTranslate(0, 0);
        pageImage.setImageMatrix(matrix);

        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        pageImage = (ImageView)view.findViewById(R.id.pink_bubble);

        return view;
    }
}
