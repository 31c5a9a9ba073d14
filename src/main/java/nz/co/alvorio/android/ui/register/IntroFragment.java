/*
 * Builds the intro screen: a swipeable pager of images, a login button, and a second button that
 * either starts the demo or leads to sign-up, depending on the demo_enabled resource. Injection
 * happens in onAttach and views are bound in onViewCreated. The pager adapter is attached only in
 * onActivityCreated, once the views exist. Login clicks switch mock mode off and open
 * EnterCredentialsActivity, while a long press on login, registered only in DEBUG builds, opens
 * the developer settings.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.development.DevelopmentSettingsActivity;

import app.analytics.AnalyticsTracker;
import app.di.ApiHolder;
import app.presenter2.PresenterHolder;
import app.ui.contract.ReceiptTag;
import app.ui.register.inject.IntroDemoClickListener;
import app.ui.register.inject.IntroJoinClickListener;

public class IntroFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, ReceiptTag {
    /**
     * Injected in onAttach from a component built with an ApiHolder wrapping this fragment.
     */
    public PresenterHolder pageHelper;
    public AnalyticsTracker analyticsTracker;
    public AnalyticsTracker eventTracker;
    public SharedPreferences preferences;

    // fields
    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public TextView demoButton;

    @Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("Prelogin");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get fields
        viewPager = (ViewPager)view.findViewById(R.id.introFragment_pager);
        pageIndicator = (CirclePageIndicator)view.findViewById(R.id.introFragment_indicator);

        // add listeners
        view.findViewById(R.id.introFragment_login).setOnClickListener(this);

        // demo button - if the demo is enabled, attach the demo listener, otherwise show 'join us' button.
        demoButton = (TextView)view.findViewById(R.id.introFragment_demoTheApp);
        if (getResources().getBoolean(R.bool.demo_enabled)) {
            // if demo is supported, then attach demo listener
            demoButton.setOnClickListener(new IntroDemoClickListener(this));
        } else {
            // if full sign up is intented, be explicit in the button text
            demoButton.setText(R.string.join_us);
            demoButton.setOnClickListener(new IntroJoinClickListener(this));
        }

        // Long press on the Login button (DEBUG only) shows the developer settings page.
        if (AlvorioApplication.DEBUG)
            view.findViewById(R.id.introFragment_login).setOnLongClickListener(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // show pages
        final IntroPagerAdapter adapter = new IntroPagerAdapter(getChildFragmentManager());
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment rather than the activity.
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        // The indicator is hidden for a single page or none; e.g. 3 images show it, 1 image hides
        // it.
        pageIndicator.setVisibility(adapter.getCount() >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final AlvorioApplication app = (AlvorioApplication)context.getApplicationContext();
        app.apiComponent.createIntroFragment(new ApiHolder(this)).inject(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.introFragment_login) {
            // Mock mode is switched off before the login screen opens.
            getAlvorioApplication().setMockMode(false);
            startActivity(new Intent(getActivity(), EnterCredentialsActivity.class));
        }
    }

    @Override
    public boolean onLongClick(final View view) {
        // Long press on the Login button (DEBUG only) shows the developer settings page.
        if (view.getId() != R.id.introFragment_login)
            return false;

        // Any other view returns false so its long press is not consumed; the listener is only
        // registered in DEBUG builds.
        startActivity(new Intent(getActivity(), DevelopmentSettingsActivity.class));
        return true;
    }

    /**
     * Adapter that displays intro pages
     */
    public class IntroPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One drawable id per page, read from the intro_images array; its length is the page
         * count.
         */
        public final int[] pageImageIds;

        public IntroPagerAdapter(final FragmentManager fm) {
            super(fm);

            // read image resource ids
            final TypedArray array = getResources().obtainTypedArray(R.array.intro_images);
            pageImageIds = new int[array.length()];
            for (int i = 0; i < pageImageIds.length; ++i) {
                // getResourceId returns the default 0 when an entry is not a resource reference.
                pageImageIds[i] = array.getResourceId(i, 0);
            }
            // The TypedArray is recycled once the ids are copied, as the platform requires after
            // obtainTypedArray.
            array.recycle();
        }

        @Override
        public int getCount() {
            return pageImageIds.length;
        }

        @Override
        public Fragment getItem(final int position) {
            // A new IntroPageFragment is built on each call, with the image id under arg_res_id;
            // the state adapter may call this again for a page it destroyed earlier.
            final int resId = pageImageIds[position];
            final Fragment fragment = new IntroPageFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt("arg_res_id", resId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
