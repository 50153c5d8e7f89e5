import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class RoomsTest {

	@Test
	void startShowsTheMainMenuInOneFullScreenView() {
		new TestGame();
		assertNotNull(Global.spr_text);
		assertNotNull(Global.spr_colorWheel);
		assertNotNull(Global.spr_colorChooser);
		assertEquals(Global.getMaxScale(), Global.scale);
		assertEquals(1, Global.objs.size());
		assertInstanceOf(room_mainMenu.class, Global.objs.get(0));
		assertEquals(1, Global.views.size());
		obj_view v = Global.views.get(0);
		assertEquals(Global.screen_width, v.screenW);
		assertEquals(Global.screen_height, v.screenH);
	}

	@Test
	void colourScreenLiesBetweenTheMenuAndTheStatistics() {
		TestGame game = new TestGame();
		game.press(KeyEvent.VK_SPACE);
		room_colors colors = (room_colors) Global.room;
		// The tick after a room change is abandoned.
		game.step();

		game.press(KeyEvent.VK_RIGHT);
		game.step(30);
		game.release(KeyEvent.VK_RIGHT);
		assertEquals(30, Global.tankColors[1]);

		// One player number a press, held to 1..maxTankNum.
		game.tap(KeyEvent.VK_UP, 5);
		assertEquals(Global.maxTankNum, colors.player);
		game.tap(KeyEvent.VK_DOWN, 5);
		assertEquals(1, colors.player);

		game.press(KeyEvent.VK_SPACE);
		assertInstanceOf(room_statistics.class, Global.room);
		Color c = new Color(Global.spr_tank[1].getRGB(0, 0));
		assertEquals(30, Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[0] * 360, 2);
		// The body pales towards its centre, whatever the hue.
		int centre = Global.spr_tank[1].getWidth() / 2;
		c = new Color(Global.spr_tank[1].getRGB(centre, centre));
		assertEquals(.22, Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[1], .03);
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
