/*
 * Lets players pick tank colors on a hue wheel. Held left and right keys change the selected
 * player's Global.tankColors value every frame. Up and down move the selection once per press.
 * Space reloads the game sprites if any color changed and goes to the statistics room. iVars adds
 * one full-screen view.
 */
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;

public class room_colors extends super_room{
    
    boolean left, up , right , down;
    
    int player = 1;
    
    boolean colorsChanged = false; 
    
    public void iVars(){
    	obj_view v = new obj_view();
    	Global.views.add(v);
    	
        sprite = Global.spr_colorWheel;
    }

    
    public void draw(Graphics2D g,AffineTransform affineTransform){  
             orginX = Global.spr_colorWheel.getWidth()/2;
            orginY = Global.spr_colorWheel.getHeight()/2;
        
        drawImage(g,affineTransform,Global.screen_width/2-sprite.getWidth()/2,Global.screen_height/2-sprite.getHeight()/2,sprite);

        // The chooser image is drawn at the screen centre with a value derived from the player's
        // hue.
        drawImage(g,affineTransform,Global.screen_width/2,Global.screen_height/2,Global.spr_colorChooser,Global.tankColors[player]-5);
        
        drawText(g,affineTransform,0,(Global.screen_height*7)/8,Global.spr_text,"Player "+player);
        
    }
    
    public void update(){
        if(right){
            // Hue wraps at 360; stepping left from 0 gives -1, because Java's % keeps the sign.
            Global.tankColors[player] = (Global.tankColors[player]+1) %360;
            colorsChanged= true;
        }
        if(left){
            Global.tankColors[player] = (Global.tankColors[player]-1) %360;
            colorsChanged= true;
        }
        if(down){
            // Up and down are cleared here so each key press moves the selection once; the player
            // stays within 1..Global.maxTankNum.
            down = false;
            player = max(1,player-1);
        }
        if(up){
            up = false;
            player = min(Global.maxTankNum,player+1);
        }
    }
    
    public void keyPressed(int e) {
        if(e == KeyEvent.VK_SPACE){
      	    	
        	// Sprites are rebuilt only when a color actually changed.
        	if(colorsChanged){
        		Global.spriteLoader.loadGameSprites();
        	}
            room_goto("room_statistics");
        }
           
        
        if(e == KeyEvent.VK_RIGHT){
        	right = true;
        }else if(e == KeyEvent.VK_UP){
        	up = true;
        }else if(e == KeyEvent.VK_LEFT){
        	left = true;
        }else if(e == KeyEvent.VK_DOWN){
        	down = true;
        }
    }
    
    public void keyReleased(int e) {
    	if(e == KeyEvent.VK_RIGHT){
    		right = false;
    	}else if(e == KeyEvent.VK_UP){
    		up = false;
    	}else if(e == KeyEvent.VK_LEFT){
    		left = false;
    	}else if(e == KeyEvent.VK_DOWN){
    		down = false;
    	}
    }
    
    
    
}
