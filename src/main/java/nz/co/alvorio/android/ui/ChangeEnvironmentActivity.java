package nz.co.alvorio.android.ui;

import android.os.Bundle;

import j.b.c.g;
import j.n.b.q_2;
import j.n.b.x;

public class ChangeEnvironmentActivity extends g {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            q_2 fragmentManager = y1();
            x fragmentTransaction = new j.n.b.a(fragmentManager);
            fragmentTransaction.b(android.R.id.content, new ChangeEnvironmentFragment());
            fragmentTransaction.e();
        }
    }
}
