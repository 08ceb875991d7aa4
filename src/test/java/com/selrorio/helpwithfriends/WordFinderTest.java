/*
 * Runs WordFinder through Robolectric with its real layouts, then reads back list rows, toasts,
 * dialogs, intents and saved preferences. Each test launches the activity, types a tray and
 * presses buttons. Searches finish on another thread, so the helpers poll until the find button is
 * enabled again. Preferences are seeded before launch and read afterwards, which is how tray
 * saving and the ad counter are checked.
 */
package com.selrorio.helpwithfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of WordFinder, started as Android starts it, with the real layouts and word lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WordFinderTest {

	/**
	 * Rows expected for the tray tca, with scores running high to low and each word in capitals.
	 */
	private static final List<String> TCA = Arrays.asList("6 pts:    CAT", "6 pts:    ACT", "2 pts:    AT");

	/**
	 * Opens the file the activity uses, so a test can seed it before launch or read it afterwards.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(WordFinder.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Takes the activity through create, start and resume, so its views are ready to click.
	 */
	private static WordFinder launch() {
		return Robolectric.buildActivity(WordFinder.class).setup().get();
	}

	// Types the tray, presses find and waits until the worker thread has messaged the handler.
	private static void search(WordFinder activity, String tray) throws InterruptedException {
		activity.letterentry.setText(tray);
		activity.findwords.performClick();
		awaitSearch(activity);
	}

	/**
	 * Counts on the find button staying disabled while a search runs. Sleeping lets the worker
	 * finish, and idling delivers its message. If the button never comes back enabled, this loop
	 * does not end.
	 */
	private static void awaitSearch(WordFinder activity) throws InterruptedException {
		while (!activity.findwords.isEnabled()) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static List<String> rows(WordFinder activity) {
		ListAdapter adapter = activity.mylistview.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	private static ShadowAlertDialog latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void start() {
		// Seeded before launch, since the activity fills the tray from this key when it starts.
		prefs().edit().putString("tray", "TCA").commit();
		WordFinder activity = launch();
		for (int id : new int[] {R.id.adViewFinder, R.id.findwords, R.id.clear, R.id.wordhelp, R.id.options, R.id.mylistview}) {
			assertNotNull(activity.findViewById(id));
		}
		assertEquals("TCA", activity.letterentry.getText().toString());
	}

	@Test
	public void findWords() throws Exception {
		WordFinder activity = launch();
		search(activity, "tca");
		assertEquals(TCA, rows(activity));
		assertEquals("3 words were found! Press any word for a definition.", ShadowToast.getTextOfLatestToast());
		// A lone space counts as a blank tray.
		search(activity, " ");
		assertEquals("Oops, the letter tray is blank!", latestAlert().getMessage().toString());
		search(activity, "qqq");
		assertEquals("Empty Search", latestAlert().getTitle().toString());
	}

	@Test
	public void searchOptions() throws Exception {
		WordFinder activity = launch();
		activity.letterentry.setText("tca");
		activity.options.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Spinner) dialog.findViewById(R.id.lengthspin)).setSelection(2);
		// Lets the main looper deliver the spinner selection before apply reads it.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.apply).performClick();
		// Apply starts the search itself, so only the wait is needed.
		awaitSearch(activity);
		// Selection 2 filters to 3 letters, as the toast says, which drops AT.
		assertEquals(TCA.subList(0, 2), rows(activity));
		assertEquals("2 words were found! Only showing words with 3 letters. Press any word for a definition.",
				ShadowToast.getTextOfLatestToast());

		activity.options.performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.containsinput)).setText("s");
		dialog.findViewById(R.id.apply).performClick();
		awaitSearch(activity);
		// The contains letter joins the tray, so ACTS uses t, c, a and s; CS shows that the
		// earlier length filter is gone.
		assertEquals(Arrays.asList("7 pts:    ACTS", "5 pts:    CS", "3 pts:    SAT", "2 pts:    AS"), rows(activity));
		assertEquals("4 words were found! Only showing words that contain the substring 'S'. Press any word for a definition.",
				ShadowToast.getTextOfLatestToast());
		// A plain find brings back every row, so the filters do not carry over.
		search(activity, "tca");
		assertEquals(TCA, rows(activity));

		activity.options.performClick();
		dialog = ShadowDialog.getLatestDialog();
		((Spinner) dialog.findViewById(R.id.lengthspin)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel discards the new length choice, as the unfiltered rows below show.
		dialog.findViewById(R.id.cancel).performClick();
		search(activity, "tca");
		assertEquals(TCA, rows(activity));
	}

	@Test
	public void definition() throws Exception {
		WordFinder activity = launch();
		search(activity, "tca");
		// Position 1 is the ACT row, and the link carries the word without its score.
		activity.mylistview.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://dictionary.reference.com/browse/ACT", intent.getDataString());
	}

	@Test
	public void clear() {
		WordFinder activity = launch();
		activity.letterentry.setText("tca");
		activity.clear.performClick();
		assertEquals("", activity.letterentry.getText().toString());
	}

	@Test
	public void help() {
		launch().help.performClick();
		assertEquals("Application Help", latestAlert().getTitle().toString());
	}

	@Test
	public void trayKeptAndBlankScoresNothing() throws Exception {
		ActivityController<WordFinder> controller = Robolectric.buildActivity(WordFinder.class).setup();
		// The question mark is the blank, so CAT scores 5, which is 6 less t's value of 1.
		search(controller.get(), "ca?");
		assertTrue(rows(controller.get()).contains("5 pts:    CAT"));
		// Pausing and stopping saves the tray, which the next launch shows.
		controller.pause().stop();
		assertEquals("ca?", launch().letterentry.getText().toString());
		// An activity that only starts and stops keeps the saved tray.
		Robolectric.buildActivity(WordFinder.class).setup().pause().stop();
		assertEquals("ca?", launch().letterentry.getText().toString());
	}

	@Test
	public void ads() throws Exception {
		prefs().edit().putInt("adloop4", 1).commit();
		WordFinder activity = launch();
		// Spied after setup, so the load done during setup is not counted below.
		InterstitialAd ad = activity.mInterstitialAd = spy(activity.mInterstitialAd);
		assertTrue(ad.isLoaded());
		search(activity, "tca");
		verify(ad).show();
		// Show marks the ad unloaded and calls onAdClosed at once, and exactly one new load
		// follows.
		verify(ad).loadAd(any());
		search(activity, "tca");
		verify(ad, times(1)).show();
		// Two searches raise the counter from its seeded 1 to 3, while only the first showed an
		// ad.
		assertEquals(3, prefs().getInt("adloop4", 0));
	}
}
