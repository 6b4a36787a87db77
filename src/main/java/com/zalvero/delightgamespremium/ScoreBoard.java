/*
 * Pairs a public title string with a public integer minimum value.
 */
package com.zalvero.delightgamespremium;

public class ScoreBoard { // for battle
	public String title;
	public int minValue;
	
	public ScoreBoard(String title, int minValue) {
	this.title = title;
	this.minValue = minValue;
	}
	
	}
