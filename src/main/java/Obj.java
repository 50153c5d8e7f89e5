/*
 * Base for game objects kept in the shared Global object list: each holds a position, sprite, draw
 * origin and depth, subclasses supply update, and the input hooks are empty until overridden. The
 * constructor copies room size, scale and the default sprite from Global, so Global must be filled
 * before any object is built. Drawing helpers add the view transform's translation to world
 * coordinates, and collision helpers measure from the sprite's top-left, which is the position
 * minus the origin.
 */
import java.applet.AudioClip;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.LinkedList;

public abstract class Obj extends BryceMath implements Comparable<Obj> {
	/**
	 * Position in world pixels; startX and startY keep the position given at construction.
	 */
	double x, y, startX, startY;
	int scale;
	BufferedImage sprite;
	/**
	 * Offset from the sprite's top-left corner to the point that x and y name; the six-argument
	 * drawImage also rotates about it.
	 */
	int orginX = 0, orginY = 0;
	int room_width, room_height;
	int subImage;
	double image_angle = 0;
	int depth;
	boolean draw = true;
	boolean alive = true;
	obj_view myView;

	public boolean collidable = true;

	/**
	 * mouseCollision counts a pixel as hit only if its alpha is above this, so 0 accepts any pixel
	 * that is not fully transparent.
	 */
	public int alphaCollisionthreshold = 0;

	/**
	 * Static, so every construction reassigns it to Global.objs.
	 */
	static LinkedList<Obj> objs;
	boolean mouseInRegion;

	public Obj(double x, double y) {
		setupVariables(x, y);
		objs = Global.objs;
	}

	abstract public void update();

	public void mouseAction() {
	}

	public void mouseReleaseAction() {
	}

	public void keyReleased(int e) {
	}

	public void keyPressed(int e) {
	}

	public void mouseDraggedAction() {
	}

	/**
	 * Only clears the flag; the object stays in Global.objs here.
	 */
	public void destroy() {
		alive = false;
	}

	public boolean isAlive() {
		return alive;
	}

	/**
	 * Sorts by descending depth: depth 5 against depth 2 gives 2 - 5 = -3, so the deeper object
	 * comes first.
	 */
	public int compareTo(Obj o) {
		return o.getDepth() - depth;
	}

	public void setupVariables(double x, double y) {
		this.x = x;
		this.y = y;
		startX = x;
		startY = y;
		depth = 0;
		sprite = Global.spr_null;
		room_width = Global.room_width;
		room_height = Global.room_height;
		scale = Global.scale;
	}

	public void addObj(Obj o) {
		Global.objs.add(o);
	}

	public void addView(obj_view v) {
		Global.views.add(v);
	}

	public void room_restart() {
		Global.room.room_restart();
	}

	public void draw(Graphics2D g, AffineTransform affineTransform) {
		if (!draw)
			return;
		drawImage(g, affineTransform, x, y, sprite, image_angle);
	}

	public void drawImage(Graphics2D g, AffineTransform affineTransform,
			double x, double y, BufferedImage sprite, double pivotX,
			double pivotY, double angle) {
		// The translation puts the pivot at (x, y) plus the view offset, so rotating about the
		// pivot turns the sprite in place; the angle is in degrees and negated.
		AffineTransform newTransform = new AffineTransform();

		newTransform.setToTranslation(x - pivotX
				+ affineTransform.getTranslateX(), y - pivotY
				+ affineTransform.getTranslateY());
		if (angle != 0)
			newTransform.rotate(Math.toRadians(-angle), pivotX, pivotY);
		g.drawImage(sprite, newTransform, null);
	}

	public void drawImage(Graphics2D g, AffineTransform affineTransform,
			double x, double y, BufferedImage sprite, double angle) {
		drawImage(g, affineTransform, x, y, sprite, orginX, orginY, angle);
	}

	public void drawImage(Graphics2D g, AffineTransform affineTransform,
			double x, double y, BufferedImage sprite) {
		g.drawImage(sprite, (int) (x + affineTransform.getTranslateX()),
				(int) (y + affineTransform.getTranslateY()), null);
	}

