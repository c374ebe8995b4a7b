/*
 * Builds MatchRecord objects from parse callbacks for a cricket score feed and appends them to the
 * given vector. Start and end callbacks decide which table the next values go into. The striker,
 * nonStriker, bowler and nsbowler roles take priority, then team1 and team2, and otherwise the
 * values go to the match-info table. A type value that arrives while the last opened element is
 * alerts closes the record. The end of the alerts list stops parsing and calls back the score
 * card, either for the whole list or for one detail index.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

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
    /**
     * Role codes 0 to 3 stand for striker, nonStriker, bowler and nsbowler; -1 means no role.
     */
    private int currentRole;
    /**
     * Set to 0 only while the last opened element is alerts; onEnd leaves it unchanged.
     */
    private int alertState;
    /**
     * True means the next value starts a new record with fresh tables.
     */
    private boolean firstRecord;
    private boolean collecting;
    private boolean parsing;
    private int currentTeam;
    private CricketScoreCard scoreCard;
    private boolean team1Seen;
    private int recordCount;
    private int detailIndex;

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

    public final void onStart(String name)
    {
        collecting = true;
        if(name.equals("alerts"))
            alertState = 0;
        else
            alertState = -1;
        // Names other than the four roles leave currentRole unchanged, so it clears only at the
        // end of nsbowler or when a record closes.
        if(name.equals("striker"))
            currentRole = 0;
        else
        if(name.equals("nonStriker"))
            currentRole = 1;
        else
        if(name.equals("bowler"))
            currentRole = 2;
        else
        if(name.equals("nsbowler"))
            currentRole = 3;
        if(name.equals("team1"))
        {
            team1Seen = true;
            currentTeam = 0;
        } else
        if(name.equals("team2"))
            currentTeam = 1;
        else
            currentTeam = -1;
        // Opening alerts turns off match-info collection until the next end callback turns it back
        // on.
        if(name.equals("alerts"))
            collecting = false;
    }

    public final void onEnd(String name)
    {
        if(name.equals("nsbowler"))
            currentRole = -1;
        // Team tables go onto whichever record is current when the team element ends, then are
        // replaced so the next team starts empty.
        if(name.equals("team1"))
        {
            currentRecord.team1 = teamValues;
            teamValues = new Hashtable();
        } else
        if(name.equals("team2"))
        {
            currentRecord.team2 = teamValues;
            teamValues = new Hashtable();
            team1Seen = false;
        }
        collecting = true;
    }

    public final void onDocumentStart()
    {
    }

    public final void onListEnd(String name)
    {
        if(name.equals("alerts"))
        {
            System.out.println("\n Reached the end of parsing");
            System.out.println("Count Value :" + recordCount);
            parsing = false;
            // -1 means the full list was requested; any other value is passed on as the detail to
            // show.
            if(detailIndex == -1)
                scoreCard.doneFunction();
            else
                scoreCard.detailsFunc(detailIndex);
        }
    }

    public final void onListStart(String name)
    {
    }

    public final void onNumber(double value)
    {
    }

    public final void onValue(String name, String value)
    {
        try
        {
            if(team1Seen)
                System.out.println(name + " : " + value);
            String stored = value;
            // Empty and null values are stored as "-"; checking the empty string first keeps a
            // null value from throwing.
            if("".equals(value) || value == null)
            {
                System.out.println("String 1 is null for :" + name);
                stored = "-";
            }
            // Fresh tables are created here on the first value rather than when a record closes,
            // so the finished record keeps its own tables; teamValues is not reset here.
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
            // A role wins over a team: a value inside striker within team1 goes to the striker
            // table.
            int index = currentRole;
            if(index == -1)
            {
                index = currentTeam;
                if(index == -1)
                {
                    if(collecting)
                    {
                        alertValues.put(name, stored);
                    }
                } else
                if(index == 0 || index == 1)
                {
                    teamValues.put(name, stored);
                    System.out.print(teamValues.get(name));
                }
            } else
            if(index == 0)
                strikerValues.put(name, stored);
            else
            if(index == 1)
                nonStrikerValues.put(name, stored);
            else
            if(index == 2)
                bowlerValues.put(name, stored);
            else
            if(index == 3)
                nsBowlerValues.put(name, stored);
            // Closing stores the five tables on the record, appends it and sets firstRecord so the
            // next value begins another record.
            if(name.equals("type") && alertState == 0)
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
            // Any exception is printed and swallowed, so one bad value does not stop the parse.
            exception.printStackTrace();
        }
    }

    public final boolean isParsing()
    {
        return parsing;
    }
}
