/*
 * A shared instance whose get() makes a new SelectionPolicy on every call.
 */
package app.di;

import dagger.internal.Factory;
import app.display.SelectionPolicy;

public final class SingletonFactory implements Factory {

  public static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public Object get() {
    return new SelectionPolicy();
  }
}
