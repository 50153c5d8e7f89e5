import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Renders a ColorCalculator into an ARGB sprite. Calls on one calculator run one after another on
 * the calling thread, since some calculators keep scratch state in fields.
 */
public class Brenderer {

	public BufferedImage renderImage(ColorCalculator c) {
		BufferedImage image = new BufferedImage(c.room_width, c.room_height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < c.room_width; x++) {
			for (int y = 0; y < c.room_height; y++) {
				image.setRGB(x, y, renderPixel(c, x, y));
			}
		}
		return image;
	}

	/**
	 * The mean of antiAliasing x antiAliasing samples spread evenly over the pixel. Colour is
	 * weighted by alpha, so transparent samples do not darken an edge.
	 */
	int renderPixel(ColorCalculator c, int x, int y) {
		int n = c.antiAliasing;
		if (c.optimize && n > 1) {
			int corner = c.getColor(x, y).getRGB();
			if (corner == c.getColor(x + 1, y).getRGB() && corner == c.getColor(x, y + 1).getRGB()
					&& corner == c.getColor(x + 1, y + 1).getRGB())
				return corner;
		}
		double a = 0, r = 0, g = 0, b = 0;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				Color s = c.getColor(x + (i + .5) / n, y + (j + .5) / n);
				a += s.getAlpha();
				r += s.getRed() * s.getAlpha();
				g += s.getGreen() * s.getAlpha();
				b += s.getBlue() * s.getAlpha();
			}
		}
		if (a == 0)
			return 0;
		return new Color((int) Math.round(r / a), (int) Math.round(g / a), (int) Math.round(b / a),
				(int) Math.round(a / (n * n))).getRGB();
	}
}
