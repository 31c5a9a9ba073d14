/*
 * Shows the current referral promotion and handles its three buttons. onAttach injects the
 * presenter and the share resources. onActivityCreated shows a loading dialog and subscribes a
 * PromotionSubscriber to the repository's promotion stream, building and caching that stream on
 * first use; onDestroyView ends the subscription. Clicks read the presenter's current promotion to
 * share a referral link or to open PromoTermsAndConditionsActivity, or they open settings. The
 * presenter's view is cast back to this fragment, so the presenter must be bound to it.
 */
package nz.co.alvorio.android.ui.quavavik;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import com.squareup.picasso.Picasso;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import app.di.SettingsModuleHolder;
import q.a.a.a.presentation.ResourceHolder;
import app.presenter.ContentPresenter;
import app.presenter.PromotionSubscriber;
import app.presenter2.PromotionPresenter;
import app.repository.PromotionCacheSource;
import app.repository.PromotionMapper;
import app.repository.ResetCacheOnErrorAction;
import app.ui.contract.RewardTag;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Promotion;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity;
import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class QuavaVikFragment extends BaseFragment implements RewardTag, View.OnClickListener {

    /**
     * Injected in onAttach; this fragment reads its view, promotion, analytics and interactor
     * fields directly.
     */
    @Inject
    public PromotionPresenter presenter;

    /**
     * Supplies the Resources used to build the text of the share intent.
     */
    @Inject
    public ResourceHolder shareHandler;

    public Picasso picasso;

    public FrameLayout containerView;

    public LinearLayout linearContainer;

    public RelativeLayout relativeContainer;

    public TextView infoTextView;

    public ImageView imageView;

    public View headerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerView = (FrameLayout)view.findViewById(R.id.containerView);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PromotionPresenter presenter = this.presenter;
        // The dialog is shown on the activity of the presenter's view, and the cast requires that
        // view to be this fragment; this happens before the stream is subscribed.
        LoadingDialog.showLoadingDialog(((QuavaVikFragment)presenter.view).getActivity(), false);
        ContentPresenter contentPresenter = presenter.promotionInteractor;
        PromotionCacheSource cacheSource = contentPresenter.repository;
        rx.Observable stream = cacheSource.cachedPromotions;
        // cachedPromotions lives on the repository, so a later pass through onActivityCreated, for
        // example after a rotation, reuses the same stream. cache() follows the io subscribe and
        // the mapping, so the request and mapping run once and later subscribers get the emitted
        // values replayed. observeOn and the error action apply per subscriber, and the error
        // action receives the repository itself.
        if (stream == null) {
            // Build the network stream once and cache it for later subscriptions.
            stream = cacheSource.customerService.getCurrentPromotion().subscribeOn(cacheSource.schedulerProvider.io()).map(PromotionMapper.INSTANCE).cache()
                .observeOn(cacheSource.schedulerProvider.main()).doOnError(new ResetCacheOnErrorAction<>(cacheSource));
            cacheSource.cachedPromotions = stream;
        }
        // Stored on the interactor so that onDestroyView can end it.
        contentPresenter.subscription = stream.subscribe(new PromotionSubscriber(contentPresenter, presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_switch_your_mates;
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs on attach, before onActivityCreated reads presenter; the component is
        // created with a SettingsModuleHolder that wraps this fragment.
        super.onAttach(context);
        boolean initialized = AlvorioApplication.initialized;
       ((AlvorioApplication)context.getApplicationContext()).apiComponent.createQuavaVikFragment(new SettingsModuleHolder(this)).inject(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // presenter.promotion must be non-null here. The promotion is marked as accepted, then
            // a plain-text message is shared: its subject is formatted with the brand name, and
            // its body with the brand name and the referral link.
            case R.id.quavaVikFragment_inviteButton: {
                presenter.analytics.setUserType("Invite a friend tapped");
                presenter.promotion.setTermsAndConditionsAccepted(true);
                Promotion promotion = presenter.promotion;
                QuavaVikFragment fragment = (QuavaVikFragment)presenter.view;
                ResourceHolder shareHandler = fragment.shareHandler;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Resources resources = shareHandler.resources;
                intent.putExtra(Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.share_fgf_link_subject, resources.getString(R.string.brand_name)));
                intent.putExtra(Intent.EXTRA_TEXT,
                    resources.getString(R.string.share_fgf_link_body, resources.getString(R.string.brand_name),
                        promotion.getReferralLink().toString()));
                // The chooser, titled with the share string, asks which app to share with each
                // time.
                fragment.startActivity(Intent.createChooser(intent, shareHandler.resources.getString(R.string.share)));
                break;
            }
            case R.id.termsAndConditionsButton: {
                presenter.analytics.trackScreen("FGF terms and conditions");
                Promotion promotion = presenter.promotion;
                Fragment fragment = (QuavaVikFragment)presenter.view;
                Intent intent = new Intent(fragment.getActivity(), PromoTermsAndConditionsActivity.class);
                // The promotion is passed as a Parcelable under the same key that
                // PromoTermsAndConditionsActivity reads.
                intent.putExtra("EXTRA_PROMOTION", promotion);
                fragment.getActivity().startActivity(intent);
                break;
            }
            case R.id.buttonSettings: {
                presenter.analytics.setUserType("Tapped to open settings from alert information");
                Fragment fragment = (QuavaVikFragment)presenter.view;
                FragmentActivity activity = fragment.getActivity();
                String tag = MainPreferenceActivity.TAG;
                fragment.startActivity(new Intent(activity, MainPreferenceActivity.class));
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ContentPresenter contentPresenter = presenter.promotionInteractor;
        // The subscription is set in onActivityCreated, so this relies on that having run; the
        // check skips the call when the subscription is already unsubscribed.
        if (!contentPresenter.subscription.isUnsubscribed()) {
            contentPresenter.subscription.unsubscribe();
        }
    }
}
