package nz.co.alvorio.android.ui.walkthrough;

import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import j.n.b.q_2;
import j.n.b.x;

import nz.co.alvorio.android.ui.BaseActivity;

public class WalkthroughActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkthrough);

        // A new WalkthroughFragment is made only when there is no saved state. After recreation,
        // the earlier fragment in the container is restored from that state, and a second one
        // would stack on top of it.
        if (savedInstanceState == null) {
            q_2 fragmentManager = y1();
            x transaction = new j.n.b.a(fragmentManager);
            transaction.b(R.id.fragment_container, new WalkthroughFragment());
            transaction.e();
        }
    }
}
