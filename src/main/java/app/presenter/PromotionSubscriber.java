/*
 * Observer for the current promotion that renders it into a QuavaVikFragment through a
 * PromotionPresenter, which the held callback must be. On an item it stores the promotion on the
 * presenter and dismisses the loading dialog. It then inflates the promotion layout once and fills
 * the title, HTML description, image and two optional reward lines. It may also reveal the
 * notification prompt, and it marks the promotion viewed. On error, a no-current-promotion code
 * clears the stored promotion and shows an empty-state layout; any other error goes to the
 * activity's service error handling.
 */
package app.presenter;

import android.widget.ImageView;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.model.Promotion;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.quavavik.QuavaVikFragment;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.core.state.NumberFormats;
import app.presenter2.PromotionPresenter;
import app.ui.contract.RewardTag;

import rx.Observer;

public class PromotionSubscriber implements Observer {
    
    public final ContentPresenter.ContentCallback presenter;

    public PromotionSubscriber(final ContentPresenter contentPresenter, final ContentPresenter.ContentCallback callback1) {
        this.presenter = callback1;
    }

    @Override
    public void onCompleted() {
        final ContentPresenter.ContentCallback contentCallback = this.presenter;
        final PromotionPresenter promotionPresenter = (PromotionPresenter) contentCallback;
        Objects.requireNonNull(promotionPresenter);
    }

    @Override
    public void onNext(Object o) {
        final Promotion promotion = (Promotion) o;
        final ContentPresenter.ContentCallback contentCallback = this.presenter;
        final PromotionPresenter promotionPresenter = (PromotionPresenter) contentCallback;
        // The presenter keeps the latest promotion, and the error path resets it to null when
        // there is none.
        promotionPresenter.promotion = promotion;
        LoadingDialog.dismissLoadingDialog(((QuavaVikFragment) promotionPresenter.view).requireActivity());
        final QuavaVikFragment quavaVikFragment = (QuavaVikFragment) promotionPresenter.view;
        // relativeContainer is inflated only the first time, and later items reuse it. A second
        // onNext therefore refills the same views rather than adding another layout to
        // containerView.
        if (quavaVikFragment.relativeContainer == null) {
            // On the first pass the inflate call gets the still-null container as parent and
            // attachToRoot false, so the view is added to containerView by hand below. headerView
            // is the turn-off-notification view inside the new layout.
            quavaVikFragment.headerView = (quavaVikFragment.relativeContainer = (RelativeLayout) quavaVikFragment.getLayoutInflater().inflate(R.layout.view_fgf_promotion, quavaVikFragment.relativeContainer, false)).findViewById(R.id.turnOffFGFNotification);
            // Both buttons send their clicks to the fragment itself, which is passed as the click
            // listener.
            quavaVikFragment.relativeContainer.findViewById(R.id.quavaVikFragment_inviteButton).setOnClickListener(quavaVikFragment);
            quavaVikFragment.relativeContainer.findViewById(R.id.termsAndConditionsButton).setOnClickListener(quavaVikFragment);
            quavaVikFragment.containerView.addView(quavaVikFragment.relativeContainer);
        }
        final RewardTag rewardTag = promotionPresenter.view;
        final String name = promotion.getName();
        final QuavaVikFragment quavaVikFragment2 = (QuavaVikFragment) rewardTag;
        ((TextView) quavaVikFragment2.relativeContainer.findViewById(R.id.title)).setText(name);
        final RewardTag rewardTag2 = promotionPresenter.view;
        final String description = promotion.getDescription();
        final QuavaVikFragment quavaVikFragment3 = (QuavaVikFragment) rewardTag2;
        // The description view is looked up once and cached on the fragment. relativeContainer is
        // guaranteed to exist at this point, because of the block above.
        if (quavaVikFragment3.infoTextView == null) {
            quavaVikFragment3.infoTextView = (TextView) quavaVikFragment3.relativeContainer.findViewById(R.id.quavaVikFragment_description);
        }
        quavaVikFragment3.infoTextView.setHtmlText(description);
        final RewardTag rewardTag3 = promotionPresenter.view;
        final String preferredImageUrl = promotion.getPreferredImageUrl();
        final QuavaVikFragment quavaVikFragment4 = (QuavaVikFragment) rewardTag3;
        // The image view is cached the same way as the description view.
        if (quavaVikFragment4.imageView == null) {
            quavaVikFragment4.imageView = (ImageView) quavaVikFragment4.relativeContainer.findViewById(R.id.quavaVikFragment_image);
        }
        // Picasso loads the URL into the image view asynchronously. With a null callback, no
        // success or failure notice comes back here.
        quavaVikFragment4.picasso.load(preferredImageUrl).into(quavaVikFragment4.imageView, null);
        final float referralBonusAmount = promotion.getReferralBonusAmount();
        // A reward line is filled and shown only when its amount is positive. For example, a
        // referral bonus of 50.0 is formatted with dollarOptionalCentsFormat and inserted into the
        // power_for_you string. An amount of 0 leaves that line exactly as the layout has it.
        if (referralBonusAmount > 0.0f) {
            final QuavaVikFragment quavaVikFragment5 = (QuavaVikFragment) promotionPresenter.view;
            Objects.requireNonNull(quavaVikFragment5);
            final String format = NumberFormats.dollarOptionalCentsFormat.format(referralBonusAmount);
            final TextView powerForYouTextView = (TextView) quavaVikFragment5.relativeContainer.findViewById(R.id.powerForYouTextView);
            powerForYouTextView.setText(quavaVikFragment5.getString(R.string.power_for_you, format));
            // 0 is View.VISIBLE.
            powerForYouTextView.setVisibility(0);
        }
        final float dollarsAmount = promotion.getDollarsAmount();
        // This follows the same rule as above, applied to the dollars amount and the
        // power_for_them line.
        if (dollarsAmount > 0.0f) {
            final QuavaVikFragment quavaVikFragment6 = (QuavaVikFragment) promotionPresenter.view;
            Objects.requireNonNull(quavaVikFragment6);
            final String format2 = NumberFormats.dollarOptionalCentsFormat.format(dollarsAmount);
            final TextView powerForThemTextView = (TextView) quavaVikFragment6.relativeContainer.findViewById(R.id.powerForThemTextView);
            powerForThemTextView.setText(quavaVikFragment6.getString(R.string.power_for_them, format2));
            powerForThemTextView.setVisibility(0);
        }
        // The header is revealed only when the repository asks for the prompt, and the repository
        // is told it was shown before the header becomes visible.
        if (promotionPresenter.promotionRepository.shouldShowNotificationPrompt()) {
            promotionPresenter.promotionRepository.markNotificationPromptShown();
            final QuavaVikFragment quavaVikFragment7 = (QuavaVikFragment) promotionPresenter.view;
            // headerView was found when relativeContainer was first inflated, so it is set by the
            // time this runs.
            quavaVikFragment7.headerView.setVisibility(0);
            quavaVikFragment7.headerView.findViewById(R.id.buttonSettings).setOnClickListener(quavaVikFragment7);
        }
        // This runs for every promotion that is rendered, whether or not the prompt appeared.
        promotionPresenter.promotionRepository.markPromotionViewed();
    }

