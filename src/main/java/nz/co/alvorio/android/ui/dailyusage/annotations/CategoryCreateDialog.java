package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.widget.MessageBubble;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CategoryCreateErrorAction;
import app.presenter.CategoryMapper;
import app.presenter.CategorySaveAction;
import app.presenter.CustomerAccountPresenter;
import app.ui.util.AppUtils;
import annotation.ui.AsciiInputFilter;
import annotation.ui.CategoryIcon;
import annotation.ui.CategoryIconAdapter;

/**
 * Dialog that creates an annotation category from a chosen icon and a name of at most 15 ASCII
 * characters.
 */
public class CategoryCreateDialog extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * For capturing when our dialog requests something.
     *
     */
    public interface CategoryChangeListener {
    }

    /**
     * The callback of a category save; the save and error actions reach the dialog through it.
     */
    public abstract static class CategorySaveListener implements CustomerAccountPresenter.CustomerAccountCallback {
        public final CategoryCreateDialog dialog;

        public CategorySaveListener(CategoryCreateDialog dialog) {
            this.dialog = dialog;
        }

        public abstract void saveCategory();
    }

    /** Logging identifier */
    public static final String TAG = CategoryCreateDialog.class.getSimpleName();

    @Inject
    public CustomerAccountPresenter presenter;

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public ApplicationState session;

    /** The grid view we display icons in */
    public GridView categoryPicker;

    /** The error bubble that appears over the grid */
    public MessageBubble errorBubble;

    /** The activity name input */
    public EditText activityNameField;

    /** The icon adapter: hold on to the reference because we will need it later */
    public CategoryIconAdapter iconAdapter;

    /** The done button - which we may need to disable */
    public View doneButton;

    /** Listener for the dialog's host */
    public CategoryChangeListener listener;

    /**
     * Constructor.
     */
    public CategoryCreateDialog() {
        setThemeId(R.style.Theme_Dialog);
    }

    /**
     * Get layout ID.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_create;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Here we're going to find the controls and attach the adapter etc.
        categoryPicker = (GridView)view.findViewById(R.id.category_create_picker);

        // HACK! This is a hack to centre the grid we have to wait for the LL to be laid out then
        // manually work out how many columns there are and centre the grid.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the padding is worked out once, not on every later
                // layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) categoryPicker.getLayoutParams();
                final float iconMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics()); // TODO DIMEN
                final float leftRight = layoutParams.leftMargin + layoutParams.rightMargin; // The grid's margins take some space
                // Example: width 1000px, margins 40px, 44dp at density 2 = 88px. 960 % 88 = 80px
                // wasted, so 40px of padding goes on each side.
                final int remainder = (int)(((float) view.getMeasuredWidth() - leftRight) % iconMinWidth); // How much is, despite stretching, wasted
                final int padding = (int)((float)remainder / 2f); // Divide the waste in half and pad both sides
                // Apply it as fixed padding
                view.setPadding(padding, 0, padding, 0);
            }
        });

        // The grid positions follow the iteration order of this map's values. The lookup on click
        // uses its keySet, so both must iterate in the same order for a position to name the right
        // icon.
        final Collection<CategoryIcon> icons = session.getAnnotationIcons(getActivity()).values();
        final ArrayList<Integer> iconIds = new ArrayList<Integer>();
        for (final CategoryIcon icon : icons) {
            iconIds.add(icon.iconRes);
        }

        iconAdapter = new CategoryIconAdapter(getActivity(), iconIds);
        categoryPicker.setAdapter(iconAdapter);
        categoryPicker.setOnItemClickListener(this);

        // Hidden until required
        errorBubble = (MessageBubble)view.findViewById(R.id.category_create_errorBubble);
        errorBubble.setVisibility(View.GONE);

        activityNameField = (EditText)view.findViewById(R.id.category_create_activityName);
        // Only ASCII input is accepted, and the name is capped at 15 characters.
        activityNameField.setFilters(new InputFilter[] { AsciiInputFilter.INSTANCE, new InputFilter.LengthFilter(15) });

        doneButton = view.findViewById(R.id.category_create_done);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getAlvorioApplication().apiComponent.injectCategoryCreate(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel the pending category request, if any
        if (!presenter.subscriptions.isUnsubscribed()) {
            presenter.subscriptions.unsubscribe();
        }
    }

    /**
     * Dismiss the dialog 
     */
    @Override
    public void dismissDialog() {
        if (getView() != null) {
            AppUtils.hideSoftInput(getView(), true);
        }
        super.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.category_create_done) {
           final String categoryName = activityNameField.getString();
            // First we check the icon and name.
            // Neither an icon nor a name
            if (iconAdapter.selectedPosition < 0 && categoryName.length() == 0) {
                errorBubble.setHeadingText(R.string.category_create_needsBoth);
                errorBubble.setVisibility(View.VISIBLE);
                return;
            }
            // Icon missing
            else if (iconAdapter.selectedPosition < 0) {
                errorBubble.setHeadingText(R.string.category_create_needsIcon);
                errorBubble.setVisibility(View.VISIBLE);
                return;
            }
            // Name missing
            else if (categoryName.length() == 0) {
                errorBubble.setHeadingText(R.string.category_create_needsName);
                errorBubble.setVisibility(View.VISIBLE);
                return;
            }

            // Reject a visible category that already has the same name (ignoring case) and icon

            int id = session.getSelectedPropertyConsumerId();
            // The selected grid position is mapped back to the icon key through a fresh list of
            // keySet, in the same order as the icons.
            final String iconName = new ArrayList<String>(session.getAnnotationIcons(getActivity()).keySet()).get(iconAdapter.selectedPosition);
            for (final Category category : session.getCategories(id)) {
                // Hidden categories with the same name and icon do not block creation.
                if (categoryName.equalsIgnoreCase(category.getName())
                        && iconName.equalsIgnoreCase(category.getIconName())
                        && category.isVisible()) {
                    errorBubble.setHeadingText(R.string.category_create_exists);
                    errorBubble.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Disabled before the request goes out, so a second tap cannot send a duplicate
            // create.
            doneButton.setEnabled(false);

            // Turn off the IME, if necessary
            AppUtils.hideSoftInput(view, true);

            analytics.setUserProperty("Category created", "Category created");
            CustomerAccountPresenter.CustomerAccountCallback callback = new CategorySaveListener(this) {
                @Override
                public void saveCategory() {
                    // A successful save closes the dialog, which also hides the keyboard.
                    dismissDialog();
                }
            };
            // Kept on the presenter so the cancel check in I4 can stop it if the dialog goes away
            // before the reply.
            presenter.subscriptions = presenter.customerService.createAnnotationCategory(id, categoryName, iconName, true)
                    .map(CategoryMapper.INSTANCE)
                    .subscribeOn(presenter.settings.io())
                    .observeOn(presenter.settings.main())
                    .subscribe(new CategorySaveAction(callback), new CategoryCreateErrorAction(callback));
        }
    }

    /**
     * Called when an item in the icon grid is tapped. Selects the tapped icon.
     * @param parent GridView
     * @param view View
     * @param position Position of the click
     * @param id Item ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap can arrive only after the adapter is set, but the guard avoids a null dereference
        // if it arrives earlier.
        if (iconAdapter != null) {
            iconAdapter.selectedPosition = position;
            // Invalidating makes the grid rebind its items, so the new selection is drawn.
            iconAdapter.notifyDataSetInvalidated();
        }
    }
}
