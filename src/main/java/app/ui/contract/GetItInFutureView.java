/*
 * Single setter taking an int step value; declares nothing else.
 */
package app.ui.contract;

public interface GetItInFutureView
{
  void setGetItInTheFuture(int step);
}
