import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StatisticsTest {

	static BufferedImage draw(Obj room) {
		BufferedImage image = new BufferedImage(Global.screen_width, Global.screen_height, BufferedImage.TYPE_INT_ARGB);
		room.draw((Graphics2D) image.getGraphics(), new AffineTransform());
		return image;
	}

	/**
	 * The pixels of text row k, from x on.
	 */
	static int[] row(BufferedImage image, int k, int x) {
		int h = Global.spr_text.getHeight();
		return image.getRGB(x, k * h * 3 / 2, image.getWidth() - x, h, null, 0, image.getWidth());
	}

	@Test
	void winsAreShownOneRowATank() {
		new TestGame();
		Global.room.room_goto("room_statistics");
		int values = Global.screen_width * 3 / 4;
		BufferedImage before = draw(Global.room);
		Global.wins[2] = 7;
		BufferedImage after = draw(Global.room);
		assertArrayEquals(row(before, 0, values), row(after, 0, values));
		assertFalse(Arrays.equals(row(before, 1, values), row(after, 1, values)));

		// With two tanks the third row holds the prompt, and the fourth is empty.
		Global.NPCnum = 1;
		BufferedImage two = draw(Global.room);
		assertArrayEquals(row(before, 4, 0), row(two, 2, 0));
		assertArrayEquals(new int[row(two, 3, 0).length], row(two, 3, 0));
	}

	@Test
	void optionsKeysChangeTheSelectedRowWithinItsBounds() {
		TestGame game = new TestGame();
		Global.room.room_goto("room_statistics");
		obj_menuOptions options = game.find(obj_menuOptions.class);
		game.step();
		game.tap(KeyEvent.VK_UP, 1);
		assertEquals(0, options.selY);
		game.tap(KeyEvent.VK_DOWN, 12);
		assertEquals(10, options.selY);

		// Players: one more drops an NPC; one fewer stops at one while NPCs remain.
		game.tap(KeyEvent.VK_UP, 9);
		game.tap(KeyEvent.VK_RIGHT, 1);
		assertEquals(2, Global.playerNum);
		assertEquals(2, Global.NPCnum);
		game.tap(KeyEvent.VK_LEFT, 2);
		assertEquals(1, Global.playerNum);

		// Map size: steps of 7, held within 14..70, and the map is made anew.
		game.tap(KeyEvent.VK_DOWN, 3);
		game.tap(KeyEvent.VK_RIGHT, 1);
		assertEquals(28, Global.mapW);
		game.step(200);
		game.release(KeyEvent.VK_RIGHT);
		assertEquals(70, Global.mapW);
		assertEquals(70, Global.map.length);
		game.tap(KeyEvent.VK_DOWN, 1);
		game.press(KeyEvent.VK_LEFT);
		game.step(200);
		assertEquals(14, Global.mapH);
	}
}
