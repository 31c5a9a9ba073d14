package app.di;

/**
 * Subclasses supply the activity. ActivityProvider returns this field as it is.
 */
public abstract class ActivityHolder {

  public final j.n.b.d activity;

  public ActivityHolder(j.n.b.d activity) {
    this.activity = activity;
  }
}
