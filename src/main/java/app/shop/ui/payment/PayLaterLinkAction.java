/*
 * Kotlin no-argument callback that logs the pay-later link tap. It opens the help page whose
 * address comes from a string resource, using a VIEW intent, and returns Unit as a Kotlin function
 * must.
 */
package app.shop.ui.payment;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

import app.presenter2.ShoppingCartPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayLaterLinkAction implements Function0 {
    public final ShoppingCartFragment fragment;

    public PayLaterLinkAction(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        ShoppingCartPresenter cartPresenter = fragment.cartPresenter;
        cartPresenter.productFormatter.setUserType("Pay Later external link clicked");

        // The presenter's view is cast back to the cart fragment, which supplies the string and
        // startActivity. A null view fails right away at requireNonNull.
        Fragment fragment = (ShoppingCartFragment) cartPresenter.view;
        Objects.requireNonNull(fragment);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.pay_later_disclaimer_external_help_page_link)));
        fragment.startActivity(intent);

        return Unit.INSTANCE;
    }
}
