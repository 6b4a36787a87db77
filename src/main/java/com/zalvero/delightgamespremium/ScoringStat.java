package com.zalvero.delightgamespremium;

/**
 * Stores the four values without checks; all fields are package-private.
 */
public class ScoringStat { // for listing stats for battle
	String name; // name of the stat
	int value; // value of every displayed item
	int multiplier; // multiplier on item
	boolean showStat;
	
	public ScoringStat(String name, int value, int multiplier, boolean showStat) {
	this.name = name;
	this.value = value;
	this.multiplier = multiplier;
	this.showStat = showStat;
	}
	
	}