    @Override
    public void onError(final Throwable error) {
        final ContentPresenter.ContentCallback callback = this.presenter;
        final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
        final PromotionPresenter promotionPresenter = (PromotionPresenter) callback;
        // The loading dialog is dismissed on both error paths, before the error is examined.
        LoadingDialog.dismissLoadingDialog(((QuavaVikFragment) promotionPresenter.view).requireActivity());
        // Having no current promotion is treated as a normal state rather than a failure. The
        // stored promotion is cleared and an empty-state layout is shown.
        if (fromThrowable.matchesErrorCode(AlvorioErrorCode.ERROR_NO_CURRENT_PROMOTION)) {
            promotionPresenter.promotion = null;
            final QuavaVikFragment quavaVikFragment = (QuavaVikFragment) promotionPresenter.view;
            // The empty-state layout is inflated and added to containerView only once, and later
            // errors of this kind reuse it.
            if (quavaVikFragment.linearContainer == null) {
                // relativeContainer may still be null here if no promotion was ever shown. It
                // serves only as the layout parent, with attachToRoot false.
                quavaVikFragment.linearContainer = (LinearLayout) quavaVikFragment.getLayoutInflater().inflate(R.layout.view_no_fgf_promotion, quavaVikFragment.relativeContainer, false);
                quavaVikFragment.containerView.addView(quavaVikFragment.linearContainer);
            }
        } else {
            final QuavaVikFragment quavaVikFragment2 = (QuavaVikFragment) promotionPresenter.view;
            final AbstractServiceError fromThrowable2 = AbstractServiceError.fromThrowable(fromThrowable);
            // Any other error goes to the hosting activity's shared service error handling.
            quavaVikFragment2.getBaseActivity().handleServiceError(fromThrowable2);
        }
    }

}
