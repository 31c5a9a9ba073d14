/*
 * Entry point that injects a LanveRexRowView's dependencies.
 */
package app.lanverex;

public interface LanveRexRowInjector
{
    void injectView(LanveRexRowView view);
}
