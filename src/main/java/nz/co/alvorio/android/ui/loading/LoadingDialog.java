/*
 * Provides a full-screen, frameless loading dialog that an activity shows or dismisses by
 * fragment-manager tag. The static helpers reuse an instance that is already shown and only build
 * a new one when none is found. onViewCreated colours the view from the style argument and then
 * picks the text. That text is either a savings/credit message built from shared preferences, when
 * the static pendingSavingsMessage flag is set, or the plain loadingMessage. Savings and credit
 * amounts are highlighted with spans, and FixedLineHeightSpan pins the line height of the enlarged
 * part.
 */
package nz.co.alvorio.android.ui.loading;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentActivity;

import app.core.state.NumberFormats;
import nz.co.alvorio.android.ui.BaseDialogFragment;

public class LoadingDialog extends BaseDialogFragment {

	public static final String TAG = LoadingDialog.class.getSimpleName();

	/**
	 * Process-wide one-shot switch, since the field is static. onViewCreated clears it after it
	 * has been read, so only the next dialog view to be created shows the savings message.
	 */
	public static boolean pendingSavingsMessage = false;

	/**
	 * Plain text used when no savings message is pending. It is written to the saved-state bundle
	 * and read back in restoreThemeId so it survives recreation.
	 */
	public String loadingMessage;

	public LoadingDialog() {
		// Empty constructor required for DialogFragment
	}

	@Override
	public void restoreThemeId(final Bundle savedInstanceState) {
		themeId = (Integer) savedInstanceState.getSerializable("bundleThemeId");
		loadingMessage = savedInstanceState.getString("bundleLoadingMessage");
	}

	public static void dismissLoadingDialog(final FragmentActivity activity) {
		// The lookup uses the class's fully qualified name rather than TAG, the same key that
		// showLoadingDialogWithOptions searches for.
		final BaseDialogFragment loadingDialog = (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getName());
		if (loadingDialog != null) {
			loadingDialog.dismissDialog();
		}
	}

	public static LoadingDialog showLoadingDialog(final FragmentActivity activity, final boolean cancelable) {
		return showLoadingDialogWithOptions(activity, cancelable, null, 0, null);
	}

	public static LoadingDialog showLoadingDialogWithOptions(
			final FragmentActivity activity,
			final boolean cancelable,
			final String loadingMessage,
			final int style,
			final BaseDialogFragment.DismissListener dismissListener
	) {
		// When a dialog is already attached, it is returned unchanged, and the cancelable,
		// message, style and listener passed here are ignored.
		LoadingDialog dialog = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getName());
		if (null == dialog) {
			final Bundle bundle = new Bundle();
			// The style goes into the arguments bundle, which the framework keeps across
			// recreation. onViewCreated reads it back with getInt.
			bundle.putSerializable("arg_style", style);

			dialog = new LoadingDialog();
			dialog.setArguments(bundle);

			dialog.setCancelable(cancelable);

			dialog.loadingMessage = loadingMessage;
			dialog.dismissListener = dismissListener;

			dialog.showDialog(activity);
		}

