/*
 * A live cricket score MIDlet. startApp sets up the display helper and the refresh timer and
 * starts a start-screen ad loader; startMainApp detects the platform, sends launch analytics and
 * builds the main menu. score_function queues the live-match request behind a loading screen,
 * doneFunction turns matchList into a menu of matches, and detailsFunc builds one match's score
 * screen and schedules a refresh 20 seconds later. State is shared through matchList,
 * selectedIndex, scoreTask and timer, and self is set only in startMainApp, so it must run before
 * doneFunction, detailsFunc or refreshScore.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class CricketScoreCard extends MIDlet implements CardCallbacks{
	
	private String appTitle="Cricket Score Card";
	/**
	 * Home menu screen, built in startMainApp.
	 */
	AdCallback mainScreen;
	private String liveLabel="Live Score!";
	/**
	 * Holds MatchRecord elements; doneFunction and detailsFunc cast each one by position, and
	 * refreshScore replaces it with a new empty Vector.
	 */
	Vector matchList;
	AdCallback matchScreen;
	/**
	 * Assigned this in startMainApp and passed as the card to AdController, AdLoader and
	 * ScoreTask; it is null until then.
	 */
	CricketScoreCard self;
	private MenuItem footerItem;
	private AdController footerAd;
	/**
	 * The start zone feeds the ad loader in startApp, the list zone the footer and match-list ads,
	 * and the mid zone the loader in refreshScore; static getters at the end expose all three.
	 */
	private String listZoneId="YOUR_LIST_ZONE_ID";
	private String midZoneId="YOUR_MID_ZONE_ID";
	private String startZoneId="YOUR_START_ZONE_ID";
	/**
	 * Stays -1 until refreshScore or setSelectedIndex stores an index; resumeMainApp hands it to
	 * score_function.
	 */
	private int selectedIndex=-1;
	
	private Form aboutForm;
	private Form helpForm;
	Tracker tracker;
	private String platform;
	private boolean isSymbian;
	/**
	 * Either "NT" or "T", chosen by setNTorFT.
	 */
	String platformType;
	/**
	 * Created in startApp; detailsFunc schedules on it, so startApp must run first.
	 */
	Timer timer;
	/**
	 * Most recently scheduled refresh; refreshScore cancels it.
	 */
	ScoreTask scoreTask;
	private String analyticsKey="UA-XXXXXXXX-X";

	


	/**
	 * Creates the timer first so later score screens can schedule on it, then starts the
	 * start-screen ad loader. Every parameter is a string, flags included.
	 */
	public void startApp() {
		DisplayHelper.initialize(this);
		timer=new Timer();
		
		System.out.println("We are in");
		Hashtable startAdParams=new Hashtable();					
		startAdParams.put("zoneId", startZoneId);
		startAdParams.put("showAt", "start");
		startAdParams.put("geoData", "true");
		startAdParams.put("staticAdOnlyOnFailure", "false");
		startAdParams.put("staticAdTemplate", "staticAd_start.txt");
		startAdParams.put("viewMandatory", "true");
		startAdParams.put("staticAdPosition", "0");	//Where to place the static Ad
		startAdParams.put("staticAdResource", "Your_Resource_Name.Extention");
		startAdParams.put("showAds", "true");
		AdLoader startAds=new AdLoader(this, startAdParams);		
		
	}
	public void constructorMainApp() {

		
	}
	public void startMainApp() 
	{
		System.out.println("We are in the main method");
		Logger.log("Cricket");
		// identifyPlatform returns a non-null string on every path, so the equals calls below and
		// in setNTorFT cannot fail on platform.
		platform=identifyPlatform();
		
		// setNTorFT reads platform, so it must follow identifyPlatform.
		setNTorFT();
		// The result is unused here; the call matters for its side effect of switching on touch
		// mode on touch devices.
		isTouchScreen();
		System.out.println("\n Starting the app in : "+platform);
		
		if(platform.equals("Symbian")){
			isSymbian=true;
			}
			
		if(platform.equals("501")){
		}	
		
		// A "Symbian" result clears the ad request listener and turns off native banner ads.
		if(isSymbian)
		{
			DisplayHelper.getInstance().setAdRequestListener(null);
			DisplayHelper.getInstance().setNativeAdBannerEnabled(false);
		}
		
		performAnalytics(this);
		
    	// A failed resource load is only printed, and the main screen is still built.
    	try {
 			ResourceLoader loader = ResourceLoader.load("/NT_Basic.res");
 			// Uses the resource under the first key the loader reports.
 			ResourceManager.getInstance().setResource(loader.getResource(loader.getKeys()[0]));
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
     		mainScreen = new AdCallback(appTitle);
     		matchList=new Vector();	
     	
     		
    		footerItem=new MenuItem();
    		footerItem.setMode("Label");
    		// Must be set before the AdController below and every later use of self.
    		self=this;
    		footerAd = new AdController(self, listZoneId, footerItem, mainScreen);
    		footerAd.start();
    		MenuItem center_2=new MenuItem("About");
    		MenuItem center_3=new MenuItem("Help");
    		MenuItem center=new MenuItem(liveLabel);
    		center.setListener(new MenuAction(this));
    		
    		Container centerContainer;
    		Container container=new Container(new Layout(2));
    		Spacer spacer=new Spacer(); 
    		spacer.setHeight(2);
    		mainScreen.setSpacer(spacer);
    		centerContainer=new Container(new Layout(2));
    		centerContainer.add(center);
    		centerContainer.add(center_2);
    		centerContainer.add(center_3);
    		MenuItem item_more=new MenuItem("More");
    		item_more.setListener(new MoreAction(this));
    		centerContainer.add(item_more);
    		// The four menu entries go in the centre and the footer ad item at the bottom.
    		mainScreen.place("Center", centerContainer);
    		mainScreen.place("South", footerItem);
    		center_3.setListener(new ListAction(this));
    		center_2.setListener(new AboutAction(this));
    		TextCommand cmdExit=new TextCommand("Exit");
    		mainScreen.addCommand(cmdExit);
    		mainScreen.removeCommand(cmdExit);
    		mainScreen.setCommandListener(new BackAction(this));
    		mainScreen.show();
    		
    	
	}
	public void resumeMainApp(){
		score_function(selectedIndex);
	}
	/**
	 * fl travels with the ScoreRequest. Resetting the shared queue first clears earlier state
	 * before this request and its loading listener are added.
	 */
	public void score_function(int fl){
		
		LoadingScreen loadingScreen=new LoadingScreen("Loading..");
    	HttpQueue httpQueue = HttpQueue.getInstance();
    	httpQueue.reset();
    	httpQueue.setListener(new LoadingCallback(this, loadingScreen));
    	
    	String url;
    	url="http://mapps.cricbuzz.com/j2me/2.0/livematches.json";
 		
 		HttpRequest httpRequest = new ScoreRequest(this,fl);
 		httpRequest.setUrl(url);
 		httpRequest.setHeader("Host","mapps.cricbuzz.com");
 		httpRequest.setHeader("User-Agent","Mozilla/5.0 (Windows NT 6.2; WOW64; rv:21.0) Gecko/20100101 Firefox/21.0");
 		httpRequest.setHeader("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
 		httpRequest.setHeader("Accept-Encoding","gzip, deflate");
 		httpRequest.setHeader("Accept-Language","en-US,en;q=0.5");
 		httpRequest.setHeader("Accept_Language","en-US");
 		httpRequest.setHeader("Connection","keep-alive");
 		httpRequest.setHeader("Cache-Control","max-age=0");
 		
 		
 		// The If-Modified-Since value comes from the current time set into a GMT formatter and
 		// rendered with Date.toString.
 		DateFormatter df=new DateFormatter();
 		df.setTimeZone(TimeZone.getTimeZone("GMT"));
 		df.setDate(new Date());
 		Date d=df.getDate();
 		
 		System.out.println("Date : "+d.toString());
 		
 		System.out.println("Date 2 : "+d.getTime());
 		
 		System.out.println("Date 3 : "+df.getDate().toString());
 		httpRequest.setHeader("If-Modified-Since", df.getDate().toString());
 		httpRequest.setContentType("application/x-javascript");
 		httpRequest.setCacheable(false);
 		httpRequest.setTimeout(5);
 		
 		Spacer spacer=new Spacer();
 		loadingScreen.setSpacer(spacer);
 		TextItem txtItem=new TextItem("Refreshing Score");
 		
 		loadingScreen.place("Center", txtItem);
 		
 		loadingScreen.setFocus("Center");
 		
 		httpRequest.setScreen(loadingScreen);	
 		// Enqueued last, after every header and the loading screen are attached.
 		httpQueue.enqueue(httpRequest);
	
	}

	/**
	 * Builds one menu entry per MatchRecord, labelled with its "mchDesc" and named with its list
	 * position, so the third match is named "2". An empty matchList yields a screen with only the
	 * ad item. It uses self, so startMainApp must already have run.
	 */
	public void doneFunction() {
		
		matchScreen=new AdCallback("Select Match");
		matchScreen.setLayout(new Layout(2));
		
		MenuItem[] b=new MenuItem[matchList.size()];
		
		System.out.println("\n Length of b :"+b.length);
		
		for (int i = 0; i < b.length; i++) 
		{
			Hashtable matchInfo=((MatchRecord) matchList.elementAt(i)).matchInfo;
			b[i]=new MenuItem((String) matchInfo.get("mchDesc"));
			b[i].setName(""+i);
			b[i].setListener(new MatchAction(this));
			matchScreen.add(b[i]);
		}
	
		TextCommand cmdRefresh=new TextCommand("Refresh");
		TextCommand cmdBack=new TextCommand("Back");
		
		MenuItem item = new MenuItem();
		item.setMode("Label");
		
		AdController listAd = new AdController(self, listZoneId, item, matchScreen);
		listAd.start();
		matchScreen.add(item);
		
		
		matchScreen.removeCommand(cmdRefresh);
		matchScreen.removeCommand(cmdBack);
		matchScreen.addCommand(cmdBack);
		
		// DoneAction receives the Refresh command even though only Back is added to the screen.
		matchScreen.setCommandListener(new DoneAction(this,cmdRefresh));
		matchScreen.show();
		
		
			
	}

	/**
	 * index must be a valid position in matchList, and the record's seven tables must all be
	 * non-null, since get is called on each one. Absent values show as "-" throughout.
	 */
	public void detailsFunc(int index) {
		
		AdCallback detailScreen=new AdCallback("Score");
		int bat_team=0;
		Hashtable matchInfo=((MatchRecord) matchList.elementAt(index)).matchInfo;
		Hashtable bowler=((MatchRecord) matchList.elementAt(index)).bowler;
		Hashtable nsBowler=((MatchRecord) matchList.elementAt(index)).nsBowler;
		Hashtable striker=((MatchRecord) matchList.elementAt(index)).striker;
		Hashtable nonStriker=((MatchRecord) matchList.elementAt(index)).nonStriker;
		Hashtable team1=((MatchRecord) matchList.elementAt(index)).team1;
		Hashtable team2=((MatchRecord) matchList.elementAt(index)).team2;		
		
		Container container=new Container();
		
		// Ten 2-pixel spacers. Entries 1 to 3 act as container arguments below, and the whole
		// array goes to DetailAction.
		Spacer[] spacers=new Spacer[10];
		for(int i=0;i<10;i++){
			spacers[i]=new Spacer();
			spacers[i].setHeight(2);
		}
		container.setLayout(new Layout(1));
		
		Container svrContainer=new Container(new Layout(2));
		Container middleContainer=new Container(new Layout(2));
		Container firstContainer=new Container(new Layout(2));
		
		// The team ids are compared by content. If batteamid equals team1's id, team1's row shows
		// the batting score; otherwise the scores swap and bat_team becomes 1. For example, with
		// batteamid "5" and team1 id "7", team1 shows bowlteamscore.
		String bId=(String) matchInfo.get("batteamid");
		String boId=(String) matchInfo.get("bowlteamid");
		TextItem score1=new TextItem();
		TextItem score2=new TextItem();
		// compare team ids by content, not by reference
		if(bId!=null ? bId.equals(team1.get("id")) : team1.get("id")==null)
		{
			score1.setText((String)matchInfo.get("batteamscore"));
			score2.setText((String)matchInfo.get("bowlteamscore"));
		}
		else
		{
			score1.setText((String)matchInfo.get("bowlteamscore"));
			score2.setText((String)matchInfo.get("batteamscore"));
			bat_team=1;
		}
		svrContainer.add(new TextItem((String)team1.get("sName")));
		svrContainer.add(score1);
		
		middleContainer.add(new TextItem((String)team1.get("sName")));
		middleContainer.add(new TextItem("Vs"));
		middleContainer.add(new TextItem((String)team2.get("sName")));
		
		firstContainer.add(new TextItem((String)team2.get("sName")));
		firstContainer.add(score2);
		
		svrContainer.getLayout().setPadding(0, 0, 5, 0);
		middleContainer.getLayout().setPadding(0, 0, 0, 0);
		firstContainer.getLayout().setPadding(0, 0, 0, 5);
		
		
		container.add(svrContainer);
		container.add(middleContainer);
		container.add(firstContainer);
		
		DetailItem txtitem_13=new DetailItem();
		Container svrContainer_4=new Container();
		svrContainer_4.add(txtitem_13);
		txtitem_13.setListener(new ItemListener());
		StringBuffer s=new StringBuffer();
		// Each present field adds a "     * ... * " segment, so status "Stumps" alone gives "
		// * Stumps * ".
		if(matchInfo.get("status")!=null){
			s.append("     * ");
			s.append((String)matchInfo.get("status"));
			s.append(" * ");
		}
		if(matchInfo.get("addnStatus")!=null){
			s.append("     * ");
			s.append((String)matchInfo.get("addnStatus"));
			s.append(" * ");
			}
		if(matchInfo.get("mchState")!=null){
			s.append("     * Match : ");
			s.append((String)matchInfo.get("mchState"));
			s.append(" * ");
		}
		txtitem_13.setText(s.toString());
		
		Container svrContainer_currentContainer1=new Container(new Layout(2));
		Container svrContainer_currentContainer2=new Container(spacers[1]);
		Container svrContainer_currentContainer3=new Container(spacers[2]);
		String overs;
		String overs1;
		String bowlOvers;
		String bowlOvers1;
		
		// The overs are mirrored by bat_team so that team1's overs always sit West and team2's
		// East.
		if(bat_team==0)
		{
			overs=(String) matchInfo.get("overs");
			overs1=overs;
			if(overs==null)
				overs1="-";
			svrContainer_currentContainer2.place("West",new TextItem("Overs :"+overs1));
			bowlOvers=(String) matchInfo.get("bowlteamovers");
			bowlOvers1=bowlOvers;
			if(bowlOvers==null)
				bowlOvers1="-";
		
			svrContainer_currentContainer2.place("East",new TextItem("Overs :"+bowlOvers1));
		}
		else
		{
			overs=(String) matchInfo.get("overs");
			overs1=overs;
			if(overs==null)
				overs1="-";
			svrContainer_currentContainer2.place("East",new TextItem("Overs :"+overs1));
			bowlOvers=(String) matchInfo.get("bowlteamovers");
			bowlOvers1=bowlOvers;
			if(bowlOvers==null)
				bowlOvers1="-";
		
			svrContainer_currentContainer2.place("West",new TextItem("Overs :"+bowlOvers1));
			
		}
		
		String crr=(String) matchInfo.get("crr");
		String crr1=crr;
		if(crr==null)crr1="-";
		svrContainer_currentContainer3.place("West",new TextItem("CRR :"+crr1));
		String rrr=(String) matchInfo.get("rrr");
		String rrr1=rrr;
		if(rrr==null)rrr1="-";
		
		svrContainer_currentContainer3.place("East",new TextItem("RRR :"+rrr1));
		svrContainer_currentContainer1.add(svrContainer_currentContainer2);
		svrContainer_currentContainer1.add(svrContainer_currentContainer3);
		
		// Partnership, overs left and previous over follow the same rule: show "-" when the key is
		// absent.
		String cprshp=(String) matchInfo.get("cprtshp");
		String cprshp1=cprshp;
		if(cprshp==null)cprshp1="-";
		svrContainer_currentContainer1.add(new TextItem("Current Partnership :"+cprshp1));
		String overs_left=(String) matchInfo.get("oversleft");
		String overs_left1=overs_left;
		if(overs_left==null)overs_left1="-";
		svrContainer_currentContainer1.add(new TextItem("Overs Left :"+overs_left1));
		String prevOvers=(String) matchInfo.get("prevOvers");
		String prevOvers_1=prevOvers;
		if(prevOvers==null)prevOvers_1="-";
		
		svrContainer_currentContainer1.add(new TextItem("Previous Over :"));
		svrContainer_currentContainer1.add(new TextItem(prevOvers_1));
		svrContainer_currentContainer1.add(new TextItem("Last Wicket"));
		DetailItem txtitem_141=new DetailItem();
		txtitem_141.setListener(new ItemListener());
		String lastWicket=(String) matchInfo.get("lWkt");
		txtitem_141.setText(lastWicket==null?"-":lastWicket);
		svrContainer_currentContainer1.add(txtitem_141);
		
		// Two rows each, striker then non-striker and bowler then nsBowler, in the column order of
		// the headers passed to TableModel below.
		Object[][]battingData=new Object[2][5];
		Object[][]bowlingData=new Object[2][5];
		
		String b_name1=(String)striker.get("fullName");
		// The chained assignment replaces a null name with "-" before the striker is marked with
		// "*".
		String b_name=b_name1=(b_name1==null)?"-":b_name1;
		battingData[0][0]=b_name+"*";
			
		String b_runs1=(String)striker.get("runs"),b_runs=b_runs1;
		if(b_runs1==null)b_runs="-";
		battingData[0][1]=b_runs;
		String balls1=(String)striker.get("balls"),balls=balls1;
		if(balls1==null)balls="-";
		battingData[0][2]=balls;
		String fours1=(String)striker.get("fours"),fours=fours1;
		if(fours1==null)fours="-";
		battingData[0][3]=fours;
		String sixes1=(String)striker.get("sixes"),sixes=sixes1;
		if(sixes1==null)sixes="-";
		battingData[0][4]=sixes;
		
		b_name1=(String)nonStriker.get("fullName");
		b_name=b_name1;
		if(b_name1==null)b_name="-";
		battingData[1][0]=b_name;
		b_runs1=(String)nonStriker.get("runs");
		b_runs=b_runs1;
		if(b_runs1==null)b_runs="-";
		battingData[1][1]=b_runs;
		balls1=(String)nonStriker.get("balls");
		balls=balls1;
		if(balls1==null)balls="-";
		battingData[1][2]=balls;

		fours1=(String)nonStriker.get("fours");
		fours=fours1;
		if(fours1==null)fours="-";
		battingData[1][3]=fours;
		sixes1=(String)nonStriker.get("sixes");
		sixes=sixes1;
		if(sixes1==null)sixes="-";
		battingData[1][4]=sixes;
		
		String b_name3=(String)bowler.get("fullName");
		String b_name2=b_name3;
		if(b_name3==null)b_name2="-";
		bowlingData[0][0]=b_name2;
		String bowler_overs1=(String)bowler.get("overs");
		String bowler_overs=bowler_overs1;
		if(bowler_overs1==null)bowler_overs="-";
		bowlingData[0][1]=bowler_overs;
		String maidens1=(String)bowler.get("maidens");
		String maidens=maidens1;
		if(maidens1==null)maidens="-";
		bowlingData[0][2]=maidens;
		String bowler_runs1=(String)bowler.get("runs");
		String bowler_runs=bowler_runs1;
		if(bowler_runs1==null)bowler_runs="-";
		bowlingData[0][3]=bowler_runs;
		String bowler_wkts1=(String)bowler.get("wickets");
		String bowler_wkts=bowler_wkts1;
		if(bowler_wkts1==null)bowler_wkts="-";
		bowlingData[0][4]=bowler_wkts;
		
		b_name3=(String)nsBowler.get("fullName");
		b_name2=b_name3;
		if(b_name3==null)b_name2="-";
		bowlingData[1][0]=b_name2;
		bowler_overs1=(String)nsBowler.get("overs");
		bowler_overs=bowler_overs1;
		if(bowler_overs1==null)bowler_overs="-";
		bowlingData[1][1]=bowler_overs;
		maidens1=(String)nsBowler.get("maidens");
		maidens=maidens1;
		if(maidens1==null)maidens="-";
		bowlingData[1][2]=maidens;
		bowler_runs1=(String)nsBowler.get("runs");
		bowler_runs=bowler_runs1;
		if(bowler_runs1==null)bowler_runs="-";
		bowlingData[1][3]=bowler_runs;
		bowler_wkts1=(String)nsBowler.get("wickets");
		bowler_wkts=bowler_wkts1;
		if(bowler_wkts1==null)bowler_wkts="-";
		bowlingData[1][4]=bowler_wkts;

		TableItem battingTable=new TableItem();
		
		TableItem bowlingTable=new TableItem();
		bowlingTable.setScrollable(true);
		battingTable.setScrollable(true);
		battingTable.setModel(new TableModel(new String[]{"Name","Runs","Balls","4s","6s"}, 
												battingData));
		bowlingTable.setModel(new TableModel(new String[]{"Name","Overs","Maidens","Runs","Wicket"},
												 bowlingData));
		
		detailScreen.add(container);
		detailScreen.add(svrContainer_4);
		detailScreen.add(svrContainer_currentContainer1);
		detailScreen.add(new TextItem("Batting Figures"));
		detailScreen.add(battingTable);
		detailScreen.add(new TextItem("Bowling Figures"));
		detailScreen.add(bowlingTable);
		Container bottomContainer;
		MenuItem bottom_1=new MenuItem("More");
		bottomContainer=new Container(spacers[3]);
		bottomContainer.place("Center",bottom_1);
		
		// The "More" action receives the spacers, the three tables and this screen to build its
		// own view.
		bottom_1.setListener(new DetailAction(this,spacers,matchInfo,team1,team2,detailScreen));
		detailScreen.add(bottomContainer);
		
		// The score refreshes itself 20 seconds (20*1000 ms) after this screen is built, for the
		// same index. A new task is scheduled each time the screen is built; refreshScore and Back
		// cancel the pending one.
		scoreTask=new ScoreTask(self,index);
		timer.schedule(scoreTask, 20*1000);
				
		TextCommand cmdBack=new TextCommand("Back");
		TextCommand cmdRefresh=new TextCommand("Refresh");
		detailScreen.removeCommand(cmdRefresh);
		detailScreen.removeCommand(cmdBack);
		// Refresh is installed as the back command and Back as an ordinary command; RefreshAction
		// gets the Refresh command and this match's index.
		detailScreen.setBackCommand(cmdRefresh);
		detailScreen.addCommand(cmdBack);
		detailScreen.setCommandListener(new RefreshAction(this,cmdRefresh,index));
		detailScreen.show();
	}

	public void pauseApp() {
		
	}

	/**
	 * Cancels any pending timed refresh, starts matchList empty, and records index so
	 * resumeMainApp asks for the same match. It then starts the mid-screen ad loader, and uses
	 * self, so startMainApp must have run.
	 */
	public void refreshScore(int index) {
		if(scoreTask!=null)scoreTask.cancel();
		matchList=new Vector();
		selectedIndex=index;
		Hashtable listAdParams=new Hashtable();					
		listAdParams.put("zoneId", midZoneId);
		listAdParams.put("showAt", "mid");
		listAdParams.put("geoData", "true");
		listAdParams.put("viewMandatory", "true");
		AdLoader listAds=new AdLoader(self, listAdParams);
	}

	/**
	 * Parses the contents of fl as JSON into matchList through a ScoreCardParser built with index
	 * -1; an IOException is only printed.
	 */
	public void testFunction() 
	{
		String fl="";
				
		JsonParser jsonParser=new JsonParser();
		
		try {
			JsonParser.parse(new InputStreamReader(new ByteArrayInputStream(fl.
					        toString().getBytes())), new ScoreCardParser(matchList,self,-1));
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
	}

	protected void destroyApp(boolean arg0) 
	{

		
	}
/**
 * The form is built only on the first call and reused afterwards, so later calls just show it. The
 * link item's default command goes to LikeListener.
 */
public void initHelp() {
		
		if (helpForm == null) {
			helpForm = new Form("Help");
			Command cmdBack = new Command("Back", Command.BACK, 1);
			helpForm.addCommand(cmdBack);
			helpForm.setCommandListener(new HelpListener(this));
			
			
			StringItem like = new StringItem("", "Like us in Facebook", Item.HYPERLINK);
			like.setDefaultCommand(new Command("Like us in Facebook", Command.OK, 1));
			like.setItemCommandListener(new LikeListener(this));				
			helpForm.append(like);						
			
			
			helpForm.append("Cricket Score Card : \n\n" +
					" Help :\n\n" +
					" This application shows you the latest scores of " +
					"various matches taking place in the world of " +
					"cricket.Select the match you want to view the score " +
					"for inorder to see the score.You can click on the tick mark " +
					"to refresh the score.");
		}

		DisplayHelper.getInstance().showScreen(helpForm);
	}

/**
 * Built once and reused, like the help form.
 */
public void initAbout() {
	if (aboutForm == null) {
		aboutForm = new Form("About");
		Command cmdBack = new Command("Back", Command.BACK, 1);
		aboutForm.addCommand(cmdBack);
		aboutForm.setCommandListener(new AboutListener(this));
	
		aboutForm.append("Cricket Score Card : \n\n" +
				" App by : J.D.Sample " +
				"\n Version : 2.0 ");
	}

	DisplayHelper.getInstance().showScreen(aboutForm);
}

/**
 * Maps the keyboard-type system property, lowercased, to a label. "none" gives "Full Touch" if the
 * IconCommand class loads and "Symbian" if it does not; "onekeyback" gives "501"; a value starting
 * with "limited" gives "TouchType"; any other value leaves "". A missing property gives
 * "TouchTypeDefault" and any exception gives "Type", so the result is never null.
 */
public String identifyPlatform() {
	String str="";
	
 	try {
 		String keyboardType = null;
 		
 		keyboardType = System.getProperty("com.nokia.keyboard.type");
 		if (keyboardType != null) {
 			keyboardType = keyboardType.toLowerCase();
 			
 			if (keyboardType.equals("none")) {
 				try {
 					Class.forName("com.nokia.mid.ui.IconCommand");
 					str="Full Touch";
 				} catch (ClassNotFoundException cnfe) {
 					str="Symbian";
 				}
 			} else if (keyboardType.equals("onekeyback")) {
 				str="501";
 			} else if (keyboardType.startsWith("limited")) {
 				str="TouchType";
 			}
 			
 		}  else {
			str="TouchTypeDefault";
		}
 		
 		
 	} catch (Exception e) {
 		str="Type";
 	}
 	return str;
 }
 
 /**
  * True if the device reports touch, a pointer or touch keys. Touch mode is switched on only in
  * that case and is never switched off here.
  */
 public boolean isTouchScreen() {
 	boolean result = false;
 	
 	DisplayHelper displayHelper = DisplayHelper.getInstance();
 	if (displayHelper.hasTouch() || displayHelper.hasPointer() ||
 			displayHelper.hasTouchKeys()) {
 		result = true;
 		displayHelper.setTouchMode(true);
 	}
 	
 	return result;	
 }
 
/**
 * Starts at "NT" and moves to "T" on touch devices, but a device labelled "TouchType" that has
 * touch keys goes back to "NT". For example, such a device passes isTouchScreen, becomes "T", then
 * reverts. platform must already be set.
 */
public void setNTorFT() {
	 DisplayHelper displayHelper = DisplayHelper.getInstance();
	 platformType = "NT";
	 if (isTouchScreen()) {
		 platformType = "T";
	}
	if (displayHelper.hasTouchKeys() && platform.equals("TouchType")) {
		platformType = "NT";
	}
}

/**
 * A first launch is recognised by the missing "first_time" preference, which is then saved, so
 * only that launch is tracked as "New User" and later ones as "Old User". A main-page view is
 * tracked afterwards, then send is called with true.
 */
public void performAnalytics(MIDlet midlet) {
	
	Logger.log("Analytics");

	Analytics analytics = Analytics.getInstance(midlet, this.analyticsKey);
	
	if (!Preferences.getInstance().contains("first_time")) {
		analytics.track(new AnalyticsEvent("New User", "Opening App", 
				midlet.getAppProperty("MIDlet-Name"), null));			
		Preferences.getInstance().save("first_time", "new_user");
	} else {
		analytics.track(new AnalyticsEvent("Old User", "Opening App", 
				midlet.getAppProperty("MIDlet-Name"), null));			
	}

	analytics.track(new PageEvent(midlet.getAppProperty("MIDlet-Name"), 
			"/mainPage"));
	analytics.send(true);	
	
}

/**
 * Static accessors let other classes read the zone ids and set selectedIndex on a given card;
 * setSelectedIndex returns the index it stored.
 */
static int setSelectedIndex(CricketScoreCard card, int index) {
	card.selectedIndex = index;
	return index;
}

static String getMidZoneId(CricketScoreCard card) {
	return card.midZoneId;
}

static String getStartZoneId(CricketScoreCard card) {
	return card.startZoneId;
}

static String getListZoneId(CricketScoreCard card) {
	return card.listZoneId;
}

}
