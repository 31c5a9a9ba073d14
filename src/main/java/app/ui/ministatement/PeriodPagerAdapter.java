/*
 * Pages MiniStatementP4Fragment instances over a list of period ids, one page per id, building a
 * new fragment with its arguments whenever the pager asks for a position.
 */
package app.ui.ministatement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementP4Fragment;

public class PeriodPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Integer> periodIds;

    public PeriodPagerAdapter(FragmentManager fm, List<Integer> periodIds) {
        super(fm);
        this.periodIds = periodIds;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;

        // Only the final position is flagged last; e.g. with ids [10, 11, 12], position 2 gets
        // period id 12 and arg_is_last true, while positions 0 and 1 get false.
        boolean isLast = position == periodIds.size() -1;
        f = new MiniStatementP4Fragment();
        Bundle data = new Bundle();
        data.putInt("arg_period_id",periodIds.get(position));
        data.putBoolean("arg_is_last",isLast);
        f.setArguments(data);

        return f;
    }

    @Override
    public int getCount() {
        return periodIds.size();
    }
}
