package app.schedulers;

import p.a.o_2;

public interface SchedulerSource {

    /**
     * Supplies one scheduler; ImmediateSchedulerSource always returns the same one.
     */
    o_2 getScheduler();
}
