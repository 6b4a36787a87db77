package com.zalvero.delightgamespremium;

/**
 * Stores values as given. show is package-private, while title and minValue are public.
 */
public class ScoreBoard2 { // used mainly for the adventures
	public String title; // should be accessible
	public int minValue;
	boolean show;
	
	public ScoreBoard2(String item1, int item2, boolean item4) {
	this.title = item1;
	this.minValue = item2;
	this.show = item4;
	}
	
}
