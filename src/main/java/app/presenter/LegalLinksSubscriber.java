/*
 * Fills the legal screen with one button per titled legal link, followed by a licences button,
 * then posts a runnable that dismisses the loading state. On error it adds a styled message saying
 * there are no results and still dismisses loading. The listener is cast to SwitchingMediaHolder,
 * and its view to LegalFragment.
 */
package app.presenter;

import app.legal.LegalLinkClickListener;
import app.legal.LicencesClickListener;
import app.legal.DismissLoadingRunnable;
import app.presenter2.SwitchingMediaHolder;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nz.co.alvorio.android.model.LegalLink;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.legal.LegalFragment;
import nz.co.alvorio.android.ui.widget.ComplexButton;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import rx.Observer;

public class LegalLinksSubscriber implements Observer {

    public final PreferencesPresenter.Listener listener;

    /**
     * The presenter argument is not stored.
     */
    public LegalLinksSubscriber(PreferencesPresenter preferencesPresenter, PreferencesPresenter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Object o) {
        List<LegalLink> legalLinks = (List<LegalLink>) o;
        SwitchingMediaHolder switchingMediaHolder = (SwitchingMediaHolder) listener;
        Objects.requireNonNull(switchingMediaHolder);
        List<LegalLink> allowedItems = new ArrayList<>();
        // Links with a null title are dropped, so an empty or all-untitled list leaves only the
        // licences button.
        for (LegalLink l : legalLinks) {
            if (l.title != null) {
                allowedItems.add(l);
            }
        }

        LegalFragment legalFragment = (LegalFragment) switchingMediaHolder.view;
        // Cleared first, so a repeated emission replaces the buttons instead of adding to them.
        legalFragment.legalOptions.removeAllViews();

        for (LegalLink link : allowedItems) {
            ComplexButton legalOption = new ComplexButton(legalFragment.requireActivity());
            legalOption.setTitle(link.title);
            // Each link button shows a new-window icon, and its click listener receives the
            // fragment and that link.
            legalOption.setDrawableRight(R.drawable.ic_new_window);
            legalOption.setOnClickListener(new LegalLinkClickListener(legalFragment, link));
            legalFragment.legalOptions.addView(legalOption);
        }

        // Added after the links, so the licences button always comes last.
        ComplexButton licences = new ComplexButton(legalFragment.requireActivity());
        licences.setTitle(legalFragment.getString(R.string.licences));
        licences.setOnClickListener(new LicencesClickListener(legalFragment));
        legalFragment.legalOptions.addView(licences);

        LegalFragment fragment3 = (LegalFragment) switchingMediaHolder.view;
        // Posted to the container's message queue, so dismissal runs after this method has added
        // every view.
        fragment3.legalOptions.post(new DismissLoadingRunnable(fragment3));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        AbstractServiceError.fromThrowable(throwable);
        SwitchingMediaHolder switchingMediaHolder = (SwitchingMediaHolder) listener;
        LegalFragment legalFragment = (LegalFragment) switchingMediaHolder.view;
        Objects.requireNonNull(legalFragment);
        TextView errorMessage = new TextView(legalFragment.requireActivity(), null, R.style.RegularFontHighEmphasis);
        errorMessage.setTextColorResource(R.color.high_emphasis_text_on_light_background);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size that getDimension
        // returns.
        errorMessage.setTextSize(0, legalFragment.getResources().getDimension(R.dimen.callout));
        errorMessage.setText(R.string.legal_no_results);
        // Nothing is removed first, so views already in the container stay above the message.
        legalFragment.legalOptions.addView(errorMessage);
        LegalFragment fragment = (LegalFragment) switchingMediaHolder.view;
        fragment.legalOptions.post(new DismissLoadingRunnable(fragment));
    }
}
