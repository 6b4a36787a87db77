package com.zalvero.delightgamespremium;

/**
 * Plain holder; both fields are public and stored as given.
 */
public class ScoreBoard { // for battle
	public String title;
	public int minValue;
	
	public ScoreBoard(String item1, int item2) {
	this.title = item1;
	this.minValue = item2;
	}
	
	}
