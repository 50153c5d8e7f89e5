/*
 * Plays whole rounds through TestGame and checks their outcome. JUnit makes a new instance for
 * each test, so the field initializer gives every test a freshly reset game. Tests start a round,
 * edit Global state such as the map, tanks and power-ups directly, run ticks, then read the
 * results back. tank and bullets search Global.objs, and openRound puts two tanks at known cells.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RoundTest {

	/**
	 * loadMap's three 7x7 blocks, column after column, 1 for a wall.
	 */
	static final List<String> TEMPLATES = List.of(
			"1110111" + "1000001" + "1000001" + "0001000" + "1000001" + "1000001" + "1110111",
			"0010100" + "0110110" + "0010100" + "0000000" + "0010100" + "0110110" + "0010100",
			"0000000" + "0100010" + "1110111" + "0000000" + "1110111" + "0100010" + "0000000");

	TestGame game = new TestGame();
	/**
	 * Pixels per map cell, read from Global.scale once the round has started; positions below are
	 * written as cells times s.
	 */
	int s;

	/**
	 * Returns the first tank with that player number, or null, which lets a test show that no
	 * fifth tank exists.
	 */
	obj_tank tank(int player) {
		for (Obj o : Global.objs)
			if (o instanceof obj_tank && ((obj_tank) o).myPlayer == player)
				return (obj_tank) o;
		return null;
	}

	long bullets(obj_tank shooter) {
		return Global.objs.stream().filter(o -> o instanceof obj_bullet && ((obj_bullet) o).myShooter == shooter).count();
	}

	/**
	 * A round on an open floor, tank 1 at cell (5, 5) and tank 2 far from it.
	 */
	void openRound(int players, int npcs) {
		game.startRound(players, npcs);
		s = Global.scale;
		Global.iMap();
		tank(1).x = tank(1).y = 5 * s;
		tank(2).x = tank(2).y = 15 * s;
	}

	@Test
	void aRoundBuildsItsMapTanksAndViews() {
		game.startRound(1, 3);
		for (int c0 = 0; c0 < Global.mapW; c0 += 7) {
			for (int r0 = 0; r0 < Global.mapH; r0 += 7) {
				StringBuilder walls = new StringBuilder();
				for (int c = c0; c < c0 + 7; c++) {
					for (int r = r0; r < r0 + 7; r++) {
						// On the 21-wide map that TestGame sets, a wall in column 14 holds 1 + 14
						// / 21, about 1.667.
						double val = Global.map[c][r];
						// Walls are shaded by their column.
						if (val >= 1)
							assertEquals(1 + 1.0 * c / Global.mapW, val, 1e-9);
						walls.append(val >= 1 ? '1' : '0');
					}
				}
				// The centre may hold a spawn cell instead.
				walls.setCharAt(24, '0');
				// Index 24 is the block centre, cell (3, 3) at 3 * 7 + 3, so it is zeroed in each
				// template as well as in the read block.
				assertTrue(TEMPLATES.stream().anyMatch(t -> (t.substring(0, 24) + "0" + t.substring(25)).equals(walls.toString())));
			}
		}

		Set<Obj> tanks = new HashSet<Obj>(), leaders = new HashSet<Obj>();
		Set<Integer> cells = new HashSet<Integer>();
		for (int p = 1; p <= 4; p++) {
			obj_tank t = tank(p);
			assertEquals(p == 1, t instanceof obj_playerTank);
			tanks.add(t);
			// A tank's cell is its pixel position divided by the scale, truncated; spawn cells
			// hold -1.
			int c = (int) t.x / Global.scale, r = (int) t.y / Global.scale;
			assertEquals(-1, Global.map[c][r]);
			// c * 1000 + r packs the cell into one key, distinct while r stays below 1000, so four
			// keys mean four separate spawn cells.
			cells.add(c * 1000 + r);
		}
		assertEquals(4, cells.size());
		assertNull(tank(5));
		for (obj_view v : Global.views)
			leaders.add(v.myLeader);
		assertEquals(4, Global.views.size());
		// Equal sets mean each tank leads one of the four views.
		assertEquals(tanks, leaders);
	}

	@Test
	void playerKeysMoveTheirTankUntilAWall() {
		openRound(2, 0);
		Global.map[7][5] = 1.5;
		game.press(KeyEvent.VK_D);
		game.step(40);
		// The wall placed at column 7 stops tank 1 in column 6, and destAngle 0 means it faces
		// right. Tank 2 has no key held, so it stays put.
		assertEquals(6 * s, tank(1).x);
		assertEquals(5 * s, tank(1).y);
		assertEquals(0, tank(1).destAngle);
		assertEquals(15 * s, tank(2).x);
	}

	@Test
	void bulletsCostTheirDamageLessArmourButAtLeastOne() {
		openRound(2, 0);
		obj_tank target = tank(2);
		target.y = 5 * s;
		target.myArmor = 5;
		target.invincibleTime = 0;
		Global.objs.add(new obj_bullet(12 * s, 5.5 * s, tank(1), 0, 20, s / 6.0));
		game.step(20);
		// The first bullet has 20 damage against 5 armour, so health drops from 100 by 15 to 85.
		// The second has 2 damage, which gives 2 - 5 = -3, raised to the minimum of 1, so health
		// falls to 84.
		assertEquals(85, target.getHealth());
		Global.objs.add(new obj_bullet(12 * s, 5.5 * s, tank(1), 0, 2, s / 6.0));
		game.step(20);
		assertEquals(84, target.getHealth());
	}

	@Test
	void playersFireWhileTheirShootKeyIsHeldAndNpcsByThemselves() {
		openRound(1, 1);
		obj_tank player = tank(1), npc = tank(2);
		player.invincibleTime = npc.invincibleTime = 0;
		game.step(30);
		assertEquals(0, bullets(player));
		assertTrue(bullets(npc) > 0);
		game.press(KeyEvent.VK_CONTROL);
		game.step();
		// Holding the key fires one bullet in the first tick. Releasing it then stops fire for the
		// next 30 ticks.
		assertEquals(1, bullets(player));
		game.release(KeyEvent.VK_CONTROL);
		game.step(30);
		assertEquals(1, bullets(player));
	}

	@Test
	void aTankTakesThePowerUpItDrivesOver() {
		openRound(2, 0);
		obj_powerUp powerUp = new obj_powerUp(6 * s, 5 * s);
		powerUp.pu_damage = 3;
		powerUp.pu_armor = 4;
		powerUp.pu_health = -500;
		Global.objs.add(powerUp);
		game.press(KeyEvent.VK_D);
		game.step(5);
		// The tank's damage ends at 5 after pu_damage of 3. Its armour ends at 4, the same as
		// pu_armor.
		assertEquals(5, tank(1).myDamage);
		assertEquals(4, tank(1).myArmor);
		// A pickup never kills.
		assertEquals(1, tank(1).getHealth());
		assertFalse(Global.objs.contains(powerUp));
		assertEquals(0, Global.map[6][5]);
	}

	/**
	 * Spawns power-ups through the round until one has the name, drops the others, and puts that
	 * one under the tank.
	 */
	void spawnUnder(obj_tank tank, String name) {
		obj_powerUp found = null;
		while (found == null) {
			Global.room.update();
			// The cast relies on each update, at this spawn rate, adding a power-up at the end of
			// objs. The loop has no cap on tries.
			obj_powerUp o = (obj_powerUp) Global.objs.getLast();
			if (o.pu_name.equals(name))
				found = o;
			else
				Global.objs.removeLast();
		}
		found.x = tank.x;
		found.y = tank.y;
	}

	@Test
	void aShotGunFiresThreeAbreastAndAMissileClearsAWall() {
		openRound(2, 0);
		Global.powerUpSpawnRate = 100000;
		obj_tank gunner = tank(1), launcher = tank(2);
		spawnUnder(gunner, "Shot");
		spawnUnder(launcher, "Missile");
		Global.powerUpSpawnRate = 0;
		Global.map[17][15] = 1.5;
		// One tick lets both tanks drive over their power-ups. Bullets are then cleared so that
		// the count covers only the next shot.
		game.step();

		gunner.invincibleTime = launcher.invincibleTime = 0;
		gunner.timeTillNextShot = launcher.timeTillNextShot = 0;
		Global.objs.removeIf(o -> o instanceof obj_bullet);
		game.press(KeyEvent.VK_SHIFT);
		game.press(KeyEvent.VK_CONTROL);
		game.step();
		assertEquals(3, bullets(gunner));
		game.step(20);
		// The wall at (17, 15) lies two cells to the right of the launcher at (15, 15).
		assertEquals(0, Global.map[17][15]);
	}

	@Test
	void anNpcNextToAPowerUpTurnsTowardsIt() {
		openRound(1, 1);
		obj_tank npc = tank(2);
		npc.x = npc.y = 10 * s;
		Global.objs.add(new obj_powerUp(10 * s, 9 * s));
		game.step(5);
		// The power-up is one cell above, and by lineAngle 90 points up, so dy turns negative.
		assertEquals(90, npc.destAngle);
		assertTrue(npc.dy < 0);
	}

	@Test
	void theRoundEndsWhenTheLastOpponentFalls() {
		game.startRound(1, 2);
		obj_tank first = tank(2);
		first.myHealth = 0;
		// After two ticks the dead tank is gone but the round goes on, since one opponent is left.
		game.step(2);
		assertInstanceOf(room_game1.class, Global.room);
		assertFalse(Global.objs.contains(first));

		tank(3).myHealth = 0;
		game.step();
		assertInstanceOf(room_statistics.class, Global.room);
		assertEquals(1, Global.wins[1]);
		assertEquals(0, Global.wins[2]);
		assertEquals(0, Global.wins[3]);
	}

	@Test
	void zeroLeavesARound() {
		game.startRound(1, 3);
		game.press(KeyEvent.VK_0);
		// The press alone changes the room, with no tick run.
		assertInstanceOf(room_statistics.class, Global.room);
	}
}
