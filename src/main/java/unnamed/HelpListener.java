package unnamed;

/** Back on the help form: the main screen, as on the about form. */
final class HelpListener extends AboutListener {
    HelpListener(CricketScoreCard card) {
        super(card);
    }
}
