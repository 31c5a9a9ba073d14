package proto.model;

/**
 * Marker parameter type of StringMessage.Builder's constructor; it carries nothing.
 */
public final class ConstructorMarker {
}
