/*
 * Holds a constant tag string, read by FormBodyConverter.toBody.
 */
package app.di;

public class LogTag {

    public static final String TAG = "gd";
}
