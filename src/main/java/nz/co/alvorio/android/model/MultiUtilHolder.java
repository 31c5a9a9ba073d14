package nz.co.alvorio.android.model;

/**
 * Something that knows whether its properties span more than one utility type.
 */
public interface MultiUtilHolder {
    boolean hasMultipleUtilityTypes();
}
