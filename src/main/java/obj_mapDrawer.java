/*
 * Renders the map in two layers. The first is a background image of repeated tiles, sized to the
 * first view plus a margin and built on the first draw. The second draws a sprite for each wall,
 * power-up or null cell in and just around the visible area.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class obj_mapDrawer extends Obj {

	boolean flag = false;
	public obj_mapDrawer(double x, double y) {
		super(x,y);
		depth = 10000;
	}

	public void iMapImage() {
		flag = true;
		int xsize = Global.views.get(0).getImage().getWidth()/Global.scale+3;
		int ysize = Global.views.get(0).getImage().getHeight()/Global.scale+3;
		// Three spare tiles per axis leave room to shift the image by up to one tile in draw
		// without exposing its edge.
		sprite = new BufferedImage(xsize*Global.scale, ysize*Global.scale, BufferedImage.TYPE_INT_RGB);
		Graphics g = sprite.getGraphics();
		for(int c = 0; c <= xsize; c++) {
			for(int r = 0; r <= ysize; r++) {
				g.drawImage(Global.spr_backgroundTile, c*Global.scale, r*Global.scale, null);
			}
		}
	}
	public void update() {
		
	}

	public void draw(Graphics2D g, AffineTransform affineTransform) {
		if(!flag) iMapImage();
		
		int left = (int) (-affineTransform.getTranslateX()/Global.scale);
		int right = left + Global.views.get(0).getImage().getWidth()/Global.scale;
		int top = (int) (-affineTransform.getTranslateY()/Global.scale);
		int bottom = top + Global.views.get(0).getImage().getHeight()/Global.scale;
		// The camera offset modulo the tile size keeps the single prebuilt backdrop aligned with
		// the scrolling tiles.
		g.drawImage(sprite, (int)((affineTransform.getTranslateX())%Global.scale)-Global.scale,
				(int)((affineTransform.getTranslateY())%Global.scale)-Global.scale, null);
		
		double val;
		for(int c = left-1; c <= right+2; c++)
		for(int r = top-1; r <= bottom+2; r++) {
			val = Global.getMap(c*Global.scale, r*Global.scale);
			switch((int)(val)) {
			case -1:
				drawImage(g, affineTransform, c*Global.scale, r*Global.scale, Global.spr_null);
				break;
			case 1:
				// The tenths digit of the cell value picks the wall sprite, so a cell value of 1.3
				// uses spr_wall[3].
				drawImage(g, affineTransform, c*Global.scale, r*Global.scale, Global.spr_wall[floor(val*10)%10]);
				break;
			case 2:
				drawImage(g, affineTransform, c*Global.scale, r*Global.scale, Global.spr_powerUp);
				break;
			}
		}
	}

}
