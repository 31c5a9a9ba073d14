/*
 * Save button handler for the annotation form. It shows a loading dialog, logs an analytics event
 * and starts a background service, passing the form's values as Intent extras. Outside editMode it
 * starts AnnotationCreateService. In edit mode it starts AnnotationUpdateService and also sends
 * the annotation id and the old period id, both read from the fragment's arguments.
 */
package annotation.ui;

import android.content.Intent;
import android.view.View;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class SaveAnnotationClickListener implements View.OnClickListener {
    public final AnnotationFragment fragment;

    public SaveAnnotationClickListener(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnnotationFragment annotationFragment = this.fragment;
        LoadingDialog.showLoadingDialog(annotationFragment.requireActivity(), false);
        // The utility type is read once and reused by whichever event is logged; the meter type is
        // always logged as smart.
        String utilityType = annotationFragment.billingData.getSelectedAccount().getAccountUtilityType();
        if (!annotationFragment.editMode) {
            annotationFragment.analytics.logEvent("Annotation created", new AnalyticsParameter(AnalyticsParameterKey.METER_TYPE, "smart"), new AnalyticsParameter(AnalyticsParameterKey.UTILITY_TYPE, utilityType));
            Intent intent = new Intent(annotationFragment.requireActivity(), AnnotationCreateService.class);
            // Start and end are sent as epoch milliseconds taken from the two calendars.
            intent.putExtra("extra_start_date", annotationFragment.startCalendar.getTime().getTime());
            intent.putExtra("extra_end_date", annotationFragment.endCalendar.getTime().getTime());
            // The category id comes from the page currently shown in categoryPager, so the pager
            // index must line up with the fragment's categories list.
            intent.putExtra("extra_category_id", annotationFragment.categories.get(annotationFragment.categoryPager.getCurrentItem()).getId());
            intent.putExtra("extra_description", annotationFragment.descriptionEditText.getString());
            annotationFragment.requireActivity().startService(intent);
            // Returning here keeps the edit branch below for edit mode only.
            return;
        }
        annotationFragment.analytics.logEvent("Annotation edited", new AnalyticsParameter(AnalyticsParameterKey.METER_TYPE, "smart"), new AnalyticsParameter(AnalyticsParameterKey.UTILITY_TYPE, utilityType));
        Intent intent2 = new Intent(annotationFragment.requireActivity(), AnnotationUpdateService.class);
        // getArguments() must be non-null in edit mode; Bundle.getInt returns 0 for a missing
        // arg_id or arg_old_period.
        intent2.putExtra("extra_annotation_id", annotationFragment.getArguments().getInt("arg_id"));
        intent2.putExtra("extra_start_date", annotationFragment.startCalendar.getTime().getTime());
        intent2.putExtra("extra_end_date", annotationFragment.endCalendar.getTime().getTime());
        intent2.putExtra("extra_category_id", annotationFragment.categories.get(annotationFragment.categoryPager.getCurrentItem()).getId());
        intent2.putExtra("extra_description", annotationFragment.descriptionEditText.getString());
        intent2.putExtra("extra_period_id", annotationFragment.getArguments().getInt("arg_old_period"));
        annotationFragment.requireActivity().startService(intent2);
    }
}
