package app.di;

/**
 * Module instance the component hands to its factories; it carries no configuration.
 */
public class ModuleZero {
}
