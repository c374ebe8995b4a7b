package unnamed;

import java.util.Hashtable;

/** One live match: its own values and those of its teams, batters and bowlers. */
final class MatchRecord {
    Hashtable matchInfo;
    Hashtable striker;
    Hashtable nonStriker;
    Hashtable bowler;
    Hashtable nsBowler;
    Hashtable team1;
    Hashtable team2;
}
