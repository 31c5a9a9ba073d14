package app.schedulers;

import v.e;

/**
 * CustomerRepository takes its io and main schedulers for requests from here.
 */
public interface SchedulerProvider {

    e io();

    e computation();

     e main();
}
