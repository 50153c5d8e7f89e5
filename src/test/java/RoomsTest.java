import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class RoomsTest {

	@Test
	void colourScreenLiesBetweenTheMenuAndTheStatistics() {
		TestGame game = new TestGame();
		game.press(KeyEvent.VK_SPACE);
		room_colors colors = (room_colors) Global.room;
		// The tick after a room change is abandoned.
		game.step();

		game.press(KeyEvent.VK_RIGHT);
		for (int k = 0; k < 30; k++)
			game.step();
		game.release(KeyEvent.VK_RIGHT);
		assertEquals(30, Global.tankColors[1]);

		// One player number a press, held to 1..maxTankNum.
		for (int k = 0; k < 5; k++) {
			game.press(KeyEvent.VK_UP);
			game.step();
		}
		assertEquals(Global.maxTankNum, colors.player);
		for (int k = 0; k < 5; k++) {
			game.press(KeyEvent.VK_DOWN);
			game.step();
		}
		assertEquals(1, colors.player);

		game.press(KeyEvent.VK_SPACE);
		assertInstanceOf(room_statistics.class, Global.room);
		Color c = new Color(Global.spr_tank[1].getRGB(0, 0));
		assertEquals(30, Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[0] * 360, 2);
	}

	@Test
	void spaceThroughThePaneChangesTheRoomWithoutThrowing() {
		TestGame game = new TestGame();
		game.press(KeyEvent.VK_SPACE);
		assertInstanceOf(room_colors.class, Global.room);
		Global.room.room_goto("room_statistics");
		// The statistics room and its options both held the key when it went down.
		game.press(KeyEvent.VK_SPACE);
		assertInstanceOf(room_game1.class, Global.room);
	}
}
