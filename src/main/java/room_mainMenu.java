/*
 * Title screen that shows the controls, resets the tank colour table, and moves to room_colors
 * when Space is pressed.
 */
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;

public class room_mainMenu extends super_room{
	
	// CONSTRUCTOR
	
	public room_mainMenu(){
		collidable = false;
	}
	
	// INSTANCE VARIABLES
	public void iVars(){
		Global.views.add(new obj_view());
        // Slot 0 gets -1, and players 1 to 4 get values 90 apart.
        Global.tankColors[0] = -1;
        Global.tankColors[1] = 0;
        Global.tankColors[2] = 90;
        Global.tankColors[3] = 180;
        Global.tankColors[4] = 270;
	}
	
	// UPDATE
	public void update() {
		
	}

	public void draw(Graphics2D g, AffineTransform affineTransform){
        // Rows sit 1.5 text heights apart, so a 16-pixel sprite gives 24-pixel steps; integer
        // division truncates, so a height of 15 gives 22.
        int h = Global.spr_text.getHeight()*3/2;
        drawText(g, affineTransform, 0, 1*h, Global.spr_text, "      Strat Shoot!");
        drawText(g, affineTransform, 0, 3*h, Global.spr_text, "Instructions:");
        drawText(g, affineTransform, 0, 4*h, Global.spr_text, "Direct your tank to ");
        drawText(g, affineTransform, 0, 5*h, Global.spr_text, "    shoot other tanks!");
        drawText(g, affineTransform, 0, 6*h, Global.spr_text, "Player 1: uses wasd  Keys");
        drawText(g, affineTransform, 0, 7*h, Global.spr_text, "Player 2: uses Arrow Keys");
        drawText(g, affineTransform, 0, 8*h, Global.spr_text, "Player 3: uses UHJK  Keys");
        drawText(g, affineTransform, 0, 9*h, Global.spr_text, "Player 4: uses NUM   8456");
        drawText(g, affineTransform, 0, 10*h, Global.spr_text, "Press Space to Continue!");
	}

    /**
     * This overrides the base handler, so key 0 does not open the statistics room from this
     * screen.
     */
    public void keyPressed(int e){
        if (e == KeyEvent.VK_SPACE) {
            room_goto("room_colors");
        }
    }
}
