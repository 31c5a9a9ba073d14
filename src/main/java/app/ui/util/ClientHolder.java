package app.ui.util;

import app.core.state.ApplicationState;

/**
 * Keeps no fields, so every instance is interchangeable.
 */
public class ClientHolder {
    /**
     * Constructor
     *
     * @param applicationState The app component
     */
    public ClientHolder(ApplicationState applicationState) {

    }
}
