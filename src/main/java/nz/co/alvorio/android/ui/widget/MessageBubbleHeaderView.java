/*
 * Builds a header that contains an error bubble and a success bubble from
 * view_message_bubble_header. Each show method puts its message in one bubble's heading, shows
 * that bubble and hides the other, so after any call at most one bubble is visible. Child lookups
 * go through a lazily created id-to-view cache.
 */
package nz.co.alvorio.android.ui.widget;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;


public final class MessageBubbleHeaderView extends RelativeLayout {
    public HashMap viewCache;

    public MessageBubbleHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is attached to this view, which is why the errorView and successView ids can
        // be found here.
        LayoutInflater.from(context).inflate(R.layout.view_message_bubble_header, this, true);
    }

    public final void showError(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "message");
        MessageBubble messageBubble = (MessageBubble)this.findCachedView(R.id.errorView);
        messageBubble.setHeadingText(charSequence);
        messageBubble = (MessageBubble)this.findCachedView(R.id.errorView);
        Intrinsics.checkNotNullExpressionValue(messageBubble, "errorView");
        // The success bubble is hidden so that it does not appear alongside the error.
        messageBubble.setVisibility(0);
        messageBubble = (MessageBubble)this.findCachedView(R.id.successView);
        Intrinsics.checkNotNullExpressionValue(messageBubble, "successView");
        messageBubble.setVisibility(8);
    }

    public final void showSuccess(int n) {
        // The string resource is resolved here. The rest mirrors showError with the two bubbles'
        // roles swapped.
        CharSequence charSequence = this.getContext().getString(n);
        Intrinsics.checkNotNullExpressionValue(charSequence, "context.getString(stringRes)");
        Intrinsics.checkNotNullParameter(charSequence, "message");
        MessageBubble messageBubble = (MessageBubble)this.findCachedView(R.id.successView);
        messageBubble.setHeadingText(charSequence);
        messageBubble = (MessageBubble)this.findCachedView(R.id.successView);
        Intrinsics.checkNotNullExpressionValue(messageBubble, "successView");
        messageBubble.setVisibility(0);
        messageBubble = (MessageBubble)this.findCachedView(R.id.errorView);
        Intrinsics.checkNotNullExpressionValue(messageBubble, "errorView");
        messageBubble.setVisibility(8);
    }

    /**
     * This cache is separate from the activity's. A null result is stored but counts as a miss, so
     * that id is searched again on the next call.
     */
    public View findCachedView(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(n);
        View view2 = view;
        if (view == null) {
            view2 = this.findViewById(n);
            this.viewCache.put(n, view2);
        }
        return view2;
    }
}
