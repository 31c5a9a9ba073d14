package chart.bar.view;

/**
 * value is a boxed Float, so implementations must handle null.
 */
public interface BarSelectionListener {

  /**
   * Called when a bar is selected
   *
   * @param identifier identifier of the data set
   * @param value bar value
   * @param bar index of the bar in the data set
   */
  void onBarSelected(String identifier, Float value, int bar);
}
