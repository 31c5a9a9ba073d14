package app.ui.dailyusage.controls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import j.n.b.q_2;
import j.n.b.v_2;

import java.util.List;

import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;

/**
 * Shows one page per annotation. The page count follows the size of the annotations list.
 */
public class AnnotationPagerAdapter extends v_2 {
    public List<Annotation> annotations;

    public AnnotationPagerAdapter(q_2 fm, List<Annotation> annotations) {
        super(fm);
        this.annotations = annotations;
    }

    @Override
    public Fragment F(int position) {
        // Each call builds a new AnnotationSingleFragment that receives its annotation under
        // "arg_annotation".
        Annotation annotation = annotations.get(position);
        int flags = AnnotationSingleFragment.DEFAULT_FLAGS;
        Bundle args = new Bundle();
        args.putParcelable("arg_annotation", annotation);
        Fragment fragment = new AnnotationSingleFragment();
        fragment.W4(args);
        return fragment;
    }

    @Override
    public int m() {
        return annotations.size();
    }
}
