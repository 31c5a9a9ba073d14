/*
 * Builds the form for creating or editing an annotation: a category carousel, start and end date
 * and time fields, and a description limited to ASCII. onCreate injects the presenter, state,
 * analytics and event bus, reads edit mode, caches colour components and builds the result
 * receiver. onCreateView wires the views, and onActivityCreated shows a loading dialog while the
 * presenter's category interactor loads categories. onStart and onStop pair registration of the
 * event bus and receiver. Service results arrive as local broadcasts: success sets an OK result
 * with the annotation id and period and finishes the activity, while failure sends any attached
 * exception to the host activity. updateCategories rebuilds the list with an "add new" entry last,
 * which the paging and transform code treat specially.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import au.com.koganenergy.android.app.R;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.di.ApiHolder3;
import app.presenter.CategoriesPresenter;
import app.presenter2.AnnotationPresenter;
import app.core.state.ApplicationState;
import app.ui.product.item.DateRangePickerDialog;
import annotation.ui.AsciiInputFilter;
import annotation.ui.CategoryPagerAdapter;
import annotation.ui.EndDateSetListener;
import annotation.ui.EndTimeSetListener;
import annotation.ui.SaveAnnotationClickListener;
import annotation.ui.StartDateSetListener;
import annotation.ui.StartTimeSetListener;
import annotation.ui.TimePickerDialog;
import app.core.constants.DateUtils2;
import app.ui.contract.ClickTag;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.overrides.EditText;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class AnnotationFragment
        extends BaseFragment
        implements View.OnClickListener,
                   CategoryPagerAdapter.CategoryPagerListener,
                   CategoryCreateDialog.CategoryChangeListener,
                   MultiViewPager.PageTransformListener,
                   ViewPager.OnPageChangeListener,
                   ClickTag
{
    /**
     * The host activity must implement this; onAttach fails with a ClassCastException otherwise.
     */
    public interface AnnotationErrorListener
    {
        void onServiceError(Exception exception);
    }

    public static final String LOG_TAG = AnnotationFragment.class.getSimpleName();

    /**
     * EXTRA_ keys are shared with the create and delete services and with the result intent.
     * ANNOTATION_ keys name the fragment arguments, and ACTION_ values are local broadcast
     * actions.
     */
    public static final String EXTRA_ANNOTATION_ID                        = "extra_annotation_id";
    public static final String EXTRA_ANNOTATION_PERIOD                    = "extra_annotation_period";
    public static final String EXTRA_ANNOTATION_SECONDARY_PERIOD          = "extra_annotation_secondary_period";
    public static final String EXTRA_PERIOD_ID                            = "extra_period_id";
    public static final String EXTRA_START_DATE                           = "extra_start_date";
    public static final String EXTRA_END_DATE                             = "extra_end_date";
    public static final String EXTRA_CATEGORY_ID                          = "extra_category_id";
    public static final String EXTRA_DESCRIPTION                          = "extra_description";
    public static final String ANNOTATION_EDIT_ACTION                     = "edit_action";
    public static final String ANNOTATION_CREATE_ACTION                   = "create_action";
    public static final String ANNOTATION_EDIT_MODE                       = "arg_edit_mode";
    public static final String ANNOTATION_ID                              = "arg_id";
    public static final String ANNOTATION_OLD_PERIOD                      = "arg_old_period";
    public static final String ANNOTATION_CATEGORY                        = "arg_category";
    public static final String ANNOTATION_START                           = "arg_start_date";
    public static final String ANNOTATION_END                             = "arg_end_date";
    public static final String ANNOTATION_DESCRIPTION                     = "arg_description";
    public static final String ACTION_CREATE_SUCCESS                      = "action_annotation_create_success";
    public static final String ACTION_DELETE_SUCCESS                      = "action_annotation_delete_success";
    public static final String ACTION_DELETE_FAILURE                      = "action_annotation_delete_failure";
    public static final String FRAGMENT_CREATE_ANNOTATION                 = "fragment_create_annotation";
    public static final String FRAGMENT_EDIT_ANNOTATION                   = "fragment_edit_annotation";
    /**
     * Holds the pager index saved on leaving a create form.
     */
    public static final String PREF_LAST_USED_INDEX                       = "pref_last_used_index";
    public static final String ACTION_CREATE_FAILURE                      = "action_annotation_create_failure";

    /**
     * Read only from update success broadcasts, where it becomes EXTRA_ANNOTATION_SECONDARY_PERIOD
     * in the result.
     */
    private static final String EXTRA_SECONDARY_PERIOD_ID  = "extra_secondary_period_id";

    public MultiViewPager categoryPager;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView startDateText;
    public TextView endDateText;
    public EditText descriptionEditText;
    /**
     * Both calendars start at the current time. The pickers read their initial values from them,
     * and resetEndTimeFromStart derives the end from the start.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();
    public CategoryPagerAdapter categoryAdapter;
    public BroadcastReceiver resultReceiver;
    public ApplicationState billingData;
    public AnalyticsTracker analytics;
    /**
     * Compared with the period id in a success broadcast; a mismatch sends an analytics event.
     */
    public int selectedPeriodId;
    public List<Category> categories;
    /**
     * Colour channels are split once in onCreate so transformPage can blend them on every scroll
     * frame without resource lookups.
     */
    public int lightGrayRed;
    public int lightGrayGreen;
    public int lightGrayBlue;
    public int brandRed;
    public int brandGreen;
    public int brandBlue;
    public int mediumGrayRed;
    public int mediumGrayGreen;
    public int mediumGrayBlue;
    public boolean editMode = false;

    public AnnotationErrorListener errorListener;
    public com.squareup.otto.Bus eventBus;
    public AnnotationPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_annotation;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The cast is the only check that the host implements the listener. On failure it is
            // rethrown with a message naming the required interface.
            this.errorListener = (AnnotationErrorListener)context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + 
                    " must implement " + AnnotationErrorListener.class.getSimpleName());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration here pairs with unregistration in onStop, so broadcasts are only handled
        // while the fragment is started.
        this.eventBus.register(this);
        this.analytics.trackScreen(this.editMode ? "Annotation edit" : "Annotation create");
        IntentFilter intentFilter = new IntentFilter();
        // These literals equal ACTION_CREATE_SUCCESS and ACTION_CREATE_FAILURE. The two update
        // actions have no constant and must match the receiver's literals exactly.
        intentFilter.addAction("action_annotation_create_success");
        intentFilter.addAction("action_annotation_create_failure");
        intentFilter.addAction("action_annotation_update_success");
        intentFilter.addAction("action_annotation_update_failure");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.resultReceiver, intentFilter);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        this.eventBus.unregister(this);
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.resultReceiver);
    }

    /**
     * The last real category is at count minus 2, because the "add new" entry fills the final
     * page. With five categories the pager has six pages. Any rightward offset from page 4 is
     * cancelled by shifting scrollX back and snapping to item 4 without animation.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Keep the trailing "add new" page from being scrolled past
        if (position >= -2+this.categoryPager.getCount() && positionOffsetPixels > 0)
        {
            MultiViewPager pager = this.categoryPager;
            pager.setScrollX(pager.getScrollX() - positionOffsetPixels);
            this.categoryPager.setCurrentItem(-2 + this.categoryAdapter.getCount(), false);
        }
    }

    public void hideLoadingDialog()
    {
        LoadingDialog.dismissLoadingDialog(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        AnnotationPresenter annotationPresenter = this.presenter;
        // The loading dialog is shown before categories are requested for the selected property,
        // with the presenter as the callback for the result.
        LoadingDialog.showLoadingDialog(((AnnotationFragment)annotationPresenter.view).getActivity(), false);
        annotationPresenter.categoryInteractor.loadCategories(annotationPresenter.state.getSelectedPropertyConsumerId(), false, annotationPresenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, billingData, analytics and eventBus, so it must come before
        // any lifecycle step that uses them.
        getAlvorioApplication().apiComponent.createAnnotationFragment(new ApiHolder3(this)).inject(this);
        setHasOptionsMenu(true);

        // Arguments must be set before this runs; AnnotationActivity sets them in both modes. A
        // missing flag means create mode.
        editMode = getArguments().getBoolean(ANNOTATION_EDIT_MODE, false);

        int lightGray = getActivity().getColor(R.color._eeeeee);
        this.lightGrayRed = Color.red(lightGray);
        this.lightGrayGreen = Color.green(lightGray);
        this.lightGrayBlue = Color.blue(lightGray);

        int brand = getActivity().getColor(R.color.brand);
        this.brandRed = Color.red(brand);
        this.brandGreen = Color.green(brand);
        this.brandBlue = Color.blue(brand);

        int mediumGray = getResources().getColor(R.color._9e9e9e);
        this.mediumGrayRed = Color.red(mediumGray);
        this.mediumGrayGreen = Color.green(mediumGray);
        this.mediumGrayBlue = Color.blue(mediumGray);

        // Built once here and registered only between onStart and onStop. Each branch first closes
        // the loading dialog.
        this.resultReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if ("action_annotation_create_success".equals(intent.getAction()))
                {
                    LoadingDialog.dismissLoadingDialog(getActivity());

                    Intent resultIntent = new Intent();

                    // A broadcast without an id gives -1 in the result.
                    int annotationId = -1;
                    annotationId = intent.getIntExtra(EXTRA_ANNOTATION_ID, -1);
                    resultIntent.putExtra(EXTRA_ANNOTATION_ID, annotationId);

                    // The period is optional because the create service adds it only when a
                    // billing period contains the start date.
                    if (intent.getExtras() != null &&
                            intent.getExtras().containsKey(EXTRA_PERIOD_ID)) {
                        int periodId = intent.getExtras().getInt(EXTRA_PERIOD_ID);
                        if (selectedPeriodId != periodId) {
                            analytics.trackEvent("Start date set in a different period");
                        }
                        resultIntent.putExtra(EXTRA_ANNOTATION_PERIOD, periodId);
                    }
                    saveLastUsedIndex();
                    // -1 is Activity.RESULT_OK.
                    getActivity().setResult(-1, resultIntent);
                    getActivity().finish();
                }
                else if ("action_annotation_create_failure".equals(intent.getAction()))
                {
                    // Without "error_extra" the form stays open with only the dialog closed, so
                    // the user can try again.
                    LoadingDialog.dismissLoadingDialog(getActivity());
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey("error_extra"))
                    {
                        errorListener.onServiceError((Exception)extras.get("error_extra"));
                    }
                }
                else if ("action_annotation_update_success".equals(intent.getAction()))
                {
                    LoadingDialog.dismissLoadingDialog(getActivity());

                    // Mirrors the create branch but also forwards an optional secondary period. It
                    // does not save the pager index, which saveLastUsedIndex would skip in edit
                    // mode anyway.
                    Intent resultIntent = new Intent();

                    int annotationId = -1;
                    annotationId = intent.getIntExtra(EXTRA_ANNOTATION_ID, -1);
                    resultIntent.putExtra(EXTRA_ANNOTATION_ID, annotationId);

                    if (intent.getExtras() != null) {
                        if (intent.getExtras().containsKey(EXTRA_PERIOD_ID)) {
                            int periodId = intent.getExtras().getInt(EXTRA_PERIOD_ID);
                            if (selectedPeriodId != periodId) {
                                analytics.trackEvent("Start date set in a different period");
                            }
                            resultIntent.putExtra(EXTRA_ANNOTATION_PERIOD, periodId);
                        }

                        if (intent.getExtras()
                                  .containsKey(EXTRA_SECONDARY_PERIOD_ID)) {
                            int secondaryPeriodId = intent.getExtras()
                                                          .getInt(EXTRA_SECONDARY_PERIOD_ID);
                            resultIntent.putExtra(EXTRA_ANNOTATION_SECONDARY_PERIOD,
                                                  secondaryPeriodId
                            );
                        }
                    }
                    getActivity().setResult(-1, resultIntent);
                    getActivity().finish();
                }
                else if ("action_annotation_update_failure".equals(intent.getAction()))
                {
                    LoadingDialog.dismissLoadingDialog(getActivity());
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey("error_extra"))
                    {
                        errorListener.onServiceError((Exception) intent.getExtras().get("error_extra"));
                    }
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        // Only this one item is handled: the pager position is saved and the activity finishes
        // without setting a result. Any other item returns false so other handlers can take it.
        if (id != 16908332)
            return false;
        this.saveLastUsedIndex();
        getActivity().finish();
        return true;
    }

    public final StateListDrawable createDropdownArrowDrawable()
    {
        VectorDrawableCompat arrowDrawable  = VectorDrawableCompat.create(
                getResources(), R.drawable.annotation_dropdown_arrow_normal, getActivity().getTheme()
        );
        VectorDrawableCompat arrowPressed       = VectorDrawableCompat.create(
                getResources(), R.drawable.annotation_dropdown_arrow_pressed, getActivity().getTheme()
        );

        // StateListDrawable uses the first state set that matches, so order matters. Focused or
        // pressed views get the pressed arrow, disabled ones the normal arrow, and the empty set
        // at the end is the fallback.
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[] { android.R.attr.state_focused }, arrowPressed);
        drawable.addState(new int[] { android.R.attr.state_pressed }, arrowPressed);
        drawable.addState(new int[] { -android.R.attr.state_enabled }, arrowDrawable);

        drawable.addState(new int[] {
                -android.R.attr.state_enabled,
                android.R.attr.state_focused
        }, arrowPressed);

        drawable.addState(new int[] { }, arrowDrawable);

        return drawable;
    }

    public final void saveLastUsedIndex()
    {
        // Only create mode remembers the category, so editing an existing annotation never changes
        // the saved default.
        if (!this.editMode)
        {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // commit writes synchronously, so the value is stored before the activity finishes.
            sp.edit().putInt(PREF_LAST_USED_INDEX, this.categoryPager.getCurrentItem()).commit();
        }
    }

    @Override
    public void transformPage(View view, float position)
    {
        Object tag = view.getTag();
        if ((tag instanceof CategoryPagerAdapter.CategoryViewHolder))
        {
            CategoryPagerAdapter.CategoryViewHolder viewHolder = (CategoryPagerAdapter.CategoryViewHolder)tag;
            // The "add new" page is pinned so it never moves further left on screen than minX
            // while real categories scroll past it.
            if (viewHolder.categoryId == -1)
            {
                // minX is the truncated number of pages per screen minus 2.5, in page widths. With
                // a page width percent of 0.25 that is 4 - 2.5 = 1.5 page widths from the
                // viewport's left edge. With 0.3 the truncation gives 3, so minX is 0.5 page
                // widths.
                float minX = ((int) (1.0F / this.categoryPager.getPageWidthPercent()) - 2.5F) * this.categoryPager.getPageWidth();
                if (view.getLeft() - this.categoryPager.getScrollX() < minX)
                    view.setX(minX + this.categoryPager.getScrollX());
                else
                    view.setX(view.getLeft());
            }
            else
            {
                // position is scaled to 0..1 by page width percent and capped at 1. With a percent
                // of 0.25, a page at -0.125 gets 0.5, so each channel sits halfway between brand
                // and light grey; at 0.25 or beyond it is fully light grey.
                float absPosition = Math.abs(position);
                Float pageWidthPercent = Float.valueOf(this.categoryPager.getPageWidthPercent());
                if (Float.compare(absPosition, pageWidthPercent.floatValue()) > 0)
                    position = 1.0F;
                else
                    position = Math.abs(position) / this.categoryPager.getPageWidthPercent();
                // Blend from the brand colour at the centre to light grey further out
                int color = Color.argb(255, (int)(lightGrayRed * position + brandRed *
                        (1.0F - position)), (int)(lightGrayGreen * position + brandGreen *
                        (1.0F - position)), (int)(lightGrayBlue * position + brandBlue * (1.0F - position)));

                ((GradientDrawable) viewHolder.iconView.getBackground()).setColor(color);
                viewHolder.titleView.setTextColor(color);
                // Visible deleted overlays use alpha 179 over medium grey scaled by the same
                // factor. The centred page's overlay is therefore near black, and pages further
                // out approach medium grey.
                if (viewHolder.deletedView.getVisibility() == View.VISIBLE)
                    viewHolder.deletedView.setBackgroundColor(
                            Color.argb(179,
                                       (int)(this.mediumGrayRed * position),
                                       (int)(this.mediumGrayGreen * position),
                                       (int)(this.mediumGrayBlue * position)
                            )
                    );
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.activity_annotation, menu);
        MenuItem item = menu.findItem(R.id.action_save);
        // The save item uses a custom action view, so its click is handled by a listener on the
        // inner view and not by onOptionsItemSelected.
        item.getActionView().findViewById(R.id.save).setOnClickListener(new SaveAnnotationClickListener(this));
    }

    public final void updateCategories(String name)
    {
        int oldSelectedIndex = this.categoryPager.getCurrentItem();
        // The list is cleared and refilled in place, not replaced, before the adapter is notified.
        this.categories.clear();

        List<Category> categoryList = this.billingData.getCategories(this.billingData.getSelectedPropertyConsumerId());
        int newSelectedIndex = -1;
        for (Category category : categoryList)
        {
            // Hidden categories are only listed when editing an annotation that uses them
            if ((category.isVisible()) || ((this.editMode) && (this.getArguments().containsKey("arg_category")) && (category.getId() == this.getArguments().getInt("arg_category"))))
            {
                this.categories.add(category);
                // If several categories share the name, the last one wins because the index is
                // overwritten on each match.
                if ((name != null) && (category.getName().equals(name)))
                    newSelectedIndex = -1 + this.categories.size();
            }
        }
        // The "add new" entry goes after all real categories; onPageScrolled and the selection
        // clamp below assume it is last.
        this.categories.add(new Category(getString(R.string.annotation_category_addNew), null, -1, true, true));

        this.categoryAdapter.notifyDataSetChanged();

        // A named category, such as one just created, takes priority. Otherwise the old index is
        // kept but clamped to the last real category. If the old index 3 was on "add new" and
        // three categories remain, the size is 4 and the selection becomes min(3, 2) = 2. An old
        // index no longer below the adapter count leaves the selection untouched.
        if ((name != null) && (newSelectedIndex >= 0) && (newSelectedIndex < this.categoryAdapter.getCount()))
            this.categoryPager.setCurrentItem(newSelectedIndex, false);
        else if ((oldSelectedIndex >= 0) && (oldSelectedIndex < this.categoryAdapter.getCount()))
            this.categoryPager.setCurrentItem(Math.min(oldSelectedIndex, Math.max(0, -2 + this.categories.size())), false);

        this.categoryPager.invalidateHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View view)
    {
        final int id = view.getId();
        if (id == R.id.annotation_startTimeText)
        {
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so each time picker opens on
            // the current start or end time.
            new TimePickerDialog(getActivity(), this.startCalendar.get(11), this.startCalendar.get(12), 30, getString(R.string.annotation_setStartTime), new StartTimeSetListener(this)).show();
        }
        else if (id == R.id.annotation_endTimeText)
        {
            new TimePickerDialog(getActivity(), this.endCalendar.get(11), this.endCalendar.get(12), 30, getString(R.string.annotation_setEndTime), new EndTimeSetListener(this)).show();
        }
        else if (id == R.id.annotation_startDateText)
        {
            Calendar maxStartCalendar = Calendar.getInstance();
            // Field 5 is DAY_OF_MONTH, so the start date can be at most seven days ahead.
            maxStartCalendar.add(5, 7);
            StartDateSetListener listener = new StartDateSetListener(this);
            // The earliest start date is the start of the first account review period. At least
            // one period must be loaded, since get(0) throws on an empty list.
            AlertDialog dialog = new DateRangePickerDialog(getActivity(), listener, this.startCalendar.get(1), this.startCalendar.get(2), this.startCalendar.get(5), (this.billingData.getAccountReviewPeriods().get(0)).getStartDate(), maxStartCalendar.getTime());

            dialog.setTitle(R.string.annotation_setStartDate);
            dialog.show();
        }
        else if (id == R.id.annotation_endDateText)
        {
            // The end date is limited to the start day through 30 days after it, both truncated to
            // whole days. A start on 1 March allows ends from 1 to 31 March.
            Calendar utcEndCalendar = Calendar.getInstance();
            utcEndCalendar.setTime(this.startCalendar.getTime());
            utcEndCalendar.add(5, 30);
            EndDateSetListener listener = new EndDateSetListener(this);
            AlertDialog dialog = new DateRangePickerDialog(getActivity(),
                                                           listener,
                                                           this.endCalendar.get(1),
                                                           this.endCalendar.get(2),
                                                           this.endCalendar.get(5),
                                                           DateUtils2.truncateToDay(this.startCalendar.getTime()),
                                                           DateUtils2.truncateToDay(utcEndCalendar.getTime()));
            ((DateRangePickerDialog) dialog).setTitle(R.string.annotation_setEndDate);
            ((DateRangePickerDialog) dialog).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_annotation, container, false);
        LinearLayout createLayer = (LinearLayout)rootView.findViewById(R.id.annotation_create_layer);
        createLayer.setLayoutTransition(new LayoutTransition());
        this.categoryPager = ((MultiViewPager)rootView.findViewById(R.id.annotation_category_pager));
        this.descriptionEditText = ((EditText)rootView.findViewById(R.id.annotation_description));
        EditText editText = this.descriptionEditText;
        // Two filters are installed, an ASCII-only filter and a 100-character limit.
        InputFilter[] inputFilters = new InputFilter[AnnotationActivity.DEFAULT_VALUE + 2];
        inputFilters[AnnotationActivity.DEFAULT_VALUE] = AsciiInputFilter.INSTANCE;
        inputFilters[AnnotationActivity.DEFAULT_VALUE + 1] = new InputFilter.LengthFilter(100);
        editText.setFilters(inputFilters);
        this.startTimeText = ((TextView)rootView.findViewById(R.id.annotation_startTimeText));
        this.startTimeText.setOnClickListener(this);
        this.startTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, createDropdownArrowDrawable(), null);
        this.endTimeText = ((TextView)rootView.findViewById(R.id.annotation_endTimeText));
        this.endTimeText.setOnClickListener(this);
        this.endTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, createDropdownArrowDrawable(), null);
        this.startDateText = ((TextView)rootView.findViewById(R.id.annotation_startDateText));
        this.startDateText.setOnClickListener(this);
        this.startDateText.setCompoundDrawablesWithIntrinsicBounds(null, null, createDropdownArrowDrawable(), null);
        this.endDateText = ((TextView)rootView.findViewById(R.id.annotation_endDateText));
        this.endDateText.setOnClickListener(this);
        this.endDateText.setCompoundDrawablesWithIntrinsicBounds(null, null, createDropdownArrowDrawable(), null);
        BaseActivity baseActivity = (BaseActivity)this.getActivity();
        androidx.appcompat.app.ActionBar actionBar = baseActivity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up button shows a cancel icon and, in onOptionsItemSelected, closes the form
            // without saving.
            actionBar.setHomeAsUpIndicator(R.drawable.cancel);
            actionBar.setHomeActionContentDescription(R.string.cancel);
            if (editMode)
                baseActivity.setTitle(R.string.edit_annotation);
            else
                baseActivity.setTitle(R.string.new_annotation);
        }
        return rootView;
    }

    /**
     * Sets the end to start plus 30 minutes (field 12 is MINUTE). A start of 23:50 gives 00:20 the
     * next day, which is why the date text is refreshed as well as the time.
     */
    public final void resetEndTimeFromStart()
    {
        this.endCalendar.setTime(this.startCalendar.getTime());
        this.endCalendar.add(12, 30);
        this.updateEndDateText();
        this.updateEndTimeText();
    }

    public final void updateEndDateText()
    {
        this.endDateText.setText(DateUtils2.formatLongDate(this.endCalendar.getTime()));
    }

    public final void updateEndTimeText()
    {
        this.endTimeText.setText(DateUtils2.formatTime(this.endCalendar.getTime()).toLowerCase());
    }

    @Override
    public void onPageSelected(int state)
    {
    }

    @Override
    public void onPageScrollStateChanged(int position)
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The pending category load is cancelled unless it has already finished or been cancelled,
        // so no result is delivered after the views are gone.
        CategoriesPresenter categoriesPresenter = this.presenter.categoryInteractor;
        if (categoriesPresenter.subscription.isUnsubscribed())
            return;
        categoriesPresenter.subscription.unsubscribe();
    }
}
