/*
 * Holds two process-wide lists of player names that the commands and listeners share. The getters
 * return the live lists, so callers change them directly.
 */
package de.ellalix.minecraft.systems.essentials.utility;

import java.util.ArrayList;
import java.util.List;

public class Data {
	private static List<String> flyingPlayers = new ArrayList<String>();

	private static List<String> godMode = new ArrayList<String>();

	public static List<String> getFlyingPlayers() {
		return flyingPlayers;
	}

	public static List<String> getGodMode() {
		return godMode;
	}
}
