package com.selrorio.helpwithfriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity that lists dictionary words buildable from the entered tray letters. The search runs on
 * a worker thread, and results come back to the UI through the handler.
 */
public class WordFinder extends Activity implements Runnable{
	
	public static final String PREFS_NAME = "MyPrefsFile"; 
	EditText letterentry; //Letter tray entry
	InterstitialAd mInterstitialAd;
	Button findwords, clear, help, options; //Buttons
	ListView mylistview; //List view is the list of words
	ProgressDialog pd; //This pd is used to show when words are loading.
	String sendletters = null; //Global variable of entered letters
	ArrayList<String> fwords; //This is array list of raw found words
	ArrayList<String> dicwords; //Found words simplified to be used for dictionary.com
	String[] lengths; //Length list used by spinner to populate spinner list
	char[] letters; //Letters of the tray still available while matching a word
	String sendletterstemp = ""; //Entered letters before the substring was appended
	/**
	 * Saved under "adloop4" so the every-other-search count carries over between launches.
	 */
	int adloop; //Number of searches done, used to show an interstitial every other search
	int totalwords = 0; //Total words found is used to tell user how many words were found
	boolean containsblank=false; //Variable used for checking if search contains blank tiles
	int lb = 2, ub = 30; //Upper and lower bound values 
	SharedPreferences settings;
	
