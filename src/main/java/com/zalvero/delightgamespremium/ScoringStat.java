package com.zalvero.delightgamespremium;

/**
 * Stores the four values without checks; all fields are package-private.
 */
public class ScoringStat { // for listing stats for battle
	String name; // name of the stat
	int value; // value of every displayed item
	int multiplier; // multiplier on item
	boolean showStat;
	
	public ScoringStat(String item1, int item2, int item3, boolean item4) {
	this.name = item1;
	this.value = item2;
	this.multiplier = item3;
	this.showStat = item4;
	}
	
	}
