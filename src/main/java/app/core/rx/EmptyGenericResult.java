package app.core.rx;

/**
 * An empty result
 */
public class EmptyGenericResult<T> {

    // nothing here...

}
