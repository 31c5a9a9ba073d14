/*
 * Empty marker interface; an implementer gains this type and nothing else.
 */
package app.ui.contract;

public interface EventTag {

}
