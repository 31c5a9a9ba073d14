package app.core.rx;

/**
 * An event without data; its type alone tells the subscribers what happened.
 */
public class EmptyEventD {
}
