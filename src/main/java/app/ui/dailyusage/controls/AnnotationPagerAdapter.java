/*
 * Paging adapter that shows one AnnotationSingleFragment per annotation in the supplied list. The
 * list size sets the page count, and each page gets its annotation as the Parcelable argument
 * "arg_annotation".
 */
package app.ui.dailyusage.controls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;

public class AnnotationPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read on every getItem and getCount call rather than copied, so if the list changes,
     * notifyDataSetChanged must follow before the pager uses the new count.
     */
    public List<Annotation> annotations;

    public AnnotationPagerAdapter(FragmentManager fm, List<Annotation> annotations) {
        super(fm);
        this.annotations = annotations;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() minus one; a stale position after the list
        // shrinks throws IndexOutOfBoundsException.
        Annotation annotation = annotations.get(position);
        int flags = AnnotationSingleFragment.DEFAULT_FLAGS;
        Bundle args = new Bundle();
        args.putParcelable("arg_annotation", annotation);
        Fragment fragment = new AnnotationSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return annotations.size();
    }
}
