/*
 * Holds the program-wide static state shared by rooms, objects and views: screen and room size,
 * tile scale, loaded sprites, player and NPC settings, per-player statistics, mouse state and the
 * tile map. getMaxScale picks a tile size that fits the current number of on-screen views. getMap
 * and setMap read and write the map by pixel position, wrapping around its edges.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class Global {
	
	public static int OldScale;
	public static int scale;
	public static SpriteLoader spriteLoader;
	
	// Minimum number of cells visible around a player in each direction.
	public static int minViewRadius   = 5;
	public static double maxViewRadius = 5;
	public static int mouseX = 70;
	public static int mouseY = 70;
	
	public static int room_width;
	public static int room_height;
	
	
	public static int screen_width;
	public static int screen_height;
	
	public static Random random = new Random();
	public static super_room room;
	public static boolean nextStep = false;

	public static LinkedList<Obj> objs = new LinkedList<Obj>();
	public static LinkedList<obj_view> views = new LinkedList<obj_view>();
	public static boolean play = true;
	public static boolean warping = true;
	
	
	// Sprites.
	public static BufferedImage spr_text;
	public static BufferedImage spr_viewText;
	public static BufferedImage spr_smallText;
	public static BufferedImage spr_null;
	public static BufferedImage spr_tankGun;
	public static BufferedImage spr_backgroundTile;
	public static BufferedImage spr_powerUp;
	public static BufferedImage[] spr_wall  = new BufferedImage[10];
	// Power up buffs.
	public static BufferedImage spr_ammo;
	public static BufferedImage spr_heart;
	public static BufferedImage spr_armor;
	// Color selection
	public static BufferedImage spr_colorWheel;
	public static BufferedImage spr_colorChooser;
	public static BufferedImage spr_invincibleCircle;
	
	public static BufferedImage spr_example;
	
	public static int maxTankNum = 4;
	
	/**
	 * One slot per tank, with indices 0 to maxTankNum.
	 */
	public static int[] tankColors = new int[maxTankNum+1];
	
	
	public static int maxPlayerNum = 4; 
	public static int playerNum = 1;// Number of human players.
	public static int NPCnum = 3;// Number of NPC tanks.
	public static int maxNPCnum = 3;
	public static int AILevel = 20;
	public static boolean NPCplayAlone = true;
	
     // Game setting stuff.
	public static int showNPCs = 1;
	
	public static boolean lollygag = true;
	public static int powerUpSpawnRate = 10;
	
	public static BufferedImage[] spr_tank = new BufferedImage[Global.maxPlayerNum+1];
	// Bullet animation frames per player.
	public static BufferedImage[][] spr_bullet = new BufferedImage[Global.maxPlayerNum+1][8];
	
	
	public static int mapW = 21;
	public static int mapH = 21;
	
	/**
	 * The size is fixed from mapW and mapH when the class loads, so iMap must be called after
	 * those are changed.
	 */
	public static double[][] map = new double[mapW][mapH];
	
	public static Graphics g;
	public static CountDownLatch finalLatch;
	
	public static int mouseButton;
	
	
	
	// Statistics.
	public static int playersAlive = 0;
	public static int tanksAlive = 0;
	/**
	 * Per-player arrays have maxPlayerNum+1 slots, with indices 0 to 4.
	 */
	public static int[] deaths = new int[maxPlayerNum+1];
	public static int[] wins   = new int[maxPlayerNum+1];
	public static boolean[] lost = new boolean[maxPlayerNum+1];

	public static int fps = 60;
	/**
	 * Evaluated once when the class loads, so a later change to fps does not update it; with fps
	 * 60 it is 1.
	 */
	public static int fpsMult = 60/fps;
	
	
	// Calculates the maximum possible level scale.
	public static int getMaxScale()
	{
		{
		// One view per human player, plus one per NPC when showNPCs is 1, e.g. 1 + 3 = 4.
		int screens = Global.playerNum + Global.NPCnum*Global.showNPCs;
		
		// Narrower than 2:1, views sit at most two across in screens/3+1 rows, with 11 cells
		// across each view. E.g. 1920x1080 with 4 screens: min(960, 540) = 540, /11 = 49, *2/3 =
		// 32.
		if(screen_width < screen_height*2)
			
			return Math.min(screen_width/Math.min(2, screens), screen_height/(screens/3+1))/(minViewRadius*2+1)*2/3;
		
		else
		{
			// Three views are laid out as four equal columns. E.g. 3840x1080 with 4 screens:
			// min(960, 1080) = 960, /11 = 87, *2/3 = 58.
			if(screens == 3)
				screens = 4;
			return Math.min(screen_width/screens, screen_height)/(minViewRadius*2+1)*2/3;
		}
		}
	}
	
	public static void iMap()
	{
		map = new double[mapW][mapH];
	}
	
	public static double getMap(double x, double y)
	{
		// The cast applies to x before the division, and the division truncates toward zero, so
		// with scale 32 every x from -31 to 31 lands in column 0.
		int c = (int) x/Global.scale;
		// Adding scale*mapW keeps the sum non-negative for any column down to -scale*mapW. E.g.
		// with scale 32, x -40 gives c -1, which becomes (-1+672)%21 = 20, and x 700 gives 21,
		// which wraps to 0.
		c = (c+Global.scale*Global.mapW)%Global.mapW;// Using modulos to implement warping.		
		
		int r = (int) y/Global.scale;
		r = (r+Global.scale*Global.mapH)%Global.mapH;// Using modulos to implement warping.
		
		return map[c][r];
	}
	
	public static void setMap(double x, double y, double val)
	{
		// Uses the same wrapped indexing as getMap, so a later read at the same position finds
		// this value.
		int c = (int) x/Global.scale;
		c = (c+Global.scale*Global.mapW)%Global.mapW;// Using modulos to implement warping.		
		
		int r = (int) y/Global.scale;
		r = (r+Global.scale*Global.mapH)%Global.mapH;// Using modulos to implement warping.
		
		map[c][r] = val;
	}
}
