package com.zalvero.delightgamespremium;

/**
 * Stores values as given. show is package-private, while title and minValue are public.
 */
public class ScoreBoard2 { // used mainly for the adventures
	public String title; // should be accessible
	public int minValue;
	boolean show;
	
	public ScoreBoard2(String title, int minValue, boolean show) {
	this.title = title;
	this.minValue = minValue;
	this.show = show;
	}
	
}
