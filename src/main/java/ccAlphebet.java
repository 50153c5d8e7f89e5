/*
 * Renders a horizontal strip of 57 glyph cells, each drawn in one flat colour over the
 * four-argument background colour. getColor picks a cell from x and moves the point into
 * coordinates centred on that cell. It then tests the point against the hand-built shape for that
 * cell index and returns c on the first test that passes. Every shape is built from the inherited
 * sector, circle, rectangle and rectangle2 tests plus straight band inequalities, all scaled from
 * the half-cell size r so the glyphs grow with room_height.
 */
import java.awt.Color;

public class ccAlphebet extends ColorCalculator
{
	/**
	 * Number of glyph cells the switch in getColor handles, indices 0 through 56; a cell index at
	 * or past this value falls to the default branch.
	 */
	public static int len = 57;
	
	/**
	 * Colour returned for every point that lands on a glyph stroke; set once in the constructor
	 * and never changed.
	 */
	Color c;
	
	public ccAlphebet(int width, int height, Color c)
	{
		super(width, height);
		this.c = c;
		antiAliasing = 4;
		optimize = false;
	}
	
	public Color getColor(double x, double y)
	{
		Color background = Color_hsv(0,0,0,0);
		
		// each glyph occupies a square cell of room_height width
		int letter = (int) (x / room_height);
		
		// Keeps only the offset inside the current cell. With room_height 40, x = 95 gives letter
		// 2 and leaves x = 15.
		x %= room_height;
		
		// r is half a cell and strokes are a quarter of r thick; with room_height 40 that gives r
		// = 20 and thickness 5.
		double r = room_height / 2.0;
		double thickness = r / 4;
		// Shifting by r puts (0,0) at the cell centre so both coordinates run from -r to r, which
		// lets the tests use abs(x) or abs(y) to mirror a stroke.
		x -= r;
		y -= r;
		// Inside a case every matching test returns c, so the order of the tests only changes how
		// early a case returns, never its result.
		switch(letter)
		{
		case 0:
			if (sector(x, y, 0, -r / 2, r / 2, thickness, 0, 180)) return c;
			if (sector(x, y, 0, r / 2, r / 2, thickness, 180, 360)) return c;
			// Straight sides joining the two arcs: the band where abs(x) lies between r/2 -
			// thickness and r/2, limited to abs(y) <= r/2. With r = 20 that is 5 < abs(x) < 10.
			if (abs(x) < r / 2 && abs(x) > r/2 - thickness && abs(y) <= r /2) return c;
			return background;
		case 1:
			if (sector(x, y, -r, -r, r, thickness, -90, 0)) return c;
			if (abs(x) < thickness / 2) return c;
			if (y > r - thickness) return c;
			return background;
		case 2:
			if (sector(x, y, 0, -r * 1 / 3.0, r * 2 / 3.0, thickness, -90, 180)) return c;
			if (sector(x, y, 0, r * 2 / 3.0 - thickness / 2, r / 3.0 + thickness / 2, thickness, 90, 270)) return c;
			if (y > r - thickness) return c;
			return background;
		case 3:
			// Passing abs(y) applies one arc test to both the upper and lower halves, so the
			// single stroke appears twice, mirrored across y = 0.
			if (sector(x, abs(y), 0, r / 2 - thickness / 4, r / 2 + thickness / 4, thickness, -130, 130)) return c;
			return background;
		case 4:
			if (abs(x) < thickness / 2) return c;
			if (abs(y) < thickness / 2) return c;
			if (x < -r + thickness && y <= 0) return c;
			return background;
		case 5:
			if (y < -r + thickness && x >= 0) return c;
			if (sector(x, y, 0, r / 2 - thickness / 2, r / 2 + thickness / 2, thickness, -180, 90)) return c;
			if (y < 0 && x > -thickness && x <= 0) return c;
			return background;
		case 6:
			if (sector(x, y, 0, 0, r, thickness, 45, 270)) return c;
			if (abs(y) < thickness / 2 && x <= 0) return c;
			if (sector(x, y, 0, r / 2 - thickness / 4, r / 2 + thickness / 4, thickness, -90, 90)) return c;
			return background;
		case 7:
			if (y < -r + thickness) return c;
			if (y < -x + thickness * 3 / 4 && y > -x - thickness * 3 / 4) return c;
			return background;
		case 8:
			if (sector(x, y, 0, -r / 2 + thickness / 4, r / 2 + thickness / 4, thickness, 0, 360)) return c;
			if (sector(x, y, 0, r / 2 - thickness / 4, r / 2 + thickness / 4, thickness, 0, 360)) return c;
			return background;
		case 9:
			if (sector(x, y, 0, -r / 2 + thickness / 4, r / 2 + thickness / 4, thickness, 0, 360)) return c;
			if (rectangle(x, y, r/2 - 3 * thickness / 4, r/2 + 1 * thickness / 4, -r/2 + thickness / 4, r)) return c;
			return background;
		case 10:
			// The bound y > 2*abs(x) - r is a V with its point at (0, -r). The stroke is the band
			// up to 2*thickness past that V, plus a crossbar for 0 < y < thickness inside it. At x
			// = 0 with r = 20 the band is -20 < y < -10.
			if (y > 2 * abs(x) - r && (y < 2 * abs(x) - r + thickness * 2 || (y > 0 && y < thickness))) return c;
			return background;
		case 11:
			if (x < -r + thickness ) return c;
			if (abs(y) > r - thickness && x <= 0) return c;
			if (sector(x, abs(y), -thickness / 2, r / 2 - thickness / 4, r / 2 + thickness / 4, thickness, -90, 90)) return c;
			if (abs(y) < thickness / 2 && x < 0) return c; 
			return background;
		case 12:
			if (sector(x, y, 0, 0, r, thickness, 70, 290)) return c;
			return background;
		case 13:
			if (x < -r + thickness) return c;
			if (sector(x, y, -r + thickness, 0, r, thickness, -90, 90)) return c; 
			return background;
		case 14:
			if (abs(y) > r - thickness) return c;
			if (abs(y) < thickness / 2) return c;
			if (x < -r + thickness) return c;
			return background;
		case 15:
			if (y < -r + thickness) return c;
			if (abs(y) < thickness / 2) return c;
			if (x < -r + thickness) return c;
			return background;
		case 16:
			if (sector(x, y, 0, 0, r, thickness, 70, 360)) return c;
			if (rectangle2(x, y, 0, -thickness, r, thickness)) return c;
			return background;
		case 17:
			if (abs(x) > r - thickness) return c;
			if (abs(y) < thickness / 2) return c;
			return background;
		case 18:
			if (abs(y) > r - thickness) return c;
			if (abs(x) < thickness / 2) return c;
			return background;
		case 19:
			if (y < -r + thickness) return c;
			if (abs(x) < thickness / 2 && y <= 0) return c;
			if (sector(x, y, -r + thickness / 2, 0, r, thickness, -90, 0)) return c;
			return background;
		case 20:
			if (x < -r + thickness) return c;
			// Diagonal band that meets the left stroke: at y = 0 it covers -r - thickness/2 < x <
			// -r + thickness, and at abs(y) = r it covers -thickness/2 < x < thickness.
			if (x < abs(y) - r + thickness && x > abs(y) - r - .5 * thickness) return c;
			return background;
		case 21:
			if (y > r - thickness) return c;
			if (x < -r + thickness) return c;
			return background;
		case 22:
			if (abs(x) > r - thickness) return c;
			if (-y > abs(x) - thickness && -y < abs(x) + thickness) return c;
			return background;
		case 23:
			if (abs(x) > r - thickness) return c;
			if (y < x + thickness && y > x - thickness) return c;
			return background;
		case 24:
			if (circle(x, y, 0, 0, r) && !circle(x,y, 0,0, r - thickness)) return c;
			return background;
		case 25:
			if (x < -r + thickness) return c;
			if (x <= 0 && (abs(y) < thickness / 2 || y < -r + thickness)) return c;
			if (sector(x, y, 0, -r / 2 + thickness/4, r / 2 + thickness/4, thickness, -90, 90)) return c;
			return background;
		case 26:
			if (circle(x, y, 0, 0, r) && !circle(x,y, 0,0, r - thickness)) return c;
			if (x > 0 && y > x - thickness && y < x + thickness) return c;
			return background;
		case 27:
			if (x < -r + thickness) return c;
			if (x <= 0 && (abs(y) < thickness / 2 || y < -r + thickness)) return c;
			if (sector(x, y, 0, -r / 2 + thickness/4, r / 2 + thickness/4, thickness, -90, 90)) return c;
			// Repeats case 25 and adds a diagonal band where y - x lies between r - 2*thickness
			// and r - thickness/4.
			if (y > x - 2*thickness + r && y < x - .25*thickness + r) return c;
			return background;
		case 28:
			if (sector(x, y, -r/2 + thickness/4, -r/2 + thickness/4, r/2 + thickness/4, thickness, 90, 270)) return c;
			if (sector(x, y, r/2 - thickness/4, r/2 - thickness/4, r/2 + thickness/4, thickness, -90, 90)) return c;
			if (x >= -r/2 + thickness/4 && y < -r + thickness) return c;
			if (x <= r/2 - thickness/4 && y > r - thickness) return c;
			if (abs(y) < thickness/2 && x <= r/2 - thickness/4 && x >= -r/2 + thickness/4) return c;
			return background;
		case 29:
			if (y < -r + thickness) return c;
			if (abs(x) < thickness / 2) return c;
			return background;
		case 30:
			if (abs(x) > r - thickness && y <= 0) return c;
			if (sector(x, y, 0, 0, r, thickness, 180, 360)) return c;
			return background;
		case 31:
			if (-y > 2 * abs(x) - r && -y < 2 * abs(x) - r + thickness * 2) return c;
			return background;
		case 32:
			if (abs(x) > r - thickness) return c;
			if (y < abs(x) + thickness && y > abs(x) - thickness) return c;
			return background;
		case 33:
			if (y < x + 2/3.0 * thickness && y > x - 2/3.0 * thickness) return c;
			if (y < -x + 2/3.0 * thickness && y > -x - 2/3.0 * thickness) return c;
			return background;
		case 34:
			if (y <= 0)
			{
				if (y < x + 2/3.0 * thickness && y > x - 2/3.0 * thickness) return c;
				if (y < -x + 2/3.0 * thickness && y > -x - 2/3.0 * thickness) return c;
			}
			else
			{
				if (abs(x) < thickness / 2) return c;
			}
			return background;
		case 35:
			if (abs(y) > r - thickness) return c;
			if (-x < y + thickness && -x > y - thickness) return c;
			return background;
		case 36:
			if (circle(x, y, -r * 3 / 4, r * 3 / 4, r /4) ) return c;
			return background;
		case 37:
			if (circle(x, y, 0, r * 3 / 4, r /4) ) return c;
			if (circle(x, y, 0, r / 4, r /8) ) return c;
			if (circle(x, y, 0, -3 * r / 4, r /8) ) return c;
			if (rectangle2(x, y, -r/8, -3 * r / 4, r /4, r) ) return c;
			return background;
		case 38:
			if (circle(x, y, 0, r * 3 / 4, r /4) ) return c;
			if (sector(x, y, r / 2, r / 2, r / 2 + thickness / 2, thickness, 90, 180)) return c;
			if (sector(x, y, r / 2, -r / 2 + thickness / 2, r / 2, thickness, -90, 180)) return c;
			return background;
		case 39:
			// Two dots of radius thickness around (0, r/2); because of abs(y) the same test also
			// draws the dot around (0, -r/2).
			if (distance(x, abs(y), 0, r/2) < thickness) return c;
			return background;
		case 40:
			if (sector(x, abs(y), -r / 2 + thickness / 2, r / 2, r / 2, thickness, -95, 0)) return c;
			if (sector(x, abs(y), r / 2 - thickness / 2, r / 2, r / 2, thickness, 90, 180)) return c;
			return background;
		case 41:
			// Negating x mirrors case 40 left to right; cases 43, 48 and 51 reuse the case before
			// them in the same way.
			x*= -1;
			if (sector(x, abs(y), -r / 2 + thickness / 2, r / 2, r / 2, thickness, -95, 0)) return c;
			if (sector(x, abs(y), r / 2 - thickness / 2, r / 2, r / 2, thickness, 90, 180)) return c;
			return background;
		case 42:
			if (sector(x, y, -r / 2, 0, r, thickness, -70, 70)) return c;
			return background;
		case 43:
			x *= -1;
			if (sector(x, y, -r / 2, 0, r, thickness, -70, 70)) return c;
			return background;
		case 44:
			if (rectangle2(x, abs(y), -r/2, r/3 - thickness / 2, r, thickness)) return c;
			return background;
		case 45:
			// Plus sign: either centre band, clipped to the square of half-size r/2.
			if (abs(x) < r/2 && abs(y) < r/2 &&
				(abs(x) < thickness/2 || abs(y) < thickness/2)) return c;
			return background;
		case 46:
			if (abs(x) < r/2 && abs(y) < thickness/2) return c;
			return background;
		case 47:
			if (y > -2 * x - thickness * 1.25 && y < -2 * x + thickness * 1.25) return c;
			return background;
		case 48:
			x *= -1;
			if (y > -2 * x - thickness * 1.25 && y < -2 * x + thickness * 1.25) return c;
			return background;
		case 49:
			// Five spokes within 3r/4 of the centre: adding 24 and taking the angle modulo 72
			// keeps a 12-degree slice every 72 degrees. An angle of -24 maps to 0 and is drawn; an
			// angle of 0 maps to 24 and is not.
			double dist = distance(0, 0, x, y);
			double angle = lineAngle(0, 0, x, y) + 24;
			if (dist < 3 * r / 4 && angle % 72 <= 12) return c;
			return background;
		case 50:
			if (x > 2 * abs(y) - r - thickness && x < 2 * abs(y) - r + thickness)
				return c;
			return background;
		case 51:
			x *= -1;
			if (x > 2 * abs(y) - r - thickness && x < 2 * abs(y) - r + thickness)
				return c;
			return background;
		case 52:
			if (y > r - thickness) return c;
			return background;
		case 53:
			if (circle(x, y, 0, -r / 3, thickness) ||
				sector(x, y, -r / 3, r / 2, r / 2, thickness, -90, 0))
				return c;
			return background;
		case 54:
			if (sector(x, y, -r, r / 2, r / 2, thickness, -90, 90))
				return c;
			return background;
		case 55:
			if (rectangle2(x, y, -thickness / 2, -r, thickness, r)) return c;
			return background;
		case 56:
			// Passing abs(x) makes the rectangle2 test apply to both halves, so whatever it
			// matches on the right is repeated mirrored on the left.
			if (rectangle2(abs(x), y, thickness / 4, -r, thickness, r)) return c;
			return background;
		default:
			// A cell index outside 0..56, such as one from an x beyond len cells, returns the
			// three-argument Color_hsv(0,0,0) rather than the four-argument background used by the
			// glyph cases.
			return Color_hsv(0,0,0);
		}
	}
}