	public void drawText(Graphics2D g, AffineTransform affineTransform,
			double x, double y, BufferedImage textSprite, String s) {

		// Lowercasing makes both cases of a letter share one glyph cell.
		s = s.toLowerCase();

		CharacterIterator it = new StringCharacterIterator(s);

		int len = textSprite.getHeight();

		// Advance is slightly wider than a cell: 16-pixel cells give ceil(18.0) = 18, a 2-pixel
		// gap; spaces advance the same without drawing.
		double xinc = ceil(1.125 * len);

		for (char ch = it.first(); ch != CharacterIterator.DONE; ch = it.next()) {
			if (ch == ' ') {
				x += xinc;
				continue;
			}

			// position of the glyph within the square-celled text strip
			int index;

			switch (ch) {
			case ',':
				index = 54;
				break;
			case '.':
				index = 36;
				break;
			case '-':
				index = 46;
				break;
			case '_':
				index = 52;
				break;
			case '/':
				index = 47;
				break;
			case '\\':
				index = 48;
				break;
			case '!':
				index = 37;
				break;
			case '?':
				index = 38;
				break;
			case ':':
				index = 39;
				break;
			case ';':
				index = 53;
				break;
			case '+':
				index = 45;
				break;
			case '=':
				index = 44;
				break;
			case '*':
				index = 49;
				break;
			case '{':
				index = 41;
				break;
			case '(':
				index = 43;
				break;
			case ')':
				index = 42;
				break;
			case '}':
				index = 40;
				break;
			case '<':
				index = 50;
				break;
			case '>':
				index = 51;
				break;
			case '\'':
				index = 55;
				break;
			case '"':
				index = 56;
				break;
			default:
				// Character.getNumericValue gives 0 to 9 for digits and 10 to 35 for a to z, so
				// 'c' picks cell 12, read from x 12*len to 13*len.
				index = Character.getNumericValue(ch);
			}

			int tempX = (int) (x + affineTransform.getTranslateX());
			int tempY = (int) (y + affineTransform.getTranslateY());

			g.drawImage(textSprite, tempX, tempY, tempX + len, tempY + len, index
					* len, 0, index * len + len, len, null);

			x += xinc;

		}
	}

	public void fillRect(Graphics2D g, AffineTransform at, double x, double y,
			int width, int height) {
		g.fillRect((int) (x + at.getTranslateX()),
				(int) (y + at.getTranslateY()), width, height);
	}

	public boolean mouseCollision(int x, int y) {
		if (!draw || !collidable)
			return false;

		// Moves the point into sprite-local pixels: object x 100, origin 16, mouse 90 gives 90 -
		// 84 = 6.
		x = (int) (x - (this.x - orginX));
		y = (int) (y - (this.y - orginY));

		if (x >= 0 && y >= 0 && x < sprite.getWidth() && y < sprite.getHeight()) {
			// The unsigned shift keeps only the alpha byte, 0 to 255.
			if (sprite.getRGB(x, y) >>> 24 > alphaCollisionthreshold) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Tests this sprite placed at (x, y) against the box of each other collidable object of
	 * objType or a subclass, returning the first overlap in list order or null; the comparisons
	 * are strict, so boxes sharing only an edge miss.
	 */
	public Obj instance_place(double x, double y, Class<?> objType) {
		for (Obj o : Global.objs) {
			if (objType.isAssignableFrom(o.getClass()) && o != this
					&& o.collidable
					&& o.x - o.orginX < x - orginX + sprite.getWidth()
					&& o.x - o.orginX + o.sprite.getWidth() > x - orginX
					&& o.y - o.orginY < y - orginY + sprite.getHeight()
					&& o.y - o.orginY + o.sprite.getHeight() > y - orginY)
				return o;
		}
		return null;
	}

	public void playSound(AudioClip sound) {
		sound.play();
	}

	public void playSoundLoop(AudioClip sound) {
		sound.loop();
	}

	public void stopSound(AudioClip sound) {
		sound.stop();
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getX() {
		return x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getY() {
		return y;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isVisible() {
		return draw;
	}

	public void setMouseInRegion(boolean b) {
		mouseInRegion = b;
	}
}
