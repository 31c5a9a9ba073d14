/*
 * Satisfies Retrofit's Profiler with empty hooks: beforeCall returns null and afterCall records
 * nothing, whatever the timing or status.
 */
package app.di;

import retrofit.Profiler;

public class NoOpProfiler implements Profiler {
  public NoOpProfiler(LogTag logTag) {
  }

  @Override
  public void afterCall(
      RequestInformation information, long time, int status, Object o) {
  }

  @Override
  public Object beforeCall() {
    return null;
  }
}
