package com.selrorio.helpwithfriends;

/**
 * Scores a found word: the sum of its letters' tile values. A blank tile scores nothing.
 */
public class PointValueGetter {
	
	//Tile values of the letters a to z
	private static final int[] VALUES = {1, 4, 4, 2, 1, 4, 3, 3, 1, 10, 5, 2, 4, 2, 1, 4, 10, 1, 1, 1, 2, 5, 4, 8, 3, 10};
	
	/*
	 * Adds up the values of the lowercase word's letters. When the tray held a blank and the blank
	 * stood for blankletter ('@' when it was not used), that letter's value is taken off once.
	 */
	public int getPointValue(String word, char blankletter, boolean containsblank){
		int points = 0;
		for (int i=0;i<word.length();i++){
			points += VALUES[word.charAt(i) - 'a'];
		}
		if (containsblank && blankletter != '@'){
			points -= VALUES[blankletter - 'a'];
		}
		return points;
	}
}