	/**
	 * "#" means no substring filter. An empty string means the user applied a length with no
	 * substring, which lets every word pass the contains test.
	 */
	String contains = "#"; //Substring to filter words
	
	
	/*
	 * This is basic alert box that tells the user something in the program.
	 */
	protected void alertbox(String title, String mymessage){
		new AlertDialog.Builder(this)
		.setMessage(mymessage)
		.setTitle(title)
		.setCancelable(true)
		.setNeutralButton(android.R.string.ok,
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){}
				}).show();
	}
	
	private void requestNewInterstitial() {
		//Interstitial management
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	  }
	
	public static String removeChar(String s, char c) {
		   //This method is used to remove character from string
		   StringBuffer r = new StringBuffer( s.length() );
		   r.setLength( s.length() );
		   int current = 0;
		   for (int i = 0; i < s.length(); i ++) {
		      char cur = s.charAt(i);
		      if (cur != c) r.setCharAt( current++, cur );
		   }
		   return r.substring( 0, current );
		}
	
	//Handler is used to say when thread has finished.
	private Handler handler = new Handler()
	{
	    @Override
	    public void handleMessage(Message msg) 
	    {
	        pd.dismiss();  //Dismiss progress dialog
	        findwords.setEnabled(true); //Enable findwords button
	        // Must come after the worker has finished filling fwords and totalwords, which the
	        // empty message guarantees.
	        newDisplay(); //Make display new
	        //Close keyboard
	        InputMethodManager imm = (InputMethodManager)
	        getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(letterentry.getWindowToken(), 0);
	    }
	};
	
	/* (non-Javadoc)
	 * This is pretty much what runs when the activity starts.
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wordfinderlayout);
		
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = findViewById(R.id.adViewFinder);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    //Interstitial
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    mInterstitialAd.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdClosed() {
	                // Load the next interstitial as soon as one closes, so a later search has one
	                // ready.
	                requestNewInterstitial();
	    	}
	    	});
	    requestNewInterstitial();
		
		//Assign all the buttons, entry fields, and list view.
		findwords = findViewById(R.id.findwords);
		letterentry = findViewById(R.id.letterentry);
		mylistview = findViewById(R.id.mylistview);
		help = findViewById(R.id.wordhelp);
		options = findViewById(R.id.options);
		clear = findViewById(R.id.clear);
		
		//Updates color of find words
		findwords.getBackground().setColorFilter(0xFF7FFF00, PorterDuff.Mode.MULTIPLY);
		
		//This adds your old entered letters back into the boxes
		settings = 
	            getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);  
		
		// sendletters is still null here, so with no saved tray the field is set to null and shows
		// empty.
		String tray = settings.getString("tray", sendletters);
		letterentry.setText(tray);
		adloop = settings.getInt("adloop4", 0);
		
		//Button for doing advanced search options
		options.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				final Dialog dialog = new Dialog(WordFinder.this);
				dialog.setContentView(R.layout.advanced);
				dialog.setTitle("Search Options");
				dialog.setCancelable(true);
				// Index 0 is the prompt and the rest are "2" to "15": i=1 gives "2" and i=14 gives
				// "15".
				lengths = new String[15];
				lengths[0] = "Select Length";
				for (int i=1;i<lengths.length;i++){
					lengths[i] = Integer.toString(i+1);
				}
				//Set up the user interface from the source
				final EditText containsinput = dialog.findViewById(R.id.containsinput);
				final Spinner lengthspin = dialog.findViewById(R.id.lengthspin);
				Button cancel = dialog.findViewById(R.id.cancel);
				ArrayAdapter<String> length_adapter =
		    		new ArrayAdapter<String>(WordFinder.this, android.R.layout.simple_spinner_dropdown_item, lengths);
				
				// Apply the adapter to the spinner
				lengthspin.setAdapter(length_adapter);
				lengthspin.setPrompt("Choose a word length.");
				Button apply = dialog.findViewById(R.id.apply);
				
				//When you choose a spinner value it will assign it to upperbound and lowerbound
				lengthspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
					public void onItemSelected(AdapterView<?> parent,
			                View view, int position, long id) {
						if (lengthspin.getItemAtPosition(position).toString().compareTo("Select Length")==0){
							// ub of 30 with lb of 2 is the "no length chosen" state that apply and
							// the matcher test for.
							ub=30;
							lb=2;
						} else{ //If not select length, then get value of spinner position
							//Assign upper bound and lower bound.
							ub = Integer.parseInt(lengthspin.getItemAtPosition(position).toString());
							// A picked length fixes both bounds, so only words of exactly that
							// length are kept.
							lb = ub;
						}
					}
					public void onNothingSelected(AdapterView<?> parent) {
						// Do nothing.
					}
				});
				
				//When user presses apply, it will set the contains value to whatever is in input field.
				apply.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) 
					{
						contains = containsinput.getText().toString();
						contains = contains.trim();
						contains = contains.toLowerCase();
						dialog.dismiss();
						// Nothing to filter by, so fall back to the sentinel and skip the
						// automatic search.
						if (contains.compareTo("")==0 && ub==30){
							contains="#";
						}
						else {
							//Perform click audomatically to search
							findwords.performClick();
						}
						
					}
				});
               //Set evertything to default values if user presses cancel
			   cancel.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
				   contains = "#";
				   ub=30;
				   lb=2;
			   	   dialog.dismiss();
			   }
			});
			dialog.show();
			}
			});
		//When you press item on list view, it will redirect you to dictionary.com
		mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			   public void onItemClick(AdapterView<?> parent,
			                View view, int position, long id) {
				   // dicwords holds the bare word at the same position as each list row.
				   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				            "http://dictionary.reference.com/browse/" + dicwords.get(position)));
				   startActivity(browserIntent);
				   }
			});
		
		//If you click clear, then it will simply set all the text to null
		clear.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   letterentry.setText(null);
			   }
			});
		
		//When you press help, it will give you a basic explanation of how it works.
		help.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   alertbox("Application Help", "Welcome to Words With Friends Cheats! "
				   + "For a basic search, enter your letters in the letter box below "
				   + "and click the find button! Use a ? for a blank tile. It will list all "
				   + "the playable words in Words With Friends that match your letters. "
				   + " To see the definition for a word, simply press it "
				   + "in the list.  For additional search options, press the 'Options' "
				   + "button.  Here, you are able to filter your words by word length "
				   + "or substrings.  The options will be applied to next search, "
						   + "then will be set back to default after the search is done.");
			   }
			});

		
		//When you press find words, it will start the search
		findwords.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   sendletterstemp="";
				   sendletters = letterentry.getText().toString();
				   // Every '?' is collapsed into a single '?' at the end. The matcher takes the
				   // first usable tray slot, so real letters get used before the blank.
				   if (sendletters.contains("?")){
					   containsblank = true;
					   sendletters = removeChar(sendletters,'?');
					   sendletters = sendletters.concat("?");
				   }
				   if (sendletters.trim().compareTo("")==0){
					alertbox("Help With Friends!", "Oops, the letter tray is blank!");
				   } else{
					   if (contains.compareTo("#")!=0){
						   // The tray without the substring is kept so newDisplay can restore it
						   // after the search.
						   sendletterstemp=sendletters;
						   // The substring's letters are already on the board, so they join the
						   // tray for matching. Example: tray "cat" with "s" searches "cats".
						   sendletters = sendletters.concat(contains);
						   // The substring may itself contain a '?', so the blank is moved to the
						   // end again.
						   if (sendletters.contains("?")){
							   containsblank = true;
							   sendletters = removeChar(sendletters,'?');
							   sendletters = sendletters.concat("?");
						   }
					   }
					   // Disabled until the handler runs, so a second worker thread cannot start
					   // while one is still filling fwords.
					   findwords.setEnabled(false);
					   pd = ProgressDialog.show(WordFinder.this, "Help With Friends!", 
					        		"The application is fetching your words!", true,false);
				      //Calls the thread which does the backend work to help find words.
				      Thread thread =  new Thread(WordFinder.this);
				      thread.start();
				   }
			   }
			});
	}
	
	
	@Override
	
	
	protected void onStop(){
	   super.onStop();

	  // We need an Editor object to make preference changes.
	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  // Saves the last searched letters, not the field's current text. With no search yet, the
	  // saved tray is kept.
	  if (sendletters != null) editor.putString("tray", sendletters);
	  editor.apply();
	}
	
	/**
	 * Scans one word list and appends each word that can be spelled from myletters and passes the
	 * length and substring filters. Entries are added to fwords as "NN pts:    WORD", and
	 * totalwords goes up by one per word.
	 */
	public void wordsrun(String myletters, InputStream is){
		int foundflag = 0, points, readlinenum;
		char blankletter = '@';
		letters = new char[15];
		PointValueGetter pvg = new PointValueGetter();
		int numletters = myletters.length();
		String letterstosearch = myletters.toLowerCase();
		letterstosearch.trim();
		try{
			DataInputStream in = new DataInputStream(is);
			BufferedReader br = new BufferedReader(new InputStreamReader(in),16384);
			//This will continue to read the file until there are no more lines
			while (true) {
				String strLine = br.readLine();
				if (strLine==null) break;
				 readlinenum=strLine.length();
				 // A word longer than the tray, counting the blank and any substring, can never be
				 // spelled.
				 if (readlinenum<=numletters && readlinenum>=lb && readlinenum<=ub){
					 // Fresh copy for every line, because matching overwrites used slots.
					 letters = letterstosearch.toCharArray();
				   for (int j=0;j<readlinenum; j++){
					  //Do a nested for loop since there are multiple values in a list
					  for (int k=0;k<numletters; k++){
						// Each word character uses the first unused slot that holds the same
						// letter or a '?'. Used slots become '$' so they cannot match twice.
						if (letters[k]==strLine.charAt(j) || letters[k]=='?'){
						    //If found, then mark the correct letter
				    		foundflag++;
						    if (letters[k]=='?'){
						    	// Only the last letter covered by the blank is kept and passed on
						    	// for scoring.
						    	blankletter = strLine.charAt(j);
						    }
						    letters[k] = '$';
						    break;
				    	}
					  }
				   }
				   // foundflag equal to the word length means every character found a slot.
				   if (foundflag==readlinenum && contains.compareTo("#")!=0 && strLine.contains(contains)){
						points=pvg.getPointValue(strLine, blankletter, containsblank);
						if (points<10){
							// Padding to two digits makes the string sort match the point order.
							// Without it, "9 pts" would sort above "10 pts" in reverse order.
							fwords.add("0" + Integer.toString(points) + " pts:    " + strLine.toUpperCase());
					   }else{
							fwords.add(Integer.toString(points) + " pts:    " + strLine.toUpperCase());
						}
						totalwords++;
				   }
					else if (foundflag==readlinenum && contains.compareTo("#")==0){
					    points=pvg.getPointValue(strLine, blankletter, containsblank);
						if (points<10){
							fwords.add("0" + Integer.toString(points) + " pts:    " + strLine.toUpperCase());
					   }else{
							fwords.add(Integer.toString(points) + " pts:    " + strLine.toUpperCase());
						}
				    totalwords++;
				   }
				   // Reset per word; both counters carry state across lines otherwise.
				   foundflag=0;
				   blankletter = '@';
				}
			}
			// Close the file input stream
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		catch (Exception e){//Catch any exception
	      }
		
	}
	
	//This thread does all the backend work
	public void run()
    {
		// Runs off the UI thread and must end by messaging the handler, which re-enables the
		// search button.
		boolean hasquestion=false;
		//Declare the temporary variables.
		fwords = new ArrayList<String>();
		//Basically check which alphabet letters are in the search and calls a method
		if (sendletters.contains("?")){
			hasquestion = true;
			wordsrun(sendletters, getResources().openRawResource(R.raw.a));
			wordsrun(sendletters, getResources().openRawResource(R.raw.b));
			wordsrun(sendletters, getResources().openRawResource(R.raw.c));
			wordsrun(sendletters, getResources().openRawResource(R.raw.d));
			wordsrun(sendletters, getResources().openRawResource(R.raw.e));
			wordsrun(sendletters, getResources().openRawResource(R.raw.f));
			wordsrun(sendletters, getResources().openRawResource(R.raw.g));
			wordsrun(sendletters, getResources().openRawResource(R.raw.h));
			wordsrun(sendletters, getResources().openRawResource(R.raw.i));
			wordsrun(sendletters, getResources().openRawResource(R.raw.j));
			wordsrun(sendletters, getResources().openRawResource(R.raw.k));
			wordsrun(sendletters, getResources().openRawResource(R.raw.l)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.m)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.n)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.o)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.p)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.q)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.r)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.s)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.t)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.u)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.v)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.w)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.x)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.y)); 
			wordsrun(sendletters, getResources().openRawResource(R.raw.z)); 
		}
		if (hasquestion==false){
			// Lowercased so the per-letter checks below match.
			sendletters = sendletters.toLowerCase();
			// A letter's list is only read when the tray holds that letter.
			if (sendletters.contains("a")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.a));
			}
			if (sendletters.contains("b")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.b));
			}
			if (sendletters.contains("c")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.c));
			}
			if (sendletters.contains("d")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.d));
			}
			if (sendletters.contains("e")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.e));
			}
			if (sendletters.contains("f")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.f));
			}
			if (sendletters.contains("g")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.g));
			}
			if (sendletters.contains("h")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.h));
			}
			if (sendletters.contains("i")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.i));
			}
			if (sendletters.contains("j")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.j));
			}
			if (sendletters.contains("k")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.k));
			}
			if (sendletters.contains("l")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.l));
			}   
			if (sendletters.contains("m")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.m));
			}   
			if (sendletters.contains("n")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.n));
			}   
			if (sendletters.contains("o")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.o));
			}   
			if (sendletters.contains("p")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.p));
			}   
			if (sendletters.contains("q")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.q));
			}   
			if (sendletters.contains("r")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.r));
			}   
			if (sendletters.contains("s")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.s));
			}   
			if (sendletters.contains("t")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.t));
			}   
			if (sendletters.contains("u")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.u));
			}   
			if (sendletters.contains("v")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.v));
			}   
			if (sendletters.contains("w")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.w));
			}   
			if (sendletters.contains("x")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.x));
			}   
			if (sendletters.contains("y")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.y));
			}   
			if (sendletters.contains("z")){  //get alphabet
		        wordsrun(sendletters, getResources().openRawResource(R.raw.z));
			}   
			// Uppercased after the checks, so the saved tray is in upper case.
			sendletters = sendletters.toUpperCase();
		}
      handler.sendEmptyMessage(0);
    }
	
	public void newDisplay()
	{
		boolean wordsfound = true;
		int h;
		//If there are no words found, then say that was an empty search
		if (totalwords==0){
			wordsfound = false;
		}
		
		//Check if words are found
		if (wordsfound){
			//Fwords means found words.
			//Sort words
	 		if (fwords!=null){
	 			// Reverse string order puts the highest zero-padded points first.
	 			Collections.sort(fwords, Collections.reverseOrder());
	 		}
	 		//Take off the 0 if words are less than 10
	 		for (h=0;h<totalwords;h++){
	 			if (fwords.get(h).charAt(0)=='0'){
	 				// Strips the padding added for sorting, after the sort that needed it.
	 				fwords.set(h, removeChar(fwords.get(h),'0'));
	 			}
	 		}
	 		//List view
	 		dicwords = new ArrayList<String>();
	 		//This substring are only the words for dictionary.com
	 		for (int r=0;r<totalwords;r++){
	 			// Past index 7 only spaces come before the word for both one- and two-digit
	 			// scores. Example: "5 pts:    CAT" and "12 pts:    CAT" both trim to "CAT".
	 			String tempy = fwords.get(r).substring(7);
	 			tempy = tempy.trim();
	 			dicwords.add(tempy);
	 		}
	 		mylistview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fwords));
	 		
	 		//Show a toast that tells you about the words you found.
	 		if (lb==ub && contains.compareTo("")==0){
	 			Toast toast = Toast.makeText(this, Integer.toString(totalwords) + " words were found! Only showing words with " + Integer.toString(ub) + " letters. Press any word for a definition.", Toast.LENGTH_LONG);
	 			toast.setGravity(Gravity.BOTTOM, 0, 0);
	 			toast.show();
	 		}
	 		else if (lb==ub && contains.compareTo("#")!=0){
	 			Toast toast = Toast.makeText(this, Integer.toString(totalwords) + " words were found! Only showing words with " + Integer.toString(ub) + " letters AND contain the substring '" + contains.toUpperCase() + "'. Press any word for a definition.", Toast.LENGTH_LONG);
	 			toast.setGravity(Gravity.BOTTOM, 0, 0);
	 			toast.show();
	 		}
	 		else if (lb!=ub && contains.compareTo("#")!=0){
	 			Toast toast = Toast.makeText(this, Integer.toString(totalwords) + " words were found! Only showing words that contain the substring '" + contains.toUpperCase() + "'. Press any word for a definition.", Toast.LENGTH_LONG);
	 			toast.setGravity(Gravity.BOTTOM, 0, 0);
	 			toast.show();
	 		} else{ //Assuming the other ones are false
	 			Toast toast = Toast.makeText(this, Integer.toString(totalwords) + " words were found! Press any word for a definition.", Toast.LENGTH_LONG);
	 			toast.setGravity(Gravity.BOTTOM, 0, 0);
	 			toast.show();
	 		}
	 		adloop++;
					 		
	 		// An interstitial shows on every second search with results, and only if one has
	 		// finished loading.
	 		if (adloop%2==0){
	 			if (mInterstitialAd.isLoaded()) {
	 				mInterstitialAd.show();
	 			}
	 		}
 	        settings.edit().putInt("adloop4",adloop).apply();
	 		// Options apply to one search only, so they are reset after every search, with or
	 		// without results.
	 		totalwords=0;
	 		//Set all the special search options to default again
	 		lb=2;
	 		ub=30;
	 		contains="#";
	 		// Restores the tray without the appended substring, so the next search and the saved
	 		// tray do not include it.
	 		if (sendletterstemp.compareTo("")!=0) {
	 			sendletters=sendletterstemp;
	 		    }
			}else{
	 			alertbox("Empty Search", "Your search yielded no results.");
	 			//Set all the special search options to default again
	 			lb=2;
	 			ub=30;
	 			contains="#";
	 			totalwords=0;
	 			if (sendletterstemp.compareTo("")!=0) {
	 			sendletters=sendletterstemp;
	 			}
	 			}
	}
}
