/*
 * Colours a tank body pixel by its offset from the centre: dark outside a centred square, a
 * gradient inside that square's inscribed circle, and a flat tone between them.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccTank extends ColorCalculator {

	int hue;
	int sat = 100;
	public ccTank(Dimension tempDim, int hue) {
		super(tempDim);
		this.hue = hue;
		if(hue == -1) {
			sat = 0;
			this.hue = 0;
		}
		antiAliasing = 4;
	}

	public Color getColor(double x, double y) {
		x -= room_width/2.0;
		y -= room_height/2.0;
		if(abs(x) > 3*room_width/8.0 || abs(y) > 3*room_height/8.0) {
			return Color_hsv(hue,sat,30);
		}
		else {
			double dist = distance(0,0,x,y);
			if(dist < 3*room_width/8.0) {
				// Flipped to depth from the rim, so the rim gives saturation and value 50 and the
				// centre gives saturation 20 and value 100 (125 capped).
				dist -= 3*room_width/8.0;
				dist*=-1;
				return Color_hsv(hue,
						max(0, sat/100*(50-(dist*40/room_width)*2)),
						min(100, 50+(dist*100/room_width)*2)
						);
			}
			return Color_hsv(hue,sat/2,50);
		}
	}

}
