/*
 * Fills the area inTile accepts with grey that starts at value 50 and gains 20 for each room_width
 * added to x + y. Hue 60 has no visible effect because saturation is 0.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccPowerUp extends ColorCalculator
{
	public ccPowerUp(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		if (inTile(x, y, room_width, room_height, room_width / 8.0, 0))
			return Color_hsv(60,0,50 + (x + y) / room_width * 20);
	
		return Color_hsv(0,0,0,0);
	}
}
