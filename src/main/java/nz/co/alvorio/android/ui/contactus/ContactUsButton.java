/*
 * A grouped layout widget showing a primary title, a phone number with a phone icon, and an
 * optional secondary title. The constructor inflates the layout through the superclass, styles it,
 * reads the title and phone string resources from XML attributes, and applies them via
 * setPhoneNumber and setSecondaryTitle. Callers can use those two setters later in a chain. Child
 * views are found through a lazy id cache.
 */
package nz.co.alvorio.android.ui.contactus;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.HashMap;

import app.client.mobile.shared.AttrStyleables;
import app.ui.widget.grouped.GroupedRelativeLayout;
import app.ui.util.ViewVisibility;
import nz.co.alvorio.android.ui.widget.overrides.TextView;


/**
 * Presents a simple view with a title and a contact phone number
 */
public final class ContactUsButton extends GroupedRelativeLayout {

    /**
     * Maps child ids to views; filled on first lookup by getCachedView.
     */
    public HashMap viewCache;

    public ContactUsButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.widget_contact_us_button);
        // The same layoutPadding dimension is applied on all four sides.
        int padding = this.getResources().getDimensionPixelSize(R.dimen.layoutPadding);
        int visibility = ViewVisibility.VISIBLE;
        this.setPadding(padding, padding, padding, padding);
        this.setBackgroundResource(R.drawable.dialog_background);
        AppCompatTextView phoneNumberView = (AppCompatTextView)this.getCachedView(R.id.contactUsButtonPhoneNumber);
        Resources resources = this.getResources();
        Context themedContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(themedContext, "context");
        // The phone icon is drawn to the left of the number text and is loaded as a vector
        // drawable against the view's own theme.
        phoneNumberView.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(resources, R.drawable.ic_contact_us_phone,
                themedContext.getTheme()), null, null, null);
        String primaryTitle = null;
        String phoneNumber = null;
        // Attributes are optional; without them both strings stay null.
        if (attrs != null) {
            TypedArray styledAttrArray = this.getContext().obtainStyledAttributes(attrs, AttrStyleables.ContactUsButton);
            Intrinsics.checkNotNullExpressionValue(styledAttrArray, "context.obtainStyledAttr\u2026tyleable.ContactUsButton)");
            // Indices follow AttrStyleables.ContactUsButton: index 2 is read as the primary title,
            // 0 as the phone number and 1 as the secondary title. A resource id of 0, the default
            // passed here, means the attribute was not set.
            int primaryTitleId = styledAttrArray.getResourceId(2, 0);
            int phoneNumberId = styledAttrArray.getResourceId(0, 0);
            int secondaryTitleId = styledAttrArray.getResourceId(1, 0);
            // All ids are read before recycle, since the TypedArray must not be used after it is
            // returned.
            styledAttrArray.recycle();
            if (primaryTitleId != 0) {
                primaryTitle = this.getResources().getString(primaryTitleId);
            }

            if (phoneNumberId != 0) {
                phoneNumber = this.getResources().getString(phoneNumberId);
            }

            if (secondaryTitleId != 0) {
                this.getResources().getString(secondaryTitleId);
            }
        }

        // Placeholders apply only in the layout editor preview, so a preview without attributes
        // still shows text; at runtime missing values stay null.
        if (this.isInEditMode()) {
            if (primaryTitle == null) {
                primaryTitle = "Primary text";
            }

            if (phoneNumber == null) {
                phoneNumber = "0800 00 00 00";
            }
        }

        TextView primaryTitleView = (TextView) this.getCachedView(R.id.contactUsButtonPrimaryTitle);
        Intrinsics.checkNotNullExpressionValue(primaryTitleView, "contactUsButtonPrimaryTitle");
        primaryTitleView.setText((CharSequence)primaryTitle);
        // A null phone number hides its view, and the secondary title always starts hidden because
        // null is passed here.
        this.setPhoneNumber(phoneNumber);
        this.setSecondaryTitle((String)null);
    }

    /**
     * Null hides the number with visibility 4; any other value, even an empty string, makes it
     * visible and sets the text. Returns this so calls can be chained.
     */
    public final ContactUsButton setPhoneNumber(String phoneNumber) {
        TextView phoneNumberView;
        if (phoneNumber == null) {
            phoneNumberView = (TextView) this.getCachedView(R.id.contactUsButtonPhoneNumber);
            Intrinsics.checkNotNullExpressionValue(phoneNumberView, "contactUsButtonPhoneNumber");
            phoneNumberView.setVisibility(4);
        } else {
            phoneNumberView = (TextView) this.getCachedView(R.id.contactUsButtonPhoneNumber);
            Intrinsics.checkNotNullExpressionValue(phoneNumberView, "contactUsButtonPhoneNumber");
            phoneNumberView.setVisibility(View.VISIBLE);
            phoneNumberView = (TextView) this.getCachedView(R.id.contactUsButtonPhoneNumber);
            Intrinsics.checkNotNullExpressionValue(phoneNumberView, "contactUsButtonPhoneNumber");
            phoneNumberView.setText((CharSequence)phoneNumber);
        }

        return this;
    }

    /**
     * Both null and empty strings hide the view with visibility 8; otherwise it is shown with the
     * text. Returns this for chaining.
     */
    public final ContactUsButton setSecondaryTitle(String secondaryTitle) {
        TextView views;
        if (secondaryTitle != null && secondaryTitle.length() != 0) {
            views = (TextView) this.getCachedView(R.id.contactUsButtonSecondaryTitle);
            Intrinsics.checkNotNullExpressionValue(views, "contactUsButtonSecondaryTitle");
            views.setVisibility(View.VISIBLE);
            views = (TextView) this.getCachedView(R.id.contactUsButtonSecondaryTitle);
            Intrinsics.checkNotNullExpressionValue(views, "contactUsButtonSecondaryTitle");
            views.setText((CharSequence)secondaryTitle);
        } else {
            views = (TextView) this.getCachedView(R.id.contactUsButtonSecondaryTitle);
            Intrinsics.checkNotNullExpressionValue(views, "contactUsButtonSecondaryTitle");
            views.setVisibility(8);
        }

        return this;
    }

    /**
     * Searches this layout's children; a missing id is cached as null and searched again on the
     * next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
