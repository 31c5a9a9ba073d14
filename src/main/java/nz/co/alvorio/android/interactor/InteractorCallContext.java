package nz.co.alvorio.android.interactor;

/**
 * Whether an interactor must ask the server again or may answer from its cache.
 */
public enum InteractorCallContext {
    FORCE_NEW_REQUEST,
    DONT_FORCE_NEW_REQUEST
}
