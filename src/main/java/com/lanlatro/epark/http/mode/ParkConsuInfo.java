package com.lanlatro.epark.http.mode;

/**
 * A news entry of the old home rows (MainItemInfo.listNews); no screen reads its members.
 */
public class ParkConsuInfo {
}
