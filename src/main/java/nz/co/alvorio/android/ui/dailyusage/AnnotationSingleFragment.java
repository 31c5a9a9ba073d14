/*
 * Shows one usage annotation (its dates, times, category icon and name, description and an overlap
 * notice) and offers edit and delete actions. The presenter and helpers are injected in onAttach,
 * views are bound in onViewCreated and filled in onActivityCreated, so this Android lifecycle
 * order must hold. onActivityCreated may start a half-hour usage load whose results go to a
 * HalfHourUsageObserver built with the presenter. onStart registers the presenter on its event
 * bus, and onStop unregisters it and unsubscribes the usage loader. The edit screen's result comes
 * back through onActivityResult to the DailyUsagePresenter held by resultHolder.
 */
package nz.co.alvorio.android.ui.dailyusage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import au.com.koganenergy.android.app.R;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Date;

import app.analytics.AnalyticsTracker;
import app.ui.contract.BadgeTag;
import app.di.AnnotatedRequestHolder;
import app.core.constants.DateUtils2;
import app.presenter2.AnnotationSinglePresenter;
import app.presenter2.DailyUsagePresenter;
import app.core.state.ApplicationState;
import app.ui.dailyusage.controls.DailyUsageDateListener;
import app.ui.dailyusage.controls.AnnotationDeleteListener;
import annotation.ui.CategoryIcon;
import app.ui.home.HomeDataProvider;
import app.presenter.HalfHourUsageLoader;
import app.presenter.HalfHourUsageObserver;

