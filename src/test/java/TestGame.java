import java.awt.Dimension;
import java.awt.event.KeyEvent;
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
		pane.startGame();
	}

	void press(int key) {
		pane.getKeyListeners()[0].keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	void release(int key) {
		pane.getKeyListeners()[0].keyReleased(new KeyEvent(pane, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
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
