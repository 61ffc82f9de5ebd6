/*
 * Plain holder grouping a try count, a score and a time kept as text.
 */
package com.velvezo.memololsurprise.game;

public class DataRow {
	public int tries;
	public int score;
	public String time;
}
