/*
 * Declares an empty interface with no methods.
 */
package app.ui.help;

public interface HelpListener {
}
