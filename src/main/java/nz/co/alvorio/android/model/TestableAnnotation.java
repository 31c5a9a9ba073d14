package nz.co.alvorio.android.model;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks members that are kept visible for tests.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface TestableAnnotation {
}
