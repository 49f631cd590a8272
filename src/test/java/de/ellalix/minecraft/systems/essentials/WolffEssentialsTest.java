/*
 * Runs the compiled plug-in inside StandInServer on a script of console lines and compares all
 * printed output with the expected text. Script lines join a player with permissions, send a slash
 * command as a named player or, with no name, as the console, or apply damage, hunger or info,
 * each of which prints the player's state afterwards.
 */
package de.ellalix.minecraft.systems.essentials;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import standin.StandInServer;

// Data's lists outlive a server run, so each test has players of its own.
public class WolffEssentialsTest {
	/**
	 * Printed when the plug-in enables, so every expected output starts with it.
	 */
	private static final String LOADED = "[INFO] §aDas Plugin §6WolffEssentials v1.0 §awurde ohne Probleme geladen.\n";

	/**
	 * Loads plugin.yml and the classes from target/classes, so the plug-in must be compiled first;
	 * UTF-8 keeps the § colour codes intact.
	 */
	private static String run(String lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer.run(new File("target/classes"), new StringReader(lines),
				new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void flyTogglesFlightAndStopsHunger() throws Exception {
		// The first hunger to 5 is cancelled while flight is on; the second applies once /fly
		// turns flight off.
		assertEquals(LOADED + """
				[Fe] §aDu kannst nun fliegen.
				Fe mode=SURVIVAL flight=true health=20.0 food=20
				[Fe] §aDu kannst nicht mehr fliegen.
				Fe mode=SURVIVAL flight=false health=20.0 food=5
				""", run("""
				join Fe essentials.command.fly
				Fe /fly
				hunger Fe 5
				Fe /fly
				hunger Fe 5
				"""));
	}

	@Test
	public void gameModeSetsOwnModeAndThatOfAnotherPlayer() throws Exception {
		// /gm reaches the same command as /gamemode; 1 gives CREATIVE and 3 gives SPECTATOR.
		assertEquals(LOADED + """
				[Ga] §aDu hast dich in den GameMode §6CREATIVE §agesetzt.
				[Ga] §aDu hast den Spieler §6Gb §ain den GameMode §6SPECTATOR §agesetzt.
				Gb mode=SPECTATOR flight=false health=20.0 food=20
				""", run("""
				join Ga essentials.command.gamemode
				join Gb
				Ga /gamemode 1
				Ga /gm 3 Gb
				info Gb
				"""));
	}

	@Test
	public void godModeRefillsAndStopsEachKindOfDamageForItsPlayerOnly() throws Exception {
		// Damage 4 takes health from 20 to 16; /godmode refills health and food to 20 and cancels
		// all three damage kinds for Go only, and once /god turns it off, block damage 5 leaves
		// 15.
		assertEquals(LOADED + """
				Go mode=SURVIVAL flight=false health=16.0 food=20
				Go mode=SURVIVAL flight=false health=16.0 food=3
				[Go] §aDu bist nun unsterblich.
				Go mode=SURVIVAL flight=false health=20.0 food=20
				Go mode=SURVIVAL flight=false health=20.0 food=20
				Go mode=SURVIVAL flight=false health=20.0 food=20
				Ot mode=SURVIVAL flight=false health=15.0 food=20
				[Go] §aDu kannst nun wieder sterben.
				Go mode=SURVIVAL flight=false health=15.0 food=20
				""", run("""
				join Go essentials.command.god
				join Ot
				damage Go 4
				hunger Go 3
				Go /godmode
				damage Go 5
				damage Go 5 block
				damage Go 5 entity
				damage Ot 5 entity
				Go /god
				damage Go 5 block
				"""));
	}

	@Test
	public void commandsRefuseWrongArgumentsMissingRightsAndTheConsole() throws Exception {
		// Off never joined, so it counts as offline; the console passes every permission check,
		// but /fly and /god refuse it as a non-player.
		assertEquals(LOADED + """
				[Er] §cBitte verwende /fly
				[Er] §cBitte verwende /god
				[Er] §cBitte verwende /gamemode <0/1/2/3> [Spieler]
				[Er] §cBitte verwende /gamemode <0/1/2/3> [Spieler]
				[Er] §cBitte verwende /gamemode <0/1/2/3> [Spieler]
				[Er] §cDieser Spieler ist nicht online.
				[No] §cDafür hast du keine Rechte!
				[No] §cDafür hast du keine Rechte!
				[No] §cDafür hast du keine Rechte!
				[CONSOLE] §cDu musst Spieler sein um diesen Befehl auszuführen.
				[CONSOLE] §cDu musst Spieler sein um diesen Befehl auszuführen.
				""", run("""
				join Er essentials.command.fly essentials.command.gamemode essentials.command.god
				join No
				Er /fly x
				Er /god x
				Er /gamemode
				Er /gm creative
				Er /gm 5 No
				Er /gm 1 Off
				No /fly
				No /gm 1
				No /god
				/fly
				/god
				/gamemode 1
				"""));
	}
}
