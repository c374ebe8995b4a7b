package unnamed;

import java.util.TimerTask;

/** Reloads a match's score card when the timer fires. */
final class ScoreTask extends TimerTask {
    private final CricketScoreCard card;
    private final int index;

    ScoreTask(CricketScoreCard card, int index) {
        this.card = card;
        this.index = index;
    }

    public void run() {
        card.refreshScore(index);
    }
}
