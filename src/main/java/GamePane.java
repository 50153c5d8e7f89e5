/*
 * Runs the game loop on a Swing timer and passes keyboard and mouse input to the game objects in
 * objs. The constructor copies the size into Global and starts the timer and listeners. The first
 * tick only calls startGame, which builds the off-screen image, loads sprites and opens the main
 * menu room, and every later tick runs one frame. A frame updates the objects, updates each view
 * and draws it into the shared image, waits on Global.finalLatch, then copies the image onto the
 * panel. Mouse positions are mapped through the view under the pointer into room coordinates
 * before objects are tested against them.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import javax.swing.JPanel;
import javax.swing.Timer;

public class GamePane extends JPanel{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Off-screen ARGB image that the views draw into during a frame and that is copied to the
	 * panel at its end.
	 */
	BufferedImage screen;
	/**
	 * Delay rate last applied to the timer, compared with Global.fps each frame so that a change
	 * takes effect from the next tick.
	 */
	int fps = 60;
	Timer t;
	Graphics g;
	
	/**
	 * False until the first timer tick has run startGame; objs stays null until then.
	 */
	boolean start = false;
	
	LinkedList<Obj> objs;
	
	public GamePane(Dimension dim)
	{
		Global.screen_width  = (int) dim.getWidth ();
		Global.screen_height = (int) dim.getHeight();
		Global.room_width  = Global.screen_width;
		Global.room_height = Global.screen_height;
		
		setupTimers();
	}
	
	public void startGame()
	{
		screen = new BufferedImage(Global.screen_width, Global.screen_height, BufferedImage.TYPE_INT_ARGB);
		Global.views = new LinkedList<obj_view>();
		g = this.getGraphics();
		Global.g = g;
		Global.scale = Global.getMaxScale();     // Initianlize to a scale that requires the scale to change and cause everything to regenerate
		Global.OldScale = Global.scale-1;
		
		// Sprites
		Global.spriteLoader = new SpriteLoader();
		Global.spriteLoader.loadMenuSprites();
		Global.spriteLoader.loadExample();
		
		
		objs = new LinkedList<Obj>();
		Global.objs = objs;
		
		objs.add(new room_mainMenu());	
	}

	public void setupTimers()
	{
		// The delay is whole milliseconds from integer division, e.g. 60 fps gives 16 ms. A Swing
		// Timer fires on the event thread, so frames and input handlers never run at the same
		// time.
		t = new Timer(1000/Global.fps,new Stepy());
		t.start();
		
		// The panel must be focusable and hold focus to receive key events.
		setFocusable(true);
		addKeyListener(new KeyInput());
		requestFocus();
		
		mouseInput mIn = new mouseInput();
		addMouseListener(mIn);
		addMouseMotionListener(mIn);
	}
	
	private class Stepy implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			if(start)
			{
			
			// Update everything.
				// Sorts the objects in descending order while keeping equal objects in their original order.
			Collections.reverse(objs);
			Collections.sort(objs);
			Collections.reverse(objs);
			// Walking from the end updates objects in the reverse of the sorted order. Removing a
			// dead one by index stays valid because only positions already visited shift down.
			for(int k = objs.size()-1; k >= 0; k--)
			{
				// Setting Global.nextStep during an update abandons the rest of this frame,
				// drawing included, and clears the flag.
				if(Global.nextStep)
				{
					Global.nextStep = false;
					return;
				}
				Obj o = objs.get(k);
				if(o.isAlive())
				{
					o.update();
				}
				else
				{
					objs.remove(k);
				}
			}
			
			
			if(fps != Global.fps)
			{
				t.setDelay(1000/Global.fps);
				fps = Global.fps;
			}
			
			int threadNum = Global.views.size();
			// There is one count per entry in Global.views, taken before dead views are removed
			// below.
			Global.finalLatch = new CountDownLatch(threadNum);	
			
			for(int k = Global.views.size()-1; k >= 0; k--)
			{
				if(Global.nextStep)
				{
					Global.nextStep = false;
					return;
				}
				obj_view v = Global.views.get(k);
				if(v.isAlive())
				{
					v.update();
					// Each draw call gets its own Graphics2D on the shared image.
					v.draw((Graphics2D)screen.getGraphics());
				}
				else
				{
					Global.views.remove(k);
				}
			}
			// Cleared so that a request raised during the last view's update does not carry over
			// into the next frame.
			Global.nextStep = false;

			try
			{
				// The image is copied to the panel only after finalLatch has been counted down to
				// zero.
				Global.finalLatch.await();
			}
			catch(InterruptedException ie)
			{
				ie.printStackTrace();
			}
			
			Graphics panelGraphics = getGraphics();
			panelGraphics.drawImage(screen, 0, 0, null);
			panelGraphics.dispose();
			
			}
			
			else
			{
				// Setup runs on the first tick instead of in the constructor, and the first frame
				// runs on the tick after it.
				startGame();
				start = true;
			}
		}
	}
	
	private class KeyInput extends KeyAdapter {
		
        public void keyPressed(KeyEvent e) 
        {
        	// Escape quits at once, before any object sees the key.
        	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
        	{
        		System.exit(0);
        	}
        	
			// A copy, since a room's keyPressed may go to another room and refill objs.
			for(Obj o : new LinkedList<Obj>(objs))
				o.keyPressed(e.getKeyCode());
		}
        
        public void keyReleased(KeyEvent e) {
        	for(Obj o : objs)
        		o.keyReleased(e.getKeyCode());
        }
    }
	
	/**
	 * All four handlers share the same view test and coordinate mapping, so a change to it has to
	 * be made in each one.
	 */
	private class mouseInput extends MouseAdapter implements MouseMotionListener {		
		public void mousePressed(MouseEvent e) 
		{
			int eX = e.getX();
			int eY = e.getY();
			
			{
				boolean viewHit = false;
				// A point outside every view is dropped, and so is every point while Global.views
				// is empty.
				if(!Global.views.isEmpty())
					for(obj_view v : Global.views)
					{
					// Checks for collision with each view's screen area.
						if(eX >= v.screenX && eX < v.screenX+v.screenW && eY >= v.screenY && eY < v.screenY+v.screenH)
						{
							// Maps the point through the first view that contains it. E.g. with
							// screenX 100, screenW 400, image width 200 and v.x 50, a click at 300
							// gives 50 + 200*200/400 = 150.
							eX = (int) (v.x + (eX - v.screenX)*v.myImage.getWidth ()/v.screenW);
							eY = (int) (v.y + (eY - v.screenY)*v.myImage.getHeight()/v.screenH);
							viewHit = true;
							break;
						}
					}
				
				if(!viewHit)
					return;
			}
			
			Global.mouseX = eX;
			Global.mouseY = eY;
			Global.mouseButton = e.getButton();
			// Only the first object in objs order whose region contains the point receives the
			// press.
			for(Obj o : objs)
			{
				if(o.mouseCollision(eX,eY))
				{
					o.mouseAction();
					break;
				}
			}
		}
		
		
		public void mouseReleased(MouseEvent e)
		{
			// The button is recorded even when the release falls outside every view.
			Global.mouseButton = e.getButton();
			
			int eX = e.getX();
			int eY = e.getY();
	
			{
				boolean viewHit = false;
				if(!Global.views.isEmpty())
					for(obj_view v : Global.views)
					{
					// Checks for collision with each view's screen area.
						if(eX >= v.screenX && eX < v.screenX+v.screenW && eY >= v.screenY && eY < v.screenY+v.screenH)
						{
							eX = (int) (v.x + (eX - v.screenX)*v.myImage.getWidth ()/v.screenW);
							eY = (int) (v.y + (eY - v.screenY)*v.myImage.getHeight()/v.screenH);
							viewHit = true;
							break;
						}
					}
				
				if(!viewHit)
					return;
			}
			
			
			for(Obj o : objs)
			{
				if(o.mouseCollision(eX,eY))
				{
					o.mouseReleaseAction();
					break;
				}
			}
		}
		
		public void mouseMoved(MouseEvent e)
		{
				int eX = e.getX();
				int eY = e.getY();
				
				{
					boolean viewHit = false;
					if(!Global.views.isEmpty())
						for(obj_view v : Global.views)
						{
						// Checks for collision with each view's screen area.
							if(eX >= v.screenX && eX < v.screenX+v.screenW && eY >= v.screenY && eY < v.screenY+v.screenH)
							{
								eX = (int) (v.x + (eX - v.screenX)*v.myImage.getWidth ()/v.screenW);
								eY = (int) (v.y + (eY - v.screenY)*v.myImage.getHeight()/v.screenH);
								viewHit = true;
								break;
							}
						}
					
					if(!viewHit)
						return;
				}
				
				
			for(Obj o : objs)
			{
				// Every object has its in-region flag refreshed, not only the first one hit.
				o.setMouseInRegion(o.mouseCollision(eX,eY));		
			}
			
			Global.mouseX = eX;
			Global.mouseY = eY;
		}
		
		public void mouseDragged(MouseEvent e)
		{
			int eX = e.getX();
			int eY = e.getY();

			{
				boolean viewHit = false;
				if(!Global.views.isEmpty())
					for(obj_view v : Global.views)
					{
					// Checks for collision with each view's screen area.
						if(eX >= v.screenX && eX < v.screenX+v.screenW && eY >= v.screenY && eY < v.screenY+v.screenH)
						{
							eX = (int) (v.x + (eX - v.screenX)*v.myImage.getWidth ()/v.screenW);
							eY = (int) (v.y + (eY - v.screenY)*v.myImage.getHeight()/v.screenH);
							viewHit = true;
							break;
						}
					}
				
				if(!viewHit)
					return;
			}
			
			Global.mouseX = eX;
			Global.mouseY = eY;
			// A drag is handled like a press: the position is stored, and then only the first
			// object hit is notified.
			for(Obj o : objs)
			{
				if(o.mouseCollision(eX,eY))
				{
					o.mouseDraggedAction();
					break;
				}
			}
		}
	}
	
	
}
