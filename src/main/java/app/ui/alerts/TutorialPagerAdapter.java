/*
 * Pager adapter whose page count equals the number of titles. Each page is a new
 * TutorialPageFragment that receives, as arguments, the image resource and title at its position.
 */
package app.ui.alerts;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nz.co.alvorio.android.ui.TutorialPageFragment;

/**
 * A pager adapter that reports how many tutorial pages there are,
 * and generates and returns the page for a given position.
 */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    public final TypedArray imageIds;
    public final CharSequence[] titles;

    public TutorialPagerAdapter(FragmentManager fragmentManager, TypedArray imageIds, CharSequence[] titles) {
        super(fragmentManager);
        this.imageIds = imageIds;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // getResourceId returns 0 when the entry is not a resource. imageIds must cover every
        // position below getCount, because the count is based on titles alone.
        int imageId = imageIds.getResourceId(position, 0);
        CharSequence text = titles[position];
        Fragment fragment = new TutorialPageFragment();
        Bundle bundle = new Bundle();
        // A new fragment and arguments Bundle are built on every call, and the page data is
        // carried under these two keys.
        bundle.putInt("arg_image", imageId);
        bundle.putCharSequence("arg_text", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
