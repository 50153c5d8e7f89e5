/*
 * Draws a white wedge over the ring between a quarter and half of room_height from the centre. The
 * wedge covers only angles below 10, measured as in ccColorWheel, and gets a fourth argument of
 * 150. All other points get 0 there.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccColorChooser extends ColorCalculator
{
	public ccColorChooser(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 1;
	}
	
	public Color getColor(double x, double y)
	{
		double dist = distance(x, y, room_width / 2.0, room_height / 2.0);
		double angle = lineAngle(x, y, room_width / 2.0, room_height / 2.0);
		
		if (dist > room_height / 4.0 && dist < room_height / 2.0 && angle < 10)
			return Color_hsv(0, 0, 100, 150);
		
		return Color_hsv(0, 0, 100, 0);
	}
}
