package app.core.rx;

/**
 * An empty result
 */
public class EmptyResult {

    // nothing here...

}
