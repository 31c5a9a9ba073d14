/*
 * Pager adapter that binds each Category to an inflated page holding a title, an icon, a deleted
 * label and a delete button. A category with id -1 becomes the add page, whose icon opens
 * CategoryCreateDialog. Any other category shows the icon looked up in iconMap by its icon name,
 * or a generic icon, and tapping that icon scrolls the pager to the page. The click handlers cast
 * listener to AnnotationFragment and reach into its pager and fragment manager, so the listener
 * passed in must be that fragment. Delete buttons hand off to DeleteCategoryClickListener, which
 * asks for confirmation first.
 */
package annotation.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import au.com.koganenergy.android.app.R;

import java.util.List;
import java.util.Map;

import app.util.text.Values;

import app.ui.propertyselector.RecyclingPagerAdapter;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;
import nz.co.alvorio.android.ui.widget.overrides.ImageView;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class CategoryPagerAdapter extends RecyclingPagerAdapter<Category, View> {
    public final CategoryPagerListener listener;
    public final Map<String, CategoryIcon> iconMap;

    public CategoryPagerAdapter(List<Category> categories, CategoryPagerListener listener, Map<String, CategoryIcon> iconMap) {
        super(categories);
        this.listener = listener;
        this.iconMap = iconMap;
    }

    @Override
    public View createView(ViewGroup viewGroup, int position) {
        return Values.layout_inflater_inflate(viewGroup, R.layout.annotation_category_page, viewGroup, false);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are matched by identity, so the object kept for a position must be the page view
        // itself.
        return view == obj;
    }

    @Override
    public void bindView(View view, final int position) {
        final Category category = (Category) this.items.get(position);
        final TextView titleView = (TextView) view.findViewById(R.id.annotation_category_title);
        titleView.setText(category.getName());
        ImageView iconView = (ImageView) view.findViewById(R.id.annotation_category_image);
        TextView deletedView = (TextView) view.findViewById(R.id.annotation_category_deletedText);

        // A holder is attached only the first time a view is bound. A rebound view keeps its first
        // holder, and the code below works on the views found above rather than on the holder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new CategoryViewHolder();
            viewHolder.titleView = titleView;
            viewHolder.iconView = iconView;
            viewHolder.deletedView = deletedView;
            viewHolder.categoryId = category.getId();
            view.setTag(viewHolder);
        }

        Context context = view.getContext();

        // id -1 is the "add new category" page
        if (category.getId() == -1) {
            iconView.setContentDescription("Add new");
            // The listener is checked for null at click time; a non-null listener that is not an
            // AnnotationFragment would fail the cast.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (CategoryPagerAdapter.this.listener != null) {
                        AnnotationFragment fragment = (AnnotationFragment) CategoryPagerAdapter.this.listener;
                        CategoryCreateDialog dialog = new CategoryCreateDialog();
                        dialog.listener = fragment;
                        dialog.showInternal(fragment.requireActivity().getSupportFragmentManager());
                    }
                }
            });
            iconView.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.category_carousel_plus, context.getTheme()));
            // Resource 0 removes any background, so the plus icon is drawn without one.
            iconView.setBackgroundResource(0);
            titleView.setTextColor(titleView.getContext().getColor(R.color.action));
        } else {
            // A null or unknown icon name gives null here, and the generic other icon is shown
            // instead.
            CategoryIcon categoryIcon = iconMap.get(category.getIconName());
            if (categoryIcon == null) {
                iconView.setImageResource(R.drawable.category_carousel_icon_other);
            } else {
                iconView.setImageResource(categoryIcon.drawableRes);
            }
            // The final position is captured, so tapping a page's icon scrolls the pager to that
            // same page with animation.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (CategoryPagerAdapter.this.listener != null) {
                        ((AnnotationFragment) CategoryPagerAdapter.this.listener).categoryPager.setCurrentItem(position, true);
                    }
                }
            });
        }
        // The delete button is made visible (0 is View.VISIBLE) and wired only for categories that
        // are not default and are still visible.
        if (!category.isDefault() && category.isVisible()) {
            view.findViewById(R.id.annotation_category_delete).setVisibility(0);
            view.findViewById(R.id.annotation_category_delete).setOnClickListener(new DeleteCategoryClickListener(this, context, category));
        }
        // 8 is View.GONE, so the deleted label appears only once the category is invisible, for
        // example after ConfirmDeleteListener hides it.
        deletedView.setVisibility(category.isVisible() ? 8 : 0);
    }

    /**
     * Marker interface with no methods; the click handlers cast it to AnnotationFragment to reach
     * the pager and the fragment manager.
     */
    public interface CategoryPagerListener {
    }

    /**
     * Per-page holder stored in the page view's tag.
     */
    public static class CategoryViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView deletedView;
        public int categoryId;
    }
}
