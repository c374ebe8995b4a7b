package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds MatchRecord objects from parse callbacks and appends each finished one to the shared
 * items vector.
 */
final class ScoreCardParser
    implements ParseHandler
{

    private Vector items;
    private Hashtable alertValues;
    private Hashtable strikerValues;
    private Hashtable nonStrikerValues;
    private Hashtable bowlerValues;
    private Hashtable nsBowlerValues;
    private Hashtable teamValues;
    private MatchRecord currentRecord;
    private int currentRole;
    private int alertState;
    private boolean firstRecord;
    private boolean collecting;
    private boolean parsing;
    private int currentTeam;
    private CricketScoreCard scoreCard;
    private boolean team1Seen;
    private int recordCount;
    private int detailIndex;

    /**
     * A detailIndex of -1 makes the end of the alerts list call doneFunction; any other value is
     * passed to detailsFunc.
     */
    ScoreCardParser(Vector items, CricketScoreCard scoreCard, int detailIndex)
    {
        currentRole = -1;
        alertState = -1;
        collecting = true;
        parsing = true;
        currentTeam = -1;
        team1Seen = false;
        recordCount = 0;
        this.items = items;
        this.scoreCard = scoreCard;
        this.detailIndex = detailIndex;
        strikerValues = new Hashtable();
        nonStrikerValues = new Hashtable();
        teamValues = new Hashtable();
        bowlerValues = new Hashtable();
        nsBowlerValues = new Hashtable();
        currentRecord = new MatchRecord();
        firstRecord = true;
        alertValues = new Hashtable();
    }

    public final void onStart(String s)
    {
        collecting = true;
        // alertState is 0 only while the most recent start tag was "alerts"; any later start tag
        // resets it to -1.
        if(s.equals("alerts") || s == "alerts")
            alertState = 0;
        else
            alertState = -1;
        // Tags other than the four roles leave currentRole unchanged, so values keep going to the
        // last role until nsbowler ends or a record closes.
        if(s.equals("striker") || s == "striker")
            currentRole = 0;
        else
        if(s.equals("nonStriker") || s == "nonStriker")
            currentRole = 1;
        else
        if(s.equals("bowler") || s == "bowler")
            currentRole = 2;
        else
        if(s.equals("nsbowler") || s == "nsbowler")
            currentRole = 3;
        // Unlike the role, the team index is cleared by every non-team start tag.
        if(s.equals("team1") || s == "team1")
        {
            team1Seen = true;
            currentTeam = 0;
        } else
        if(s.equals("team2") || s == "team2")
            currentTeam = 1;
        else
            currentTeam = -1;
        if(s.equals("alerts") || s == "alerts")
            collecting = false;
    }

    public final void onEnd(String s)
    {
        if(s.equals("nsbowler") || s == "nsbowler")
            currentRole = -1;
        if(s.equals("team1") || s == "team1")
        {
            // Team values are attached at the end tag, and a new map is started so the stored
            // record keeps its own.
            currentRecord.team1 = teamValues;
            teamValues = null;
            teamValues = new Hashtable();
        } else
        if(s.equals("team2") || s == "team2")
        {
            currentRecord.team2 = teamValues;
            teamValues = null;
            teamValues = new Hashtable();
            team1Seen = false;
        }
        collecting = true;
    }

    public final void onDocumentStart()
    {
    }

    public final void onListEnd(String s)
    {
        if(s.equals("alerts") || s == "alerts")
        {
            System.out.println("\n Reached the end of parsing");
            System.out.println((new StringBuffer("Count Value :")).append(recordCount).toString());
            parsing = false;
            if(detailIndex == -1)
                scoreCard.doneFunction();
            else
                scoreCard.detailsFunc(detailIndex);
        }
    }

    public final void onListStart(String s)
    {
    }

    public final void onNumber(double d)
    {
    }

    public final void onValue(String s, String s1)
    {
        try
        {
            if(team1Seen)
                System.out.println((new StringBuffer(String.valueOf(s))).append(" : ").append(s1).toString());
            String s2 = s1;
            // Empty or missing values are stored as "-", since Hashtable rejects null values.
            if("".equals(s1) || s1 == null)
            {
                System.out.println((new StringBuffer("String 1 is null for :")).append(s).toString());
                s2 = "-";
            }
            // Fresh maps are made after each closed record, so records already in items are not
            // changed by later values.
            if(firstRecord)
            {
                alertValues = new Hashtable();
                strikerValues = new Hashtable();
                nonStrikerValues = new Hashtable();
                bowlerValues = new Hashtable();
                nsBowlerValues = new Hashtable();
                currentRecord = new MatchRecord();
                firstRecord = false;
            }
            // A role takes precedence over a team; with neither set, values go to the alert map
            // only while collecting.
            float f = currentRole;
            if(f == -1F)
            {
                f = currentTeam;
                if(f == -1F)
                {
                    if(collecting)
                    {
                        alertValues.put(s, s2);
                    }
                } else
                if(f == 0.0F || f == 1.0F)
                {
                    teamValues.put(s, s2);
                    System.out.print(teamValues.get(s));
                }
            } else
            if(f == 0.0F)
                strikerValues.put(s, s2);
            else
            if(f == 1.0F)
                nonStrikerValues.put(s, s2);
            else
            if(f == 2.0F)
                bowlerValues.put(s, s2);
            else
            if(f == 3.0F)
                nsBowlerValues.put(s, s2);
            // A "type" key read while alertState is 0 closes the record and appends it; the next
            // value starts a new one through firstRecord.
            if(s.equals("type") && alertState == 0)
            {
                currentRole = -1;
                firstRecord = true;
                currentRecord.matchInfo = alertValues;
                currentRecord.bowler = bowlerValues;
                currentRecord.nsBowler = nsBowlerValues;
                currentRecord.nonStriker = nonStrikerValues;
                currentRecord.striker = strikerValues;
                recordCount++;
                items.addElement(currentRecord);
                currentRecord = null;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final boolean isParsing()
    {
        return parsing;
    }
}
