/*
 * Builds sprites through a fresh TestGame and reads their pixels back. hsb turns a pixel into hue,
 * saturation and brightness, with alpha left out, and the tests check colour, hue direction and
 * transparency at chosen points.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class SpritesTest {

	static float[] hsb(int argb) {
		Color c = new Color(argb);
		return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
	}

	@Test
	void textStripHoldsTheTextColourOnStrokesAndIsTransparentOffThem() {
		new TestGame();
		int size = Global.spr_text.getHeight();
		// The '-' glyph, cell 46: a bar across the middle.
		int cell = 46 * size;
		assertEquals(new Color(214, 255, 243).getRGB(), Global.spr_text.getRGB(cell + size / 2, size / 2));
		assertEquals(0, Global.spr_text.getRGB(cell + size / 2, 1) >>> 24);
	}

	@Test
	void colourWheelRunsCounterclockwiseAndTheChooserLandsOnItsHue() {
		new TestGame();
		BufferedImage wheel = Global.spr_colorWheel;
		int c = wheel.getWidth() / 2, ring = wheel.getWidth() * 3 / 8;
		// ring is 3/8 of the width out from the centre. Straight above the centre the hue is 90,
		// which matches lineAngle.
		assertEquals(90, hsb(wheel.getRGB(c, c - ring))[0] * 360, 3);
		// The % 359 lets a reading just under 360, such as 359.5, count as 0.5.
		assertEquals(0, hsb(wheel.getRGB(c + ring, c))[0] * 360 % 359, 3);
		assertEquals(0, wheel.getRGB(c, c) >>> 24);

		Global.tankColors[1] = 90;
		BufferedImage screen = new BufferedImage(Global.screen_width, Global.screen_height, BufferedImage.TYPE_INT_ARGB);
		new room_colors().draw((Graphics2D) screen.getGraphics(), new AffineTransform());
		int x = Global.screen_width / 2, y = Global.screen_height / 2;
		// The chooser's white wedge pales the wheel above the centre only.
		assertTrue(hsb(screen.getRGB(x, y - ring))[1] < .8);
		assertTrue(hsb(screen.getRGB(x + ring, y))[1] > .95);
	}

	@Test
	void antialiasedEdgesArePartlyTransparent() {
		new TestGame();
		Global.spriteLoader.loadGameSprites();
		BufferedImage bullet = Global.spr_bullet[1][7];
		boolean partly = false;
		for (int k = 0; k < bullet.getWidth(); k++) {
			// The top row crosses the bullet's edge, where a pixel with an alpha between 0 and 255
			// shows that antialiasing blended it.
			int alpha = bullet.getRGB(k, 0) >>> 24;
			partly |= alpha > 0 && alpha < 255;
		}
		assertTrue(partly);
		assertEquals(0, bullet.getRGB(0, 0) >>> 24);
	}
}
