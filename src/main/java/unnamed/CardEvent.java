package unnamed;

/** An event handed to a CardListener. */
public class CardEvent {
}
