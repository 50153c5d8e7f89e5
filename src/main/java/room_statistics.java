/*
 * Scoreboard between rounds: lists the wins for each occupied tank slot, adds the menu-options
 * object and zeroes the alive counters. Pressing Space starts room_game1, reloading the game
 * sprites first if the scale has changed.
 */
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;

public class room_statistics extends super_room{
	
	// CONSTRUCTOR
	
	public room_statistics(){
		collidable = false;
	}
	
	// INSTANCE VARIABLES
	public void iVars(){
        obj_view v = new obj_view(0, 0, Global.screen_width, Global.screen_height,
              0, 0, Global.screen_width, Global.screen_height);
        Global.views.add(v);
        Global.objs.add(new obj_menuOptions());
        Global.playersAlive = 0;
        Global.tanksAlive = 0;
	}

	public void update() {
	}

	public void draw(Graphics2D g, AffineTransform affineTransform){
        int h = Global.spr_text.getHeight()*3/2;
        int textY = 0;
        // Win counts go in a column three quarters of the way across the screen.
        int textX = Global.screen_width*3/4;
        drawText(g, affineTransform, 0, textY, Global.spr_text, "Player 1 wins:");
        // Wins are indexed by tank id starting at 1, so slot 0 is never shown.
        drawText(g, affineTransform, textX, textY, Global.spr_text, "" + Global.wins[1]);
        textY += h;
        // A row appears only when players plus NPCs exceed its slot number minus one; with 1
        // player and 1 NPC, rows 1 and 2 are shown.
        if (Global.playerNum + Global.NPCnum > 1) {
            drawText(g, affineTransform, 0, textY, Global.spr_text, "Player 2 wins:");
            drawText(g, affineTransform, textX, textY, Global.spr_text, "" + Global.wins[2]);
            textY += h;
        }
        if (Global.playerNum + Global.NPCnum > 2) {
            drawText(g, affineTransform, 0, textY, Global.spr_text, "Player 3 wins:");
            drawText(g, affineTransform, textX, textY, Global.spr_text, "" + Global.wins[3]);
            textY += h;
        }
        if (Global.playerNum + Global.NPCnum > 3) {
            drawText(g, affineTransform, 0, textY, Global.spr_text, "Player 4 wins:");
            drawText(g, affineTransform, textX, textY, Global.spr_text, "" + Global.wins[4]);
            textY += h;
        }
        drawText(g, affineTransform, 0, textY, Global.spr_text, "Press Space to Play!");
        textY += h;
	}

    public void keyPressed(int e){
        if (e == KeyEvent.VK_SPACE){
            // Sprites are rebuilt only when scale differs from the value recorded at the last
            // load, and that value is then recorded.
            if (Global.OldScale != Global.scale) {
                Global.spriteLoader.loadGameSprites();
                Global.OldScale = Global.scale;
            }
            room_goto("room_game1");
        }
    }
}
