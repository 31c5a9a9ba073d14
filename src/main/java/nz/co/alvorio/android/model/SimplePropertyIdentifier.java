package nz.co.alvorio.android.model;

/**
 * A property as far as a label needs it: its utility type.
 */
public interface SimplePropertyIdentifier {
    String getUtilityType();
}
