/*
 * Paged tutorial dialog. newInstance stores resource ids for an image array and a text array, plus
 * a name, and sets the dialog theme. onCreate loads the arrays, onViewCreated binds the views, and
 * onActivityCreated builds the pager adapter from those arrays and wires the clicks, so that order
 * matters. updateControls hides the arrows and indicator and shows the action buttons on the last
 * page. The dialog dismisses itself on pause, and the TypedArray is recycled in onDestroy.
 */
package nz.co.alvorio.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import au.com.koganenergy.android.app.R;

import com.viewpagerindicator.CirclePageIndicator;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;

import app.analytics.AnalyticsTracker;
import app.ui.alerts.TutorialPagerAdapter;
import app.ui.util.AppUtils;

public class DemoDialogFragment extends BaseDialogFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String TAG = DemoDialogFragment.class.getSimpleName();

    /**
     * Injected in onAttach through injectDemoDialog and used when the switch-now button is tapped.
     */
    public AnalyticsTracker analytics;

    public View closeButton;
    public View prevArrow;
    public View nextArrow;
    public View buttonsContainer;
    public View keepExploringButton;
    public View switchNowButton;

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;

    /**
     * Loaded in onCreate and recycled in onDestroy; it must not be read after that.
     */
    public TypedArray images;
    public CharSequence[] texts;
    public String name;

    /**
     * images and text are array resource ids, not indices; the theme set here is saved and
     * restored by the base class.
     */
    public static DemoDialogFragment newInstance(int images, int text, String name) {
        final DemoDialogFragment dialog = new DemoDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("arg_images", images);
        args.putInt("arg_text", text);
        args.putString("arg_name", name);
        dialog.setArguments(args);
        dialog.setThemeId(R.style.Theme_Dialog);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including the activity going to the background, closes the tutorial.
        dismissDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call attaches the R.id.dialog_close handler if the layout has that view;
        // btn_close is handled separately in onClick.
        super.onViewCreated(view, savedInstanceState);
        closeButton = view.findViewById(R.id.btn_close);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.page_indicator);
        buttonsContainer = view.findViewById(R.id.buttons);
        keepExploringButton = view.findViewById(R.id.btn_keep_exploring);
        switchNowButton = view.findViewById(R.id.btn_switch_now);
        prevArrow = view.findViewById(R.id.arrow_prev);
        nextArrow = view.findViewById(R.id.arrow_next);
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 pages, maxIndex is 2, so only position 2 counts as the last page.
        int maxIndex = viewPager.getAdapter().getCount() - 1;
        boolean lastPage = position == maxIndex;
        updateControls(position, lastPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getChildFragmentManager(), images, texts);
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        // The listener goes on the indicator, not the pager, because setViewPager makes the
        // indicator the pager's listener and it forwards page events.
        pageIndicator.setOnPageChangeListener(this);
        keepExploringButton.setOnClickListener(this);
        switchNowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        prevArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        // A one-page tutorial is already on its last page, so the action buttons show at once.
        updateControls(0, viewPager.getAdapter().getCount() == 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_demo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach already ran the base injection; this second one fills the demo-specific
        // members such as analytics.
        getAlvorioApplication().apiComponent.injectDemoDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        int images = args.getInt("arg_images");
        int text = args.getInt("arg_text");
        name = args.getString("arg_name");

        this.images = getResources().obtainTypedArray(images);
        this.texts = getResources().getTextArray(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        images.recycle();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismissDialog();
        } else if (id == R.id.arrow_prev) {
            int currentItem = viewPager.getCurrentItem();
            // Both arrow branches keep the index within 0 to count-1, so taps at either end do
            // nothing.
            if (currentItem > 0) {
                viewPager.setCurrentItem(currentItem - 1);
            }
        } else if (id == R.id.arrow_next) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            }
        } else if (id == R.id.btn_keep_exploring) {
            dismissDialog();
        } else if (id == R.id.btn_switch_now) {
            analytics.logEvent("Switch now button tapped on tutorial",
                    new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.SCREEN,
                            new StringBuilder("Demo: ").append(name).toString())});
            AppUtils.openUrl(getActivity(), getString(R.string.signup_url));
        }
    }

    public final void updateControls(int currentItem, boolean lastPage) {
        // With 3 pages at position 1, prev, indicator and next are visible and the buttons are
        // not; at position 2 only the buttons show. INVISIBLE keeps each view's layout space, so
        // nothing shifts.
        prevArrow.setVisibility(currentItem > 0 && !lastPage ? View.VISIBLE : View.INVISIBLE);
        pageIndicator.setVisibility(!lastPage ? View.VISIBLE : View.INVISIBLE);
        buttonsContainer.setVisibility(lastPage ? View.VISIBLE : View.INVISIBLE);
        nextArrow.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }
}
