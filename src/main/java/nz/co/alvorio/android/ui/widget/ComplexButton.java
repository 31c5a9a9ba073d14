/*
 * Builds a compound row with a title, a description and an optional right-hand icon, using the
 * widget_complex_button layout. The two-argument constructor reads the title, description, their
 * colours and the icon from XML attributes. When there is no icon, the description is aligned to
 * the parent's right edge; when there is one, it is placed to the left of the icon.
 */
package nz.co.alvorio.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import app.client.mobile.core.AttrStyleables;
import app.ui.widget.grouped.GroupedRelativeLayout;

public class ComplexButton extends GroupedRelativeLayout {
    public TextView descriptionView;
    public ImageView drawableRightView;
    public TextView titleView;

    public ComplexButton(Context context) {
        super(context, R.layout.widget_complex_button);
        // initViews must run before any setter, because every setter dereferences the view fields
        // it assigns.
        this.initViews();
    }

    public ComplexButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.layout.widget_complex_button);
        this.initViews();
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrStyleables.COMPLEX_BUTTON);
            this.setTitle(typedArray.getString(4));
            // Both text colours fall back to the _515151 colour resource when the attribute is
            // absent.
            this.setTitleColor(typedArray.getColor(3, this.getContext().getColor(R.color._515151)));
            this.setDescription(typedArray.getString(1));
            this.setDescriptionColor(typedArray.getColor(0, this.getContext().getColor(R.color._515151)));
            // The default of -1 leads setDrawableRight to hide the icon.
            this.setDrawableRight(typedArray.getResourceId(2, -1));
            typedArray.recycle();
        }
    }

    public final void initViews() {
        // 16 is Gravity.CENTER_VERTICAL, so the row's children are centred vertically.
        this.setGravity(16);
        this.titleView = findViewById(R.id.complexButton_title);
        this.descriptionView = findViewById(R.id.complexButton_description);
        this.drawableRightView = findViewById(R.id.complexButton_drawableRight);
    }

    public void setDescription(String string) {
        this.descriptionView.setText(string);
    }

    public void setDescriptionColor(int n) {
        this.descriptionView.setTextColor(n);
    }

    public void setDescriptionStringResoureId(int n) {
        this.descriptionView.setText(n);
    }

    public void setDescriptionTextSizeResourceId(int n) {
        // The dimension is read in pixels and applied in unit 0 (COMPLEX_UNIT_PX), so it is not
        // scaled a second time.
        this.descriptionView.setTextSize(0, (float) this.getContext().getResources().getDimensionPixelSize(n));
    }

    public void setDrawableRight(int n) {
        RelativeLayout.LayoutParams layoutParams;
        RelativeLayout.LayoutParams layoutParams2 = layoutParams = (RelativeLayout.LayoutParams)this.descriptionView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        }
        // A resource id of 0 or less means no icon. For example, the XML default of -1 takes this
        // branch.
        if (n <= 0) {
            this.drawableRightView.setVisibility(8);
            // Removes the LEFT_OF rule (verb 0) and aligns the description to the parent's right
            // edge (verb 11, set with -1 for true).
            layoutParams2.addRule(0, 0);
            layoutParams2.addRule(11, -1);
        } else {
            this.drawableRightView.setVisibility(0);
            this.drawableRightView.setImageResource(n);
            // This mirrors the other branch: the right-edge alignment is cleared and the
            // description is placed left of the now-visible icon.
            layoutParams2.addRule(11, 0);
            layoutParams2.addRule(0, this.drawableRightView.getId());
        }
        // Rule changes on the layout params only take effect after a new layout pass.
        this.descriptionView.requestLayout();
    }

    public void setTitle(String string) {
        this.titleView.setText(string);
    }

    public void setTitleColor(int n) {
        this.titleView.setTextColor(n);
    }
}
