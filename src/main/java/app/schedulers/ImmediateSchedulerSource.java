package app.schedulers;

import p.a.o_2;
import p.a.w_2;

public final class ImmediateSchedulerSource implements SchedulerSource {
    @Override
    public o_2 getScheduler() {
        // Returns the same shared scheduler instance on every call.
        return w_2.a_4;
    }

}
