/*
 * Renders the world for one screen pane. update keeps the view at a fixed offset from its leader,
 * wrapped to the room. draw starts a thread that draws every object into a private image, scales
 * it into the pane, clears it to the background color and counts down Global.finalLatch. The
 * leader constructor also links the leader back through its myView field.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;

public class obj_view extends Obj implements Runnable{
    Color myBackgroundColor = new Color(111,165,155);
    Obj myLeader = null;
    CountDownLatch finalLatch;
    CountDownLatch tempLatch;
    int viewNum;
    
    Graphics2D g;
    
    /**
     * Off-screen buffer sized to the view in world pixels; it is scaled to screenW by screenH when
     * shown.
     */
    BufferedImage myImage;
    int screenW,screenH,screenX,screenY;

	int offsetX = 0, offsetY = 0;
    /**
     * Full-screen view with no leader; update leaves it in place.
     */
    public obj_view(){
        super(0,0);
        screenW = Global.screen_width; 
        screenH = Global.screen_height;
        screenX = 0;
        screenY = 0;
        myImage = new BufferedImage(Global.screen_width,Global.screen_height,BufferedImage.TYPE_INT_ARGB);
    }
    
    
	public obj_view(int screenX, int screenY, int screenW, int screenH, int offsetX, int offsetY, int viewW, int viewH, Obj leader){
		super(leader.x+offsetX,leader.y+offsetY);
		myImage = new BufferedImage(viewW,viewH,BufferedImage.TYPE_INT_ARGB);
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenW = screenW;
		this.screenH = screenH;
		this.offsetX = offsetX;
		this.offsetY  = offsetY;
		myLeader = leader;
		// A tank with several views keeps only the last one created as myView.
		myLeader.myView = this;
	}
	
    public obj_view(int screenX, int screenY, int screenW, int screenH, int viewX, int viewY, int viewW, int viewH){
        super(viewX,viewY);
        myImage = new BufferedImage(viewW,viewH,BufferedImage.TYPE_INT_ARGB);
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenW = screenW;
        this.screenH = screenH;
    }
    
    public void update(){
    
    	
    	if(myLeader == null){
    		return;
    	}
    	
    	x = myLeader.getX()+offsetX;
    	y = myLeader.getY()+offsetY;
    	
        // Shifts back one room width when the view would run past the right or bottom edge, so its
        // left edge stays within the wrapped room.
        if(x+myImage.getWidth()>room_width){
            x -= room_width;
        }
        
        if(y+myImage.getHeight()>room_height){
            y -= room_height;
        }
       
    }
    
    /**
     * Each call starts a new thread; the Graphics2D passed in is used and disposed by that thread.
     */
    public void draw(Graphics2D g){
        this.g = g;
        Thread thread = new Thread(this);
        thread.start();
    }
    
    public BufferedImage getImage(){
        return myImage;
    }
    
    public void run(){
        // Walks the list from last to first and stops early once Global.nextStep is set.
        for(int i=Global.objs.size()-1;i>=0;i--){
            if(Global.nextStep){
            	return;
            }
            Obj o = Global.objs.get(i);
            AffineTransform affineTransform = new AffineTransform();
            affineTransform.setToTranslation(-x,-y);
            Graphics2D imageGraphics = (Graphics2D)myImage.getGraphics();
           o.draw(imageGraphics,affineTransform);
            imageGraphics.dispose();
        }
        
            
        g.drawImage(myImage,screenX,screenY,screenW,screenH,null); 

        g.setColor(Color.DARK_GRAY);
        g.dispose();
        // The buffer is cleared after showing, so the next frame starts from the background color.
        Graphics temp = myImage.getGraphics();
        temp.setColor(myBackgroundColor);        
        temp.fillRect(0, 0, myImage.getWidth(), myImage.getHeight());
        temp.dispose();
        
        Global.finalLatch.countDown();
    }
    
    public void setBackgroundColor(Color c){
        myBackgroundColor = c;
    }
    
}
