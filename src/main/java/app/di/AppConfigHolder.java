/*
 * Empty class with no fields or methods; ApiCredentialsProvider's constructor accepts an instance.
 */
package app.di;

public class AppConfigHolder {
}
