/*
 * Abstract holder that exposes one FragmentActivity to factories such as ActivityProvider, which
 * read its public field.
 */
package app.di;

public abstract class ActivityHolder {

  public final androidx.fragment.app.FragmentActivity activity;

  public ActivityHolder(androidx.fragment.app.FragmentActivity activity) {
    this.activity = activity;
  }
}
