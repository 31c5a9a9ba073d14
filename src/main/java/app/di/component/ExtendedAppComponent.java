/*
 * Subtype of AppComponent that declares nothing more and inherits every entry.
 */
package app.di.component;

public interface ExtendedAppComponent extends AppComponent {
}
