/*
 * Draws a red heart, darker near its edge, by testing each point against a polar curve in a fixed
 * 800 by 800 space, so the shape scales with the room.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccHeart extends ColorCalculator
{
	public ccHeart(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		x = x * 800.0 / room_width;
		y = y * 800.0 / room_height;
		
		y += 200;
		double dist = distance(400, 400, x, y);
		// Mirroring y to 800 - y flips the curve vertically without changing dist, because the
		// mirror passes through the centre row 400.
		double angle = lineAngle(400, 400, x, 800 - y);
		angle = degToRad(angle);

		// polar heart curve; c is how far the point lies inside it
		double coef = 133;
		double c = coef * (2 - 2*sin(angle) + sin(angle) * sqrt(abs(cos(angle)))/(sin(angle) + 1.4)) - dist;

		if (c >= 0)
		{
			// The value reaches 100 where the point lies 3.63*coef, about 483 units, inside the
			// curve.
			return Color_hsv(0, 100, c / 3.63 * 100 / coef);
		}
		return(Color_hsv(0,0,0,0));
	}
	
}
