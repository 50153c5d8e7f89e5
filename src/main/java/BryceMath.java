import java.awt.Color;

/**
 * Math helpers shared by objects, the sprite loader and the colour calculators. Angles are in
 * degrees unless a name says otherwise.
 */
public class BryceMath {

	public static double abs(double a) {
		return Math.abs(a);
	}

	public static double sqrt(double a) {
		return Math.sqrt(a);
	}

	public static double sin(double radians) {
		return Math.sin(radians);
	}

	public static double cos(double radians) {
		return Math.cos(radians);
	}

	public static double degToRad(double degrees) {
		return Math.toRadians(degrees);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static double min(double a, double b) {
		return Math.min(a, b);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	public static int floor(double a) {
		return (int) Math.floor(a);
	}

	public static int ceil(double a) {
		return (int) Math.ceil(a);
	}

	/**
	 * A value in [0, n) drawn from Global.random.
	 */
	public static double random(double n) {
		return Global.random.nextDouble() * n;
	}

	/**
	 * A value in [a, b) drawn from Global.random.
	 */
	public static double random(double a, double b) {
		return a + random(b - a);
	}

	public static double distance(double x1, double y1, double x2, double y2) {
		return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	public static double distance(double x1, double y1, double z1, double x2, double y2, double z2) {
		return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
	}

	/**
	 * Direction of (x1, y1) as seen from (x2, y2), in [0, 360): 0 points right and angles grow
	 * counterclockwise on screen, where y points down, so 90 is straight up.
	 */
	public static double lineAngle(double x1, double y1, double x2, double y2) {
		return (Math.toDegrees(Math.atan2(y2 - y1, x1 - x2)) + 360) % 360;
	}

	public static Color Color_rgb(double r, double g, double b) {
		return new Color((int) r, (int) g, (int) b);
	}
}
