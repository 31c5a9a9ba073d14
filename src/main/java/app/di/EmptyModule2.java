/*
 * Declares no fields or methods, only the implicit no-argument constructor.
 */
package app.di;

public class EmptyModule2 {}
