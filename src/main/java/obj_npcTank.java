/*
 * Steers a computer tank on the tile grid. Whenever it is still, it scores the four neighbour
 * tiles with a bounded depth-first search. It then sets the flag toward the lowest score for one
 * frame and calls the inherited update. Lower scores are better: power-ups and tanks attract,
 * while walls and bullets repel.
 */
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.LinkedList;

public class obj_npcTank extends obj_tank {
	//per-tile search marks: >= 0 is the depth a tile was visited at, negative marks danger and counts back up to 0
	int[][] checkMap;
	//list of directions to travel
	LinkedList<Integer> directions;
	//order in which the four directions are tried
	LinkedList<Integer> dirList;
	
	int maxDepth = Global.AILevel;
	int delay;

	BufferedImage bulletCollider;
	
	int oldHealth;
	public obj_npcTank(double x, double y, int player) {
		super(x, y, player);
		// Player index delays each NPC's first decision by that many frames.
		delay = player;
		// NPCs hold their trigger, so they fire whenever they face along an axis.
		shoot = true;
		
		oldHealth = myHealth;
		
		checkMap = new int[Global.mapW][Global.mapH];
		for(int c = 0; c < checkMap.length; c++) {
			for(int r = 0; r < checkMap[0].length; r++) {
				checkMap[c][r] = 0;
			}
		}
		
		directions = new LinkedList<Integer>();
		
		dirList = new LinkedList<Integer>();
		for(int a = 0; a < 4; a++) dirList.add(a);
		
		bulletCollider = new BufferedImage(Global.scale*3, Global.scale*3, BufferedImage.TYPE_4BYTE_ABGR);
		
	}

	public void update() {
		// A hit marks the current tile -4, which keeps searches out of it for four decisions.
		if(oldHealth > myHealth) setCheckMap(x,y,-4);
		if(oldHealth != myHealth) oldHealth = myHealth;
		
		if(delay > 0) delay--;
		
		if(dx == 0 && dy == 0 && delay == 0) {
			if(directions.isEmpty()) {
				addLowestNeighbor();
			}
			switch(directions.pop()) {
			case 0:
				right = true;
				break;
			case 1:
				up = true;
				break;
			case 2:
				left = true;
				break;
			case 3:
				down = true;
				break;
			}
		}
		
		if(lollygag > 190*Global.fpsMult) {
			right = true;
			up = true;
			left = true;
			down = true;
		}
		
		super.update();
		
		right = false;
		up = false;
		left = false;
		down = false;
	}
	
	public void setCheckMap(double x, double y, int val) {
		int c = ((int) x)/Global.scale;
		// Adding scale*mapW, a multiple of mapW, lifts negative indices before the %, so column -1
		// on a 14-wide map becomes 13.
		c = (c+Global.scale*Global.mapW)%(Global.mapW);
		
		int r = ((int) y)/Global.scale;
		r = (r+Global.scale*Global.mapH)%(Global.mapH);
		
		checkMap[c][r] = val;
	}
	
	public int getCheckMap(double x, double y) {
		int c = ((int) x)/Global.scale;
		c = (c+Global.scale*Global.mapW)%(Global.mapW);
		
		int r = ((int) y)/Global.scale;
		r = (r+Global.scale*Global.mapH)%(Global.mapH);
		
		return checkMap[c][r];
	}

	public void addLowestNeighbor() {
		int dir = -1;
		int low = 1000000000;
		boolean lowFound = false;
		
		// An occasional reshuffle changes the try order, and this order settles ties, because only
		// a strictly lower score replaces the pick.
		if(random(8) < 1) Collections.shuffle(dirList);
		
		for(int c = 0; c < checkMap.length; c++) {
			for(int r = 0; r < checkMap[0].length; r++) {
				if(checkMap[c][r] >= 0) checkMap[c][r] = 0;
				else checkMap[c][r]++;
			}
		}
		
		setCheckMap(x,y,1);
		for(int i: dirList) {
			
			double dx = Global.scale*cos(i*Math.PI/2);
			double dy = -Global.scale*sin(i*Math.PI/2);
			// Marking the first step with maxDepth+1 keeps the search from re-entering it.
			setCheckMap(x+dx+2,y+dy+2, maxDepth+1);
			// (i+2)%4 is the direction opposite step i, pointing back toward this tank.
			int val = getValue(x+dx+2, y+dy+2, maxDepth-1, (i+2)%4);
			if(val < low || !lowFound) {
				dir = i;
				low = val;
				lowFound = true;
			}	
		}
		directions.add(dir);
	}
	
	public int getValue(double x, double y, int depth, int dir) {
		obj_tank t;
		// With AILevel 5, a power-up one step out has depth 4 and scores -104, while one two steps
		// out scores -103, so nearer goals win.
		switch(getMap(x, y)) {
		case 1:
			return 1000000+depth;
		case 2: 
			return -100-depth;
		default:
			int low = 10000;
			t = (obj_tank) instance_place(x,y,obj_tank.class);
			// A tank counts only if it is not invincible, is near or this tank hits hard, and does
			// not face back along dir; it scores -300 when weaker than this tank.
			if(t != null && t.invincibleTime <= 0 && (myDamage > 20 || maxDepth-depth < 2) && t.image_angle/90 != dir) {
				if( t.myDamage >= this.myDamage && (t.myDamage != myDamage || t.myHealth >= this.myHealth)) {
					return -30-depth;
				}
				return -300-depth;
			}
			obj_bullet b = (obj_bullet) instance_place(x,y,obj_bullet.class);
			if(b !=null && b.myShooter == this) {
				b = (obj_bullet) b.instance_place(x,y, obj_bullet.class);
			}
			if(b != null && b.myShooter != this) {
				setCheckMap(x,y,-5);
				return 10000000+depth;
			}
			if(depth > 0) {
				for(int i: dirList) {	
					double dx = scale*cos(i*Math.PI/2);
					double dy = -scale*sin(i*Math.PI/2);
					int check = getCheckMap(x+dx, y+dy);
					// A tile is expanded only when it is reached with more remaining depth than
					// before; negative danger marks are never entered.
					if(check < depth && check>=0) {
						setCheckMap(x+dx, y+dy, depth);
						low = min(getValue(x+dx,y+dy,depth-1,dir), low);
					}
				}
				return low;
			}
			return low;
		}
	}
}
