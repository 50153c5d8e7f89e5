/*
 * Draws a hue wheel: in the ring between room_height/4 and room_height/2 from the centre, the hue
 * is the lineAngle to the centre at full saturation and value. Other points get white with a
 * fourth argument of 0.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccColorWheel extends ColorCalculator
{
	public ccColorWheel(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		double dist = distance(x, y, room_width / 2.0, room_height / 2.0);
		
		if (dist > room_height / 4.0 && dist < room_height / 2.0)
		{
			double angle = lineAngle(x, y, room_width / 2.0, room_height / 2.0);
		
			return Color_hsv(angle, 100, 100);
		}
		else
			return Color_hsv(0, 0, 100, 0);
	}
}
