/*
 * Source-retained string constants naming the kinds of reading a value may carry: actual,
 * estimated, customer or derived.
 */
package nz.co.alvorio.android.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReadingType {
    String ACTUAL = "actual";
    String ESTIMATED = "estimated";
    String CUSTOMER = "customer";
    String DERIVED = "derived";
}
