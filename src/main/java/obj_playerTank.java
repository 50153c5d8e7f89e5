/**
 * Maps five configurable key codes to the inherited movement and fire flags, setting each flag on
 * press and clearing it on release, and counts each new tank in Global.playersAlive. The codes are
 * checked in a fixed order, so a code bound twice drives only the first matching flag.
 */
public class obj_playerTank extends obj_tank {

	int keyRight, keyUp, keyLeft, keyDown, keyShoot;
	
	public obj_playerTank(double x, double y, int player, int key1,
			int key2, int key3, int key4, int key5) {
		super(x,y,player);
		keyRight = key1;
		keyUp = key2;
		keyLeft = key3;
		keyDown = key4;
		keyShoot = key5;
		Global.playersAlive++;
	}
	
	public void keyPressed(int e) {
		if(e == keyRight) {
			right = true;
		}
		else if(e == keyUp) {
			up = true;
		}
		else if(e == keyLeft) {
			left = true;
		}
		else if(e == keyDown) {
			down = true;
		}
		else if (e == keyShoot) {
			shoot = true;
		}
	}
	
	public void keyReleased(int e) {
		if(e == keyRight) {
			right = false;
		}
		else if(e == keyUp) {
			up = false;
		}
		else if(e == keyLeft) {
			left = false;
		}
		else if(e == keyDown) {
			down = false;
		}
		else if (e == keyShoot) {
			shoot = false;
		}
	}
	
}
