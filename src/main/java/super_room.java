/*
 * Base for every room: the constructor makes the room current, clears warping and calls the
 * subclass iVars before any subclass constructor body runs. room_goto empties the objects and
 * views, then builds the named room by reflection, and the new room's constructor does the setup.
 */
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

public abstract class super_room extends Obj {

	public super_room(){
		super(0,0);
		Global.room = this;
		depth = 10;
        Global.warping = false;
		iVars();
	}
	public abstract void iVars();

	public abstract void update();

	public void room_restart(){
		clearObjs();
		// The same instance is re-added and no constructor runs again, so iVars is called here
		// instead.
		addRoom(this);
		iVars();
	}

	public void room_goto(String r){
		clearObjs();
		addRoom(r);
	}

	private void clearObjs(){
		//Remove all objects from the object list
		for (int k = Global.objs.size()-1; k >=0; k--){
			Obj o = Global.objs.get(k);
			Global.objs.remove(o);
		}
        Global.nextStep = true;
        Global.views.clear();
	}

	private void addRoom(String name){
		super_room r = null;
		try {
			// If this fails, the exception is printed and null is added to the list.
			r = (super_room)(Class.forName(name).newInstance());
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e){
			e.printStackTrace();
		}
		Global.objs.add(r);
	}
	private void addRoom(super_room r){
		Global.objs.add(r);
	}

    public void keyPressed(int e){
        // Key 0 jumps to the statistics room from any room that does not override this handler.
        if (e == KeyEvent.VK_0){
            room_goto("room_statistics");
        }
    }
    public void draw(Graphics2D g){
    }
}
