/*
 * Each test loads the plug-in through the stub console as a server would, then types console lines
 * that join players, run commands and pass game time. It checks the printed text, the plug-in's
 * public fields and which entities have gravity turned off. Standard output is captured, so
 * broadcasts, player messages and console replies can all be searched as one string. Before each
 * test an operator named Steve joins, since most commands need a player with permission.
 */
package me.atin.gravityflip;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.Console;

// First is loaded through the console, as a server loads it
class FirstTest{
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;
	private First plugin;
	@BeforeEach
	void load() throws Exception{
		System.setOut(new PrintStream(out, true));
		// A fresh Console replaces Bukkit's static worlds, plugin manager and scheduler, so no
		// entity, listener or task carries over between tests.
		console = new Console();
		plugin = (First)console.plugin;
		type("join Steve op");
	}
	// what the typed lines print
	private String type(String... lines) throws Exception{
		// Clearing first limits the result to the output of these lines.
		out.reset();
		for(String line : lines){
			console.run(line);
		}
		return out.toString();
	}
	private boolean floats(String name){
		// True if any world holds an entity of that name with gravity turned off.
		return Bukkit.worlds.stream().flatMap(w -> w.getEntities().stream()).anyMatch(e -> e.getName().equals(name) && !e.hasGravity());
	}
	@Test
	void enablingThePlugin() throws Exception{
		assertEquals(60, plugin.secsInAir);
		assertTrue(type("Steve /showfliptime").contains("There are 0 seconds left"));
	}
	@Test
	void enableWithAndWithoutMinutes() throws Exception{
		assertTrue(type("Steve /enablegf").contains("every 1 minute!"));
		assertEquals(60, plugin.time);
		plugin.gravityFlipIsOn = false;
		assertTrue(type("Steve /enablegf 3").contains("every 3 minutes!"));
		assertEquals(180, plugin.time);
	}
	@Test
	void flipCycle() throws Exception{
		// 59 seconds is 1180 ticks, one second short of the first flip.
		type("Steve /enablegf", "wait 59");
		assertFalse(floats("Zombie"));
		assertTrue(type("wait 1").contains("from down to up"));
		assertTrue(floats("Zombie") && floats("Pig") && floats("Steve") && !floats("Ghast"));
		// Entity 0 of world is the Zombie, the first entity the Console adds.
		assertEquals("0.0,0.1,0.0", Bukkit.getWorld("world").getEntities().get(0).getVelocity().toString());
		assertTrue(type("wait 60").contains("from up to down"));
		assertFalse(floats("Zombie"));
	}
	@Test
	void disableGivesGravityBack() throws Exception{
		type("Steve /enablegf", "wait 60");
		assertTrue(type("Steve /disablegf").contains("no longer flip"));
		assertFalse(floats("Pig"));
		type("wait 120");
		assertFalse(floats("Pig"));
	}
	@Test
	void enableInANamedWorld() throws Exception{
		// In world_nether the first flip comes at 300 seconds, so 299 is one second short.
		assertFalse(type("Steve /enablegf world_nether", "wait 299").contains("every 5 minutes"));
		assertFalse(floats("Ghast"));
		type("wait 1");
		assertTrue(floats("Ghast") && !floats("Zombie"));
		type("Steve /disablegf");
		assertFalse(floats("Ghast"));
	}
	@Test
	void showFlipTime() throws Exception{
		assertTrue(type("Steve /enablegf", "wait 10", "Steve /showfliptime").contains("There are 50 seconds left"));
	}
	@Test
	void changeAirTime() throws Exception{
		assertTrue(type("changeairtime 5").contains("now set to 5seconds"));
		type("Steve /enablegf", "wait 64");
		// Flipped at 60 seconds with 5 seconds of air, the Zombie floats until second 65.
		assertTrue(floats("Zombie"));
		type("wait 1");
		assertFalse(floats("Zombie"));
	}
	@Test
	void spawnAndJoinWhileFlipped() throws Exception{
		assertTrue(type("join Alex").isEmpty() && type("join Eve op").contains("allow-flight"));
		type("Steve /enablegf", "wait 60", "spawn world Cow", "join Bob", "spawn world_nether Blaze");
		assertTrue(floats("Cow") && floats("Bob") && !floats("Blaze"));
		type("Steve /disablegf", "Steve /enablegf world_nether", "wait 300", "join Tom");
		assertFalse(floats("Tom"));
	}
	@Test
	void disablingThePluginWhileFlipped() throws Exception{
		type("Steve /enablegf", "wait 60");
		plugin.onDisable();
		assertFalse(floats("Zombie"));
	}
	@Test
	void commandErrors() throws Exception{
		type("join Alex");
		// Each pair is a typed line and a fragment its output must contain; lines without a player
		// name come from the console.
		String[] cases = {
			"enablegf", "only players", "disablegf", "Only players", "showfliptime", "Only players",
			"Alex /enablegf", "need to have permission", "Alex /disablegf", "need to have permission",
			"Alex /changeairtime 5", "don't have permission", "Steve /changeairtime", "exactly 1",
			"Steve /enablegf 1 2", "more than 1", "Steve /disablegf x", "any arguments", "Steve /showfliptime x", "any arguements",
			"Steve /changeairtime x", "invalid amount", "Steve /disablegf", "already turned off",
			"Steve /enablegf 0", "0 or below", "Steve /enablegf 2", "already turned on"};
		for(int i = 0; i < cases.length; i += 2){
			assertTrue(type(cases[i]).contains(cases[i + 1]), cases[i]);
		}
		// time is still 60 because /enablegf 2 was refused, not set to 120.
		assertEquals(60, plugin.time);
		// Clearing the flag lets the next call get past the already-on check, so the unknown world
		// is what gets rejected.
		plugin.gravityFlipIsOn = false;
		assertTrue(type("Steve /enablegf moon").contains("could not be found"));
		assertEquals(60, plugin.time);
	}
}
