/*
 * Builds a message bubble with an icon, a heading and a body inflated from widget_bubble. XML
 * attributes set the background, the texts, the icon and optional text sizes, with warning styling
 * as the default. In the layout editor with no attributes, sample warning content is shown. The
 * text setters hide a text view when its text is empty, so a bubble can show only a heading or
 * only a body.
 */
package nz.co.alvorio.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.client.mobile.core.AttrStyleables;
import app.analytics.AppUtilsKt;

public class MessageBubble extends RelativeLayout {
    public TextView bodyView;
    public TextView headingView;
    public ImageView icon;

    public MessageBubble(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        RelativeLayout.inflate(this.getContext(), R.layout.widget_bubble, this);
        this.icon = findViewById(R.id.bubble_icon);
        this.headingView = findViewById(R.id.bubble_heading);
        this.bodyView = findViewById(R.id.bubble_text);
        if (attributeSet != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, AttrStyleables.MESSAGE_BUBBLE);
            this.setBackgroundResource(typedArray.getResourceId(0, R.drawable.warning_message_bubble));
            this.setHeadingText(typedArray.getString(3));
            this.setBodyText(typedArray.getString(1));
            this.setIcon(typedArray.getResourceId(5, R.drawable.ic_warning));
            // -1 is the "not set" value that the size setters check for, so a missing size
            // attribute keeps the layout's own size.
            this.setBodyTextSize((float) typedArray.getDimensionPixelSize(2, -1));
            this.setHeadingTextSize((float) typedArray.getDimensionPixelSize(4, -1));
            typedArray.recycle();
        } else if (this.isInEditMode()) {
            this.setBackgroundResource(R.drawable.warning_message_bubble);
            this.setHeadingText(R.string.oops);
            this.setBodyText(R.string.pin_entry_missmatch);
            this.setIcon(R.drawable.ic_warning);
        }
    }

    public void setBodyText(CharSequence charSequence) {
        this.bodyView.setText(charSequence);
        // An empty or null body is GONE, so it takes no space. Any other text makes the body
        // visible again.
        this.bodyView.setVisibility(AppUtilsKt.isNullOrEmpty(charSequence) ? 8 : 0);
    }

    public void setBodyTextSize(float f) {
        TextView textView = this.bodyView;
        // The sentinel -1 leaves the current size alone. Any other value is applied in unit 0
        // (COMPLEX_UNIT_PX).
        if (f != -1.0f) {
            textView.setTextSize(0, f);
        }

    }

    public void setHeadingText(CharSequence charSequence) {
        this.headingView.setText(charSequence);
        this.headingView.setVisibility(AppUtilsKt.isNullOrEmpty(charSequence) ? 8 : 0);
    }

    public void setHeadingTextSize(float f) {
        TextView textView = this.headingView;
        if (f != -1.0f) {
            textView.setTextSize(0, f);
        }

    }

    public void setIcon(int n) {
        this.icon.setImageResource(n);
    }

    public void setIcon(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
    }

    /**
     * Switches the bubble between warning styling (warning background and warning icon) and
     * success styling (success background and tick icon).
     */
    public void setIsWarning(boolean bl) {
        if (bl) {
            this.setBackgroundResource(R.drawable.warning_message_bubble);
            this.setIcon(R.drawable.ic_warning);
        } else {
            this.setBackgroundResource(R.drawable.success_message_bubble);
            this.setIcon(R.drawable.ic_tick);
        }
    }

    /**
     * Resolves the string resource and routes it through the CharSequence setter, so the same
     * visibility rule applies.
     */
    public void setBodyText(int n) {
        this.setBodyText(this.getResources().getString(n));
    }

    public void setHeadingText(int n) {
        this.setHeadingText(this.getResources().getString(n));
    }
}
