/*
 * Paints the gun barrel as a horizontal band that is brightest and most opaque on its centre line
 * and fades to transparent toward its edges and its left end.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccTankGun extends ColorCalculator {

	public ccTankGun(Dimension tempDim) {
		super(tempDim);
		antiAliasing = 4;
	}

	public Color getColor(double x, double y) {		
		y -= room_height/2.0;
		x -= room_height/2.0;
		
		double dist = distance(0,0,x,y);
		if(x < 0 && dist > room_height*3/8.0) return Color_hsv(0,20,0,0);
		
		if(abs(y) < room_height/4.0) {
			// Alpha is 500 on the centre line and 0 a quarter height away from it, then it is
			// clamped to 0..255.
			double alpha = 500-(abs(y)*500/(room_height/4.0));
			if(x < -room_width/6) {
				alpha -= (abs(x+room_width/6.0))*500/(room_height/6.0);
			}
			
			return Color_hsv(0,20,100-(abs(y)*100/(room_height/4.0))
					,min(255, max(0, alpha))
					);
		}
		
		return Color_hsv(0,20,0,0);
	}
}
