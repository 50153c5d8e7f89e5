/*
 * Draws a shaded ball. Points outside radius room_width/2 get the four-argument background, the
 * rim beyond 3/8 of the width is black, and inside it the brightness falls with distance from the
 * point (3/4 width, 1/4 height).
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccBullet extends ColorCalculator
{
	int hue;
	int sat = 100;
	
	public ccBullet(Dimension tempDim, int hue)
	{
		super(tempDim);
		this.hue = hue;
		// a hue of -1 means a grey bullet
		if (hue == -1)
		{
			sat = 0;
			this.hue = 0;
		}
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		double dist1 = distance(x, y, room_width / 2.0, room_height / 2.0);
		if (dist1 > room_width / 2.0) return Color_hsv(0,0,0,0);
		
		if (dist1 > 3 * room_width / 8) return Color_hsv(0,0,0);
				
		double dist2 = distance(x, y, room_width * 3 / 4.0, room_height / 4.0);
		
		// Example with width 40: at (30,10) the value is 100; at the centre dist2 is about 14.1,
		// giving a value of about 65.
		return Color_hsv(hue, sat, 100 - dist2 / room_width * 100);
	}
}
