/*
 * Declares two callbacks for card events: a readiness check and an event handler.
 */
package unnamed;

public interface CardListener
{

    public abstract boolean isReady();

    public abstract void onEvent(CardEvent event);
}
