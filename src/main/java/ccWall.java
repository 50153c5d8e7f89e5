/*
 * Colours a wall tile pixel with a diagonal brightness gradient where inTile accepts the point and
 * leaves it transparent elsewhere; a hue of -1 gives grey.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccWall extends ColorCalculator {
	
	int hue;
	int sat = 100;
	
	public ccWall(Dimension tempDim, int hue) {
		super(tempDim);
		this.hue = hue;
		if(hue == -1) {
			sat = 0;
			this.hue = 0;
		}
		antiAliasing = 4;
	}

	
	public Color getColor(double x, double y) {
		if(inTile(x,y, room_width, room_height, room_width/8.0,0))
			return Color_hsv(hue, sat, 50+((x-y)/room_width)*20);
		return Color_hsv(hue,0,0,0);
	}

}
