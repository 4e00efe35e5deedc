package unnamed;

/**
 * Receives an event along with the drawing area it occurred in.
 */
public interface EventCallback {
    void onEvent(DrawArea drawScope, Object params);
}
