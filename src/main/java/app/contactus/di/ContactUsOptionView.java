/*
 * Builds one contact option row in code. The constructor inflates a fixed layout into this view,
 * fills an address line and an identifier line, sets up a ContactUsButton and wires its click
 * listener. Child views are looked up through a map cache that is created on first use, so each id
 * reaches findViewById at most once while its result is non-null. In the layout editor it first
 * puts sample text into the two label views. All setup happens in the constructor, and the class
 * offers no setters to change the values later.
 */
package app.contactus.di;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import nz.co.alvorio.android.ui.contactus.ContactUsButton;

/**
 * A widget that can be dropped into any layout
 * Pass in the data to display and it will compose the view all neatly
 */
public final class ContactUsOptionView extends RelativeLayout {
    /**
     * Maps view ids to the views found for them; stays null until the first lookup and is never
     * cleared, so an entry for a child that is later replaced would keep pointing at the old view.
     */
    public HashMap _$_findViewCache;

    public ContactUsOptionView(Context context, String address, String identifier, String primaryTitleArgument, String secondaryTitle, String phoneNumber, String label, View.OnClickListener listener) {
        super(context);
        // Attaching to this layout (third argument true) must happen before any lookup, since
        // every lookup below searches this view's children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_contact_us_option, this, true);
        // Fills the parent's width and wraps its content height.
        this.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        if(this.isInEditMode()) {
            TextView previewAddressView = (TextView)this._$_findCachedViewById(R.id.contactUsButtonWithTitleAddress);
            Intrinsics.checkNotNullExpressionValue(previewAddressView, "contactUsButtonWithTitleAddress");
            previewAddressView.setText("97 Test St");
            TextView previewIdentifierView = (TextView)this._$_findCachedViewById(R.id.contactUsButtonWithTitle_identifier);
            Intrinsics.checkNotNullExpressionValue(previewIdentifierView, "contactUsButtonWithTitle_identifier");
            previewIdentifierView.setText("ICP12345678901ABCD1");
        }
        TextView addressView = (TextView)this._$_findCachedViewById(R.id.contactUsButtonWithTitleAddress);
        Intrinsics.checkNotNullExpressionValue(addressView, "contactUsButtonWithTitleAddress");
        addressView.setText(address);
        TextView identifierView = (TextView)this._$_findCachedViewById(R.id.contactUsButtonWithTitle_identifier);
        Intrinsics.checkNotNullExpressionValue(identifierView, "contactUsButtonWithTitle_identifier");
        identifierView.setText(identifier);
        // With a value, the primary title becomes a formatted string resource that contains it;
        // with null, the title is set to empty text.
        if(primaryTitleArgument != null) {
            TextView primaryTitleView = (TextView)((ContactUsButton)this._$_findCachedViewById(R.id.contactUsButtonWithTitleButton)).getCachedView(R.id.contactUsButtonPrimaryTitle);
            primaryTitleView.setText(primaryTitleView.getContext().getString(R.string.contactUs_callCompanyOnLabel, new Object[]{primaryTitleArgument}));
        }
        else {
            TextView primaryTitleView = (TextView)((ContactUsButton)this._$_findCachedViewById(R.id.contactUsButtonWithTitleButton)).getCachedView(R.id.contactUsButtonPrimaryTitle);
            Intrinsics.checkNotNullExpressionValue(primaryTitleView, "contactUsButtonPrimaryTitle");
            primaryTitleView.setText("");
        }
        ContactUsButton contactUsButton = (ContactUsButton)this._$_findCachedViewById(R.id.contactUsButtonWithTitleButton);
        contactUsButton.setSecondaryTitle(secondaryTitle);
        contactUsButton.setPhoneNumber(phoneNumber);
        ((ContactUsButton)this._$_findCachedViewById(R.id.contactUsButtonWithTitleButton)).setOnClickListener(listener);
    }

    /**
     * Returns the cached child for id and calls findViewById on a miss; a null result is stored
     * too, so a missing view triggers a fresh search on every call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