		return dialog;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// no frame style
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Panel);

		// setStyle only records the style and theme, so this second call's theme is the one in
		// effect when the dialog is built.
		setStyle(STYLE_NO_FRAME, R.style.AlvorioLoadingDialog);

	}

	@Override
	public int getLayoutId() {
		return R.layout.view_loading;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final ProgressBar spinner = view.findViewById(R.id.progress_bar);
		final TextView loadingText = view.findViewById(R.id.loading_text);

		final Context context = view.getContext();
		int background = 0;
		int foreground = 0;
		// Missing arguments count as style 0, so they take the default branch.
		final int style = null != getArguments() ? getArguments().getInt("arg_style") : 0;
		switch (style) {
			// Style 1 gives a light background with brand-coloured spinner and text. Every other
			// value gives a brand background with the contrast colour.
			case 1:
				background = context.getColor(R.color.light_regular_background);
				foreground = context.getColor(R.color.brand);
				break;

			default:
				background = context.getColor(R.color.brand);
				foreground = context.getColor(R.color.brand_contrast);
				break;
		}
		view.setBackgroundColor(background);
		// SRC_IN replaces the spinner drawable's colour with foreground while keeping its shape.
		spinner.getIndeterminateDrawable().setColorFilter(foreground, android.graphics.PorterDuff.Mode.SRC_IN);
		loadingText.setTextColor(foreground);

		CharSequence message = null;
		if (pendingSavingsMessage) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// A stored value of -1 means the preference is absent. All four values must be present
			// before any savings text is built.
			float savingsAmount = prefs.getFloat("prefSavingsAmountP4", -1f);
			float creditsAmount = prefs.getFloat("prefCreditsAmountP4", -1f);
			int savingMonths = prefs.getInt("prefSavingsMonthsP4", -1);
			String nextMate = prefs.getString("prefSavingsNameP4", null);

			if (null != nextMate && savingsAmount != -1 && savingMonths != -1 && creditsAmount != -1) {
				final boolean displayCredits = getResources().getBoolean(R.bool.loading_dialog_credits);
				final boolean displaySavings = getResources().getBoolean(R.bool.loading_dialog_savings);

				// The combined message needs both resource switches on and both amounts positive.
				// Otherwise the branches below fall back to savings-only, then credits-only. If
				// neither applies, message stays null and the text view is hidden.
				if (displaySavings && displayCredits && savingsAmount > 0 && creditsAmount > 0) {
					final String savings = NumberFormats.dollarFormat.format(savingsAmount);
					final String credits = NumberFormats.dollarOptionalCentsFormat.format(creditsAmount);
					final String text = getResourcesSafe().getQuantityString(R.plurals.loading_dialog_message_savings_and_credit, savingMonths, savings, savingMonths, nextMate, credits, getAlvorioApplication().getApplicationContext().getString(R.string.brand_name));

					// A savings/credit amount message
					int firstCurrency = text.indexOf(getString(R.string.currency_symbol));
					// The two characters just before the end of the savings string are left out of
					// the enlarged span. For example, with the currency symbol at index 10 and a
					// 7-character savings string, text 10 to 15 is enlarged and the fixed line
					// height covers 0 to 17.
					int firstEnd = firstCurrency + savings.length() - 2;
					message = buildSpannableMessage(text, firstCurrency, firstEnd, firstCurrency + savings.length());

					// Bold credit amount
					int secondCurrency = text.indexOf(getString(R.string.currency_symbol), firstEnd);
					int secondEnd = secondCurrency + credits.length();
					StyleSpan span = new StyleSpan(Typeface.BOLD);
					((SpannableString) message).setSpan(span, secondCurrency, secondEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				} else if (displaySavings && savingsAmount > 0) {
					// A savings amount message
					final String savings = NumberFormats.dollarFormat.format(savingsAmount);
					// savingMonths picks the plural form and is also a format argument, so the
					// month count and its wording agree.
					final String text = getResourcesSafe().getQuantityString(R.plurals.loading_dialog_message_p4, savingMonths, savings, savingMonths, nextMate);

					int index = text.indexOf(getString(R.string.currency_symbol));
					message = buildSpannableMessage(text, index, index + savings.length() - 2, index + savings.length());

				} else if (displayCredits && creditsAmount > 0) {
					// A credit amount message
					final String credits = NumberFormats.dollarOptionalCentsFormat.format(creditsAmount);
					final String text = getResourcesSafe().getQuantityString(R.plurals.loading_dialog_message_credit, savingMonths, credits, savingMonths, getAlvorioApplication().getApplicationContext().getString(R.string.brand_name));

					int index = text.indexOf(getString(R.string.currency_symbol));
					int start = index;
					int end = index + credits.length();
					// The credits-only message gets bold only. There is no size change and no
					// fixed line height, unlike the two savings messages.
					Spannable sp = new SpannableString(text);
					StyleSpan span = new StyleSpan(Typeface.BOLD);
					sp.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					message = sp;
				}
			}
			// The flag is cleared even when preferences were incomplete and no message was built.
			pendingSavingsMessage = false;

		} else {
			message = loadingMessage;
		}

		// isEmpty covers both null and "", and either hides the text view entirely.
		if (TextUtils.isEmpty(message)) {
			loadingText.setVisibility(View.GONE);
		} else {
			loadingText.setText(message);
			loadingText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the text with start to end enlarged 2.5 times. It also applies a fixed line height
	 * from 0 to lastIndex, the end of the amount, so lines holding the large amount all get the
	 * same descent. EXCLUSIVE_EXCLUSIVE keeps both spans from growing if text is inserted at their
	 * edges.
	 */
	public final Spannable buildSpannableMessage(final String message, final int start, final int end, final int lastIndex) {

		SpannableString sp = new SpannableString(message);
		RelativeSizeSpan largeText = new RelativeSizeSpan(2.5f);
		sp.setSpan(largeText, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Fixed line height for the text up to lastIndex
		LineHeightSpan lineHeightSpan = new FixedLineHeightSpan((int) getAlvorioApplication().getApplicationContext().getResources().getDimension(R.dimen.cushionDouble));
		sp.setSpan(lineHeightSpan, 0, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Only the message is saved here, because the style already lives in the arguments bundle.
		outState.putString("bundleLoadingMessage", loadingMessage);
		super.onSaveInstanceState(outState);
	}

	public static class FixedLineHeightSpan implements LineHeightSpan {
		public final int height;

		public FixedLineHeightSpan(final int height) {
			this.height = height;
		}

		@Override
		public void chooseHeight(
				final CharSequence text,
				final int start,
				final int end,
				final int spanStart,
				final int lineHeight,
				final Paint.FontMetricsInt fm
		) {
			// Sets descent and bottom to the fixed height and leaves ascent and top as measured,
			// so only the space below the baseline is forced.
			fm.descent = fm.bottom = this.height;
		}
	}

}
