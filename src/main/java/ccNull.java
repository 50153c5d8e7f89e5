/*
 * Radial test pattern: value equals the distance from the centre, and the fourth argument is 255
 * minus the distance-as-percent-of-half-width modulo 100. With width 100 and distance 25, that
 * argument is 205.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccNull extends ColorCalculator
{
	public ccNull(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 1;
	}

	public Color getColor(double x, double y)
	{
		double dist = distance(x, y, room_width / 2, room_height / 2);
		return Color_hsv(0, 0, dist, 255 - (dist / (room_width/2)*100) % 100);
	}

}
