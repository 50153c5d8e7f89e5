/*
 * Ray-marches a Mandelbox fractal. getColor casts one ray per pixel from z = -7 and steps it
 * forward by the DE estimate until it is within 0.005 of the surface or 100 steps pass. DE resets
 * the fields zx, zy, zz and dr and then iterates boxFold and sphereFold on them, so the fold
 * methods only make sense when DE calls them.
 */
import java.awt.Color;
import java.awt.Dimension;

public class ccMandelbox extends ColorCalculator
{
	public ccMandelbox(Dimension tempDim)
	{
		super(tempDim);
		antiAliasing = 4;
	}
	
	public Color getColor(double x, double y)
	{
		x -= room_width / 2;
		y -= room_height / 2;
		int factor = min(room_width, room_height);
		double xinc = x / factor;
		double yinc = y / factor;
		double zinc = .7;
		double rhoInc = 1;
		// The direction (x/f, y/f, 0.7) is scaled to length 1, so each step moves exactly the
		// estimated distance.
		double temp = distance(0,0,0, xinc, yinc, zinc);
		xinc /= temp;
		yinc /= temp;
		zinc /= temp;
		x = 0;
		y = 0;
		double z = -7;
		double prescision = .005;
		int maxSteps = 100;
		// ray march along the view direction using the distance estimator
		for (int i = 0; i < maxSteps; ++i)
		{
			rhoInc = DE(x, y, z);
			if (rhoInc < prescision)
			{
				double e = 1E-11;
				// Central differences of DE give the surface normal. Hue then follows the depth z,
				// and value runs from 0 to 100 with the normal's x part.
				double dx = DE(x + e, y, z) - DE(x - e, y, z);
				double dy = DE(x, y + e, z) - DE(x, y - e, z);
				double dz = DE(x, y, z + e) - DE(x, y, z - e);
				double dist = distance(0,0,0, dx, dy, dz);
				dx/=dist;
				dy/=dist;
				dz/=dist;
				return Color_hsv(z * 1000, 50, 50 + 50 * dx);
			}
			x += xinc * rhoInc;
			y += yinc * rhoInc;
			z += zinc * rhoInc;
		}
		return Color_hsv(0,0,0);
	}
	
	double zx;
	double zy;
	double zz;
	double dr;
	double Scale = 2;
	
	public double DE(double x, double y, double z)
	{
		zx = x;
		zy = y;
		zz = z;
		dr = 1;
		for (int n = 0; n < 8; ++n)
		{
			boxFold();
			sphereFold();
			zx = Scale*zx + x;
			zy = Scale*zy + y;
			zz = Scale*zz + z;
			// dr tracks the derivative of the iteration: with no fold scaling it goes 3, 7, 15 ...
			// up to 511 after eight rounds.
			dr = dr*Scale + 1.0;
		}
		double r = distance(0,0,0, zx, zy, zz);
		return r / abs(dr);
	}
	
	void sphereFold()
	{
		double r2 = zx*zx + zy*zy + zz*zz;
		double minRadius2 = .5;
		double fixedRadius2 = 1.0;
		// A squared radius below 0.5 is scaled by 2, and one between 0.5 and 1 by 1/r2. Anything
		// else is left unchanged, and dr is scaled by the same factor.
		if (r2 < minRadius2)
		{
			double temp = fixedRadius2 / minRadius2;
			zx *= temp;
			zy *= temp;
			zz *= temp;
			dr *= temp;
		}
		else if (r2 < fixedRadius2)
		{
			double temp = fixedRadius2 / r2;
			zx *= temp;
			zy *= temp;
			zz *= temp;
			dr *= temp;
			
		}
	}
	
	void boxFold()
	{
		// Each coordinate beyond ±1 is reflected back inside, for example 1.3 becomes 0.7 and -1.3
		// becomes -0.7.
		if (zx > 1)
			zx = 2 - zx;
		else if (zx < -1)
			zx = -2 - zx;
		if (zy > 1)
			zy = 2 - zy;
		else if (zy < -1)
			zy = -2 - zy;
		if (zz > 1)
			zz = 2 - zz;
		else if (zz < -1)
			zz = -2 - zz;
		
	}
}
