package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** The live-matches request: its body is parsed into the card's match list. */
final class ScoreRequest extends HttpRequest {
    private final CricketScoreCard card;
    private final int index;

    ScoreRequest(CricketScoreCard card, int index) {
        this.card = card;
        this.index = index;
    }

    void readResponse(InputStream in) throws IOException {
        JsonParser.parse(new InputStreamReader(in), new ScoreCardParser(card.matchList, card, index));
    }
}
