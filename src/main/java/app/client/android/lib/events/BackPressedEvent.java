package app.client.android.lib.events;

/**
 * Posted on the event bus when the back button is pressed on the home screen.
 */
public class BackPressedEvent {
}
