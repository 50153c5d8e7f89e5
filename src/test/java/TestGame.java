import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Starts the game headless the way GamePane does on its first timer tick, then drives it as the
 * pane does: keys through the pane's own key listener, updates in the timer's order.
 */
class TestGame {
	GamePane pane = new GamePane(new Dimension(1280, 360));

	TestGame() {
		// Ticks are run by step, on the test's thread.
		pane.t.stop();
		// The settings that tests change, back to their starting values.
		Global.playerNum = 1;
		Global.NPCnum = 3;
		Global.mapW = Global.mapH = 21;
		Global.iMap();
		Global.powerUpSpawnRate = 10;
		Arrays.fill(Global.wins, 0);
		pane.startGame();
	}

	/**
	 * From the statistics screen, as its Space does, with power-ups only where a test puts them.
	 */
	void startRound(int players, int npcs) {
		Global.playerNum = players;
		Global.NPCnum = npcs;
		Global.powerUpSpawnRate = 0;
		Global.room.room_goto("room_statistics");
		press(KeyEvent.VK_SPACE);
		// The tick after a room change is abandoned.
		step();
	}

	void press(int key) {
		pane.getKeyListeners()[0].keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Presses the key and runs a tick, the given number of times.
	 */
	void tap(int key, int times) {
		for (int k = 0; k < times; k++) {
			press(key);
			step();
		}
	}

	void release(int key) {
		pane.getKeyListeners()[0].keyReleased(new KeyEvent(pane, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	void step(int times) {
		for (int k = 0; k < times; k++)
			step();
	}

	/**
	 * The update half of a timer tick: sorted by depth, walked backwards, dead objects dropped,
	 * and the rest of the tick abandoned once a room changes.
	 */
	void step() {
		LinkedList<Obj> objs = Global.objs;
		Collections.reverse(objs);
		Collections.sort(objs);
		Collections.reverse(objs);
		for (int k = objs.size() - 1; k >= 0 && !Global.nextStep; k--) {
			if (objs.get(k).isAlive())
				objs.get(k).update();
			else
				objs.remove(k);
		}
		Global.nextStep = false;
	}

	@SuppressWarnings("unchecked")
	<T extends Obj> T find(Class<T> type) {
		for (Obj o : Global.objs)
			if (type.isInstance(o))
				return (T) o;
		return null;
	}
}
