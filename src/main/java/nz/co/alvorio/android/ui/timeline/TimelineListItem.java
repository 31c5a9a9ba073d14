/*
 * Renders one timeline event as a list row. The constructor inflates the row layout, caches its
 * child views, tints the progress spinner and injects a presenter built around this view. bind
 * hands the event, context, label source and properties to that presenter. It then sets the PDF
 * button, spinner and divider visibility from the event and margin data, and picks the text
 * styling from the presenter's unread flag. The TitledCardView setters write text, icons and HTML
 * descriptions into the cached views.
 */
package nz.co.alvorio.android.ui.timeline;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AppUtilsKt;
import app.ui.contract.TitledCardView;
import app.display.PropertyLabelSource;
import app.di.ReviewViewHolder;
import app.presenter2.TimelineListItemPresenter;
import app.ui.timeline.TimelineItemClickListener;

/**
 * Timeline List Item
 */
public class TimelineListItem extends LinearLayout implements TitledCardView {
    public final nz.co.alvorio.android.ui.widget.overrides.TextView dateView;
    public final nz.co.alvorio.android.ui.widget.overrides.TextView titleView;
    public final ImageView iconView;
    public final nz.co.alvorio.android.ui.widget.overrides.TextView descriptionView;
    public final ShowMoreLessButton showMoreLessButton;
    public final View openPdfButton;
    public final View progressBarContainer;
    public final View divider;

    public FontManager fontManager;

    @Inject public TimelineListItemPresenter presenter;

    public enum MarginType { None, List, Section }

    public TimelineListItem(Context context, ClickListener clickListener, FontManager fontManager) {
        super(context);
        // Inflating into this must come first, because every findViewById below resolves against
        // the inflated children.
        inflate(context, R.layout.item_timeline_list, this);

        iconView = (ImageView) findViewById(R.id.timelineListItem_icon);
        dateView = (TextView) findViewById(R.id.timelineListItem_date);
        titleView = (TextView) findViewById(R.id.timelineListItem_title);
        descriptionView = (TextView) findViewById(R.id.timelineListItem_description);
        showMoreLessButton = (ShowMoreLessButton) findViewById(R.id.showMoreLessButton);
        openPdfButton = findViewById(R.id.open_pdf);
        progressBarContainer = findViewById(R.id.timelineListItem_progressBarContainer);
        divider = findViewById(R.id.timelineListItem_divider);

        // MULTIPLY with the brand colour tints the spinner's indeterminate drawable; only the
        // spinner's container is kept as a field, not the ProgressBar.
        Drawable indeterminateBar = ((ProgressBar) findViewById(R.id.timelineListItem_progressBar)).getIndeterminateDrawable();
        indeterminateBar.setColorFilter(getContext().getColor(R.color.brand), PorterDuff.Mode.MULTIPLY);

        // Stored before any bind, since setTextStyle loads every typeface through it.
        this.fontManager = fontManager;

        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .createTimelineListItem(new ReviewViewHolder(this)).inject(this);

        // The presenter was injected just above through a component that wraps this view in a
        // ReviewViewHolder, and bind relies on it being set; clicks on the row go through a
        // listener that pairs this row with the caller's ClickListener.
        setOnClickListener(new TimelineItemClickListener(this, clickListener));
    }

    /**
     * True picks the bold font and high-emphasis colour, and false picks the regular font and
     * medium-emphasis colour; date, title and description always get the same pair.
     */
    private void setTextStyle(boolean isRead) {
        FontManager.Font boldFont = FontManager.Font.Bold;
        FontManager.Font lightFont = FontManager.Font.Regular;

        dateView.setTypeface(fontManager.loadTypeface(isRead ? boldFont : lightFont));
        dateView.setTextColorResource(isRead
                ? R.color.high_emphasis_text_on_light_background
                : R.color.medium_emphasis_text_on_light_background
        );
        titleView.setTypeface(fontManager.loadTypeface(isRead ? boldFont : lightFont));
        titleView.setTextColorResource(isRead
                ? R.color.high_emphasis_text_on_light_background
                : R.color.medium_emphasis_text_on_light_background
        );
        descriptionView.setTypeface(fontManager.loadTypeface(isRead ? boldFont : lightFont));
        descriptionView.setTextColorResource(isRead
                ? R.color.high_emphasis_text_on_light_background
                : R.color.medium_emphasis_text_on_light_background
        );
    }

    /**
     * Requires the presenter to be injected and margin to hold at least two entries, since only
     * margin[1] is read.
     */
    public void bind(TimeLineEvent event, MarginType[] margin,
                     SparseArray<Property> properties, PropertyLabelSource nameFormatter) {

        presenter.bindModel(event, getContext(), nameFormatter, properties);
        showMoreLessButton.bind(event.isExpanded(), descriptionView);
        // Only a positive txnId shows the PDF button; zero or a negative id hides it with
        // INVISIBLE, which keeps its space in the row.
        if (event.txnId > 0) {
            openPdfButton.setVisibility(VISIBLE);
        } else {
            openPdfButton.setVisibility(INVISIBLE);
        }

        if (event.isLoading()) {
            progressBarContainer.setVisibility(VISIBLE);
        } else {
            progressBarContainer.setVisibility(INVISIBLE);
        }

        // The divider shows when the second margin entry is None or Section, so {List, Section}
        // shows it and {None, List} hides it.
        if (margin[1] == MarginType.None || margin[1] == MarginType.Section) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(INVISIBLE);
        }

        // Asks for a new measure of the title after the presenter and the visibility changes above
        // may have altered its surroundings.
        titleView.requestLayout();

        // The presenter's unread flag feeds setTextStyle's parameter, so an unread event renders
        // bold with high-emphasis colours.
        setTextStyle(presenter.isUnReadNotificationEvent());
    }

    @Override
    public void setDate(String date) {
        dateView.setText(date);
    }

    @Override
    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    @Override
    public void setRichDescription(String descriptionHtml) {
        TextView textView = descriptionView;
        // Spans are read from the parsed original while the presenter edits the copy in
        // strBuilder, so the replacements don't disturb the array being iterated; the text is set
        // before enableClick is applied to the same builder.
        Spannable spannable = (Spannable) Html.fromHtml(descriptionHtml);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spannable);
        URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
        //Find all the URL span which at in present in the description View
        for (final URLSpan span : urls) {
            presenter.replaceClickableLoginText(getContext(), strBuilder, span);
        }
        textView.setText(strBuilder);
        AppUtilsKt.enableClick(textView, strBuilder);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface ClickListener {
    }
}
