/*
 * Moves a projectile at a fixed velocity over a wrapping map. It damages the first tank other than
 * its shooter that it touches, or stops at a wall and clears that wall if it is a missile. Its
 * lifetime is the number of frames needed to cross the room once.
 */
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class obj_bullet extends Obj {

	double dx, dy;
	int myDamage;
	obj_tank myShooter;
	
	int myLife = 300;
	boolean missile = false;
	
	public obj_bullet(double x, double y, obj_tank tank, double dir, int damage, double velocity) {
		super(x,y);
		myShooter = tank;
		// The sprite row is the shooter's player and the column is the damage tier damage/4
		// clamped to 0..7, so damage 10 picks tier 2.
		sprite = Global.spr_bullet[tank.myPlayer][max(0,min(7,damage/4))];
		dx = velocity*cos(degToRad(dir));
		// Negated because screen y grows downward.
		dy = -(velocity*sin(degToRad(dir)));
		orginX = sprite.getWidth()/2;
		orginY = sprite.getHeight()/2;
		
		depth = -1001;
		
		myDamage = damage;
		missile = tank.missile;
		
		if(abs(dx) > 0.01) myLife = (int)abs(room_width/dx);
		else if(abs(dy) > .01) myLife = (int)abs(room_height/dy);
	}

	public void draw(Graphics2D g, AffineTransform affineTransform) {
		if(!draw) return;
		
		for(double x2 = x-room_width*2; x2 < room_width*2; x2+=room_width) {
			for(double y2 = y-room_height*2; y2 < room_height*2; y2+=room_height) {
				drawImage(g,affineTransform,
						x2,y2,sprite,image_angle);
			}
		}
	}

	public void update() {
		if(myLife < 0) {
			destroy();
			return;
		}
		myLife--;
		x+=dx;
		y+=dy;
		
		// Wraps the position into the map; the two adds that follow lift the negative results that
		// % leaves for negative input.
		x%=Global.mapW*scale;
		y%=Global.mapH*scale;
		
		if(x < 0) x+=Global.mapW*scale;
		if(y < 0) y+=Global.mapH*scale;
		
		obj_tank t = (obj_tank)(instance_place(x, y, obj_tank.class));
		if(t != null && t != myShooter) {
			t.damage(myDamage);
			destroy();
			return;
		}
		
		if((int)Global.getMap(x, y) == 1) {
			if(missile) Global.setMap(x, y, 0);
			destroy();
		}
	}

}
