package com.selrorio.helpwithfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of WordFinder, started as Android starts it, with the real layouts and word lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WordFinderTest {

	@Test
	public void start() {
		RuntimeEnvironment.getApplication().getSharedPreferences(WordFinder.PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString("tray", "TCA").commit();
		WordFinder activity = Robolectric.buildActivity(WordFinder.class).setup().get();
		for (int id : new int[] {R.id.adViewFinder, R.id.findwords, R.id.clear, R.id.wordhelp, R.id.options, R.id.mylistview}) {
			assertNotNull(activity.findViewById(id));
		}
		assertEquals("TCA", ((EditText) activity.findViewById(R.id.letterentry)).getText().toString());
	}
}
