/*
 * Draws a white ring between a quarter and half of room_width from the centre, with a fourth
 * Color_hsv argument of 100 inside the ring and 0 elsewhere.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccInvincibleCircle extends ColorCalculator
{
	public ccInvincibleCircle(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		double dist = distance(x, y, room_width / 2, room_height / 2);

		if (dist < room_width / 2 && dist > room_width / 4)
			return Color_hsv(0, 0, 100, 100);

		return Color_hsv(0, 0, 100, 0);
	}
}
