/*
 * Checks word scores against the tile table, with and without a blank in the tray.
 */
package com.selrorio.helpwithfriends;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PointValueGetterTest {

	@Test
	public void sumsTheTileValuesAndTheBlankScoresNothing() {
		PointValueGetter pvg = new PointValueGetter();
		assertEquals(6, pvg.getPointValue("cat", '@', false));
		assertEquals(23, pvg.getPointValue("quiz", '@', false));
		// The blank stood for c, so c's 4 is taken off: 6 - 4 = 2.
		assertEquals(2, pvg.getPointValue("cat", 'c', true));
		assertEquals(6, pvg.getPointValue("cat", '@', true));
	}
}
