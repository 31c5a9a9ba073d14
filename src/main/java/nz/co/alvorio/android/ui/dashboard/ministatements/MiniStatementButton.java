/*
 * Gives a layout with a fixed id whose inflated child is wired, once inflation finishes, to a
 * MiniStatementClickListener built with this button. The marker from setMiniStatement is kept on
 * the button itself.
 */
package nz.co.alvorio.android.ui.dashboard.ministatements;

import android.content.Context;
import android.util.AttributeSet;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;

import app.ui.ministatement.MiniStatementClickListener;
import app.ui.ministatement.MiniStatementMarker;

public class MiniStatementButton extends RelativeLayout {

    public MiniStatementMarker miniStatement;

    public MiniStatementButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setId(R.id.miniStatementView);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // This runs after inflation, so the child with this id must be in the button's own layout
        // or findViewById returns null and the call fails.
        findViewById(R.id.dashboard_detail_miniStatement).setOnClickListener(new MiniStatementClickListener((this)));
    }

    public void setMiniStatement(MiniStatementMarker miniStatement) {
        this.miniStatement = miniStatement;
    }
}
