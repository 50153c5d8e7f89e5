import java.awt.Color;
import java.awt.Dimension;

/**
 * An image described by the colour at each point, x and y in pixels from the top-left. Brenderer
 * samples it into a sprite of room_width by room_height pixels.
 */
public abstract class ColorCalculator extends BryceMath {
	int room_width, room_height;
	// Samples per pixel along each axis.
	int antiAliasing = 1;
	// Lets Brenderer skip the finer samples of a pixel whose corners agree.
	boolean optimize = true;

	public ColorCalculator(int width, int height) {
		room_width = width;
		room_height = height;
	}

	public ColorCalculator(Dimension dim) {
		this(dim.width, dim.height);
	}

	public abstract Color getColor(double x, double y);

	public Color Color_hsv(double h, double s, double v) {
		return Color_hsv(h, s, v, 255);
	}

	/**
	 * Hue in degrees, wrapping; saturation and value in percent and alpha in 0..255, each held to
	 * its range.
	 */
	public Color Color_hsv(double h, double s, double v, double alpha) {
		int rgb = Color.HSBtoRGB((float) (h / 360), (float) (min(100, max(0, s)) / 100),
				(float) (min(100, max(0, v)) / 100));
		return new Color(rgb & 0xffffff | (int) min(255, max(0, alpha)) << 24, true);
	}

	public boolean circle(double x, double y, double cx, double cy, double r) {
		return distance(x, y, cx, cy) < r;
	}

	/**
	 * Inside the ring between r - thickness and r around (cx, cy), at a direction from the centre
	 * that lies counterclockwise from 'from' to 'to'.
	 */
	public boolean sector(double x, double y, double cx, double cy, double r, double thickness,
			double from, double to) {
		double dist = distance(x, y, cx, cy);
		if (dist > r || dist < r - thickness)
			return false;
		return ((lineAngle(x, y, cx, cy) - from) % 360 + 360) % 360 <= to - from;
	}

	public boolean rectangle(double x, double y, double left, double right, double top, double bottom) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	public boolean rectangle2(double x, double y, double left, double top, double width, double height) {
		return rectangle(x, y, left, left + width, top, top + height);
	}

	/**
	 * Inside a width by height tile inset from its edges, with corners rounded to the given
	 * radius: the point lies within that radius of the tile shrunk by it.
	 */
	public boolean inTile(double x, double y, double width, double height, double rounding, double inset) {
		double edge = inset + rounding;
		return distance(x, y, max(edge, min(x, width - edge)), max(edge, min(y, height - edge))) <= rounding;
	}
}