import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class AnnotationSingleFragment extends BaseFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, BadgeTag {
    /**
     * Holds the displayed annotation, its usage period, the half-hour usage loader and the event
     * bus; it is read in onStart, onStop, onActivityCreated and the menu handlers.
     */
    public AnnotationSinglePresenter presenter;
    /**
     * Its presenter, when not null, receives the annotation id returned by a successful edit.
     */
    public DailyUsageDateListener resultHolder;
    public TextView titleText;
    public TextView fromDateText;
    public TextView fromTimeText;
    public TextView toDateText;
    public TextView toTimeText;
    public TextView descriptionText;

    public TextView unitsText;
    public TextView costText;
    public TextView noDataText;

    public View costsLayer;
    public View missingDataLayer;
    public View overlapDisclaimer;

    public FontManager fontManager;
    public AnalyticsTracker settings;
    /**
     * Supplies the annotation icon map, looked up by a category's icon name.
     */
    public ApplicationState iconCache;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_annotation_single;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        AnnotationSinglePresenter annotationPresenter = this.presenter;
        // Registered here and unregistered in onStop, so the presenter only gets bus events while
        // the fragment is started.
        annotationPresenter.eventBus.register(annotationPresenter);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        AnnotationSinglePresenter annotationPresenter = this.presenter;
        // The same loader that onActivityCreated subscribes is unsubscribed here, so a pending
        // usage load stops with the fragment.
        annotationPresenter.usageInteractor.unsubscribe();
        annotationPresenter.eventBus.unregister(annotationPresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // These views must be bound here, because onActivityCreated runs later and writes straight
        // into them.
        this.fromDateText = (TextView) view.findViewById(R.id.annotation_single_fromDate);
        this.toDateText = (TextView) view.findViewById(R.id.annotation_single_toDate);
        this.fromTimeText = (TextView) view.findViewById(R.id.annotation_single_fromTime);
        this.toTimeText = (TextView) view.findViewById(R.id.annotation_single_toTime);
        this.titleText = (TextView) view.findViewById(R.id.annotation_single_title);
        this.descriptionText = (TextView) view.findViewById(R.id.annotation_single_description);

        // Both buttons go to onClick, which tells them apart by view id.
        view.findViewById(R.id.dialog_close).setOnClickListener(this);
        view.findViewById(R.id.annotation_single_options).setOnClickListener(this);

        this.unitsText = (TextView) view.findViewById(R.id.annotation_single_units);
        this.costText = (TextView) view.findViewById(R.id.annotation_single_cost);
        this.noDataText = (TextView) view.findViewById(R.id.annotation_single_noData);

        this.costsLayer = view.findViewById(R.id.annotation_single_costsLayer);
        this.missingDataLayer = view.findViewById(R.id.annotation_single_missingDataLayer);
        this.overlapDisclaimer = view.findViewById(R.id.annotation_single_overlapDisclaimer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        AnnotationSinglePresenter annotationPresenter = this.presenter;
        // Stored on the presenter because onMenuItemClick later sends it to the edit screen as
        // arg_period_id.
        annotationPresenter.usagePeriod = annotationPresenter.annotation.getUsagePeriod();
        Annotation annotation = annotationPresenter.annotation;

        ((AnnotationSingleFragment) annotationPresenter.view).fromDateText.setText(DateUtils2.formatLongDate(annotation.getStartDate()));
        ((AnnotationSingleFragment) annotationPresenter.view).toDateText.setText(DateUtils2.formatLongDate(annotation.getEndDate()));
        ((AnnotationSingleFragment) annotationPresenter.view).fromTimeText.setText(DateUtils2.formatTime(annotation.getStartDate()));
        ((AnnotationSingleFragment) annotationPresenter.view).toTimeText.setText(DateUtils2.formatTime(annotation.getEndDate()));

        Category category = annotation.getCategory();
        // With no category, the title text and icon are left as the layout defines them.
        if (category != null) {
            String iconName = category.getIconName();
            AnnotationSingleFragment fragment = (AnnotationSingleFragment) annotationPresenter.view;
            CategoryIcon icon = (CategoryIcon) fragment.iconCache.getAnnotationIcons(fragment.getActivity()).get(iconName);
            Context context = fragment.getActivity();
            // Unknown icon names fall back to the generic category icon
            int iconRes = icon != null ? icon.iconRes : R.drawable.category_grid_icon_other;
            Drawable drawable = context.getDrawable(iconRes);
            fragment.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ((AnnotationSingleFragment) annotationPresenter.view).titleText.setText(category.getName());
        }

        ((AnnotationSingleFragment) annotationPresenter.view).descriptionText.setText(annotation.getDescription());
        // GONE rather than INVISIBLE, so the notice takes no space when the annotation does not
        // overlap.
        if (annotation.isOverlapping()) {
            ((AnnotationSingleFragment) annotationPresenter.view).overlapDisclaimer.setVisibility(View.VISIBLE);
        } else {
            ((AnnotationSingleFragment) annotationPresenter.view).overlapDisclaimer.setVisibility(View.GONE);
        }

        // Without register readings, load half-hour usage spanning all billing periods
        if (annotationPresenter.applicationState.getCurrentPeriod().getRegisterReadings() == null) {
            // The list must hold at least one period: the range runs from the first entry's start
            // date to the last entry's end date, so with three periods it spans from period one's
            // start to period three's end.
            ArrayList periods = annotationPresenter.applicationState.getBillingPeriods();
            HalfHourUsageLoader loader = annotationPresenter.usageInteractor;
            int propertyId = annotationPresenter.applicationState.getPropertyId();
            Date startDate = ((BillingPeriod) periods.get(0)).getStartDate();
            Date endDate = ((BillingPeriod) periods.get(periods.size() - 1)).getEndDate();
            // Called before the loader's subscription field is overwritten, so the earlier
            // subscription is not left running unreferenced.
            loader.unsubscribe();
            loader.subscription = loader.repository.getHalfHourUsages(propertyId, startDate, endDate).subscribe(new HalfHourUsageObserver(loader, annotationPresenter));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed edit returns here and changes nothing.
        if (Activity.RESULT_OK != resultCode) return;

        // Gives -1 when the edit screen returned no annotation id.
        int annotationId = data.getIntExtra("extra_annotation_id", -1);
        DailyUsagePresenter holder = this.resultHolder.presenter;
        if (holder != null) {
            holder.onAnnotationSelected(annotationId);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        Annotation annotation;
        {
            Bundle args = this.getArguments();
            // The arguments must hold the annotation under "arg_annotation", since the injection
            // below is built from it.
            annotation = (Annotation) args.getParcelable("arg_annotation");
        }

        // The host context must implement HomeDataProvider, or this cast throws
        // ClassCastException.
        HomeDataProvider provider = (HomeDataProvider) context;
        // Runs in onAttach, before onActivityCreated and onStart, both of which read the injected
        // presenter.
        provider.getDataList().annotationSingle(new AnnotatedRequestHolder(this, annotation)).inject(this);
    }

    public void showMissingData()
    {
        // Swaps the cost figures for the missing-data panel and shows the incomplete-readings
        // message.
        this.costsLayer.setVisibility(View.GONE);
        this.missingDataLayer.setVisibility(View.VISIBLE);
        this.noDataText.setText(R.string.annotation_single_readingIncomplete);
    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        if (viewId == R.id.dialog_close) {
            // Closes this view by popping the activity's fragment back stack.
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
        else if (viewId == R.id.annotation_single_options) {
            // Wrapping the context with annotationDetailMenu makes the popup take that style.
            Context wrapper = new ContextThemeWrapper(this.getActivity(), R.style.annotationDetailMenu);

            PopupMenu popup = new PopupMenu(wrapper, view);
            popup.setOnMenuItemClickListener(this);

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.annotation_detail_menu, popup.getMenu());

            Menu menu = popup.getMenu();

            // Edit and delete are the items in annotation_detail_menu that get the custom font.
            this.fontManager.applyMenuItemFont(menu.findItem(R.id.menu_edit));
            this.fontManager.applyMenuItemFont(menu.findItem(R.id.menu_delete));

            popup.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        Annotation annotation = this.presenter.annotation;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_edit) {
            // Sends the annotation fields to the edit screen: dates as epoch milliseconds from
            // getTime, plus the stored usage period. Request code 1 brings the result back to
            // onActivityResult.
            Intent intent = new Intent(this.requireActivity(), AnnotationActivity.class);
            intent.setAction(AnnotationFragment.ANNOTATION_EDIT_ACTION);
            intent.putExtra("arg_id", annotation.getId());
            intent.putExtra("arg_category-id", annotation.getCategoryId());
            intent.putExtra("arg_start_date", annotation.getStartDate().getTime());
            intent.putExtra("arg_end_date", annotation.getEndDate().getTime());
            intent.putExtra("arg_description", annotation.getDescription());
            intent.putExtra("arg_period_id", this.presenter.usagePeriod);
            this.startActivityForResult(intent, 1);
            return true;
        }
        else if (itemId == R.id.menu_delete) {
            // Asks for confirmation first, using the menu item's title as the dialog title. Only
            // the positive button runs AnnotationDeleteListener with this annotation's id. Cancel
            // has no listener, so it only closes the dialog.
            new AlertDialog.Builder(this.requireActivity())
                    .setTitle(item.getTitle())
                    .setPositiveButton(R.string.ok, new AnnotationDeleteListener(this, annotation.getId()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        // Any other item is not handled here, so the popup is told the click was not consumed.
        return false;
    }

}
