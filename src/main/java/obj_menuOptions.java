/*
 * Runs the options menu. Arrow keys set flags, update moves the selection over rows 0 (scale) to
 * 10 (FPS) and applies left or right to that row's Global setting, and draw lists the settings
 * beside two copies of an example sprite. Rows that step repeatedly while a key is held are paced
 * by delay; rows that step once per press clear their flag.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;

public class obj_menuOptions extends Obj {

	int selY = 0;
	boolean right, up, left, down;
	/**
	 * Key-repeat counter; a held-key row acts only when delay is a multiple of 30.
	 */
	int delay = 30;
	int currentScale;
	/**
	 * Counts scale steps since the key went down; it starts at -1 so the first step makes it 0.
	 */
	int rendDelay = -1;
	int framesPerRend = 5;
	public obj_menuOptions() {
		super(0,0);
		sprite = Global.spr_example;
		currentScale = Global.scale;
		obj_view v = new obj_view(0, Global.screen_height/2, Global.screen_width, Global.screen_height/2,
				0,Global.screen_height/2,Global.screen_width,Global.screen_height/2);
		myView = v;
		v.setBackgroundColor(Color.black);
	}

	public void update() {
		y = Global.spr_text.getHeight()*3/2*(5+selY);
		// Up and down are cleared once used, so holding either key moves the selection one row
		// only.
		if(down) {
			selY = min(selY+1, 10);
			down = false;
		}
		else if(up) {
			selY = max(0, selY-1);
			up = false;
		}
		if(selY == 0) {
			// Since a press sets delay to 60, a held key acts at once, acts again 30 frames later,
			// and then acts every frame once delay rests at 0.
			if(right && delay % 30 == 0) {
				Global.scale = min(Global.scale+1,Global.getMaxScale());
				rendDelay++;
			}
			else if(left && delay % 30 == 0) {
				Global.scale = max(Global.scale-1,16);
				rendDelay++;
			}
		}
		else if(selY == 1) {
			if(right) {
				int max = Global.maxPlayerNum;
				Global.playerNum = min(Global.playerNum+1, max);
				// Raising one count past maxTankNum lowers the other count, keeping the total
				// within that limit.
				if(Global.playerNum + Global.NPCnum > Global.maxTankNum)
					Global.NPCnum--;
				right = false;
				Global.scale = Global.getMaxScale();
			}else if(left) { 
				// With no NPCs at least two players remain, so the menu never drops below two
				// tanks.
				int min = 2;
				if(Global.NPCnum > 0) min = 1;
				Global.playerNum = max(Global.playerNum-1, min);
				left = false;
				Global.scale = Global.getMaxScale();
			}
		}
			else if (selY == 2) {
				if(right) {
					int max = Global.maxNPCnum;
					Global.NPCnum = min(Global.NPCnum+1, max);
					if(Global.playerNum + Global.NPCnum > Global.maxTankNum)
						Global.playerNum--;
					right = false;
					Global.scale = Global.getMaxScale();
				}else if(left) {
					int min = 0;
					if(Global.playerNum < 2) min = 1;
					Global.NPCnum = max(Global.NPCnum-1, min);
					left = false;
					Global.scale = Global.getMaxScale();
				}
			}
			else if (selY == 3) {
				if(right) {
					Global.minViewRadius = min(Global.minViewRadius+1, 7);
					right = false;
					Global.scale = Global.getMaxScale();
				}else if(left) {
					Global.minViewRadius = max(Global.minViewRadius-1, 2);
					left = false;
					Global.scale = Global.getMaxScale();
				}
			}
			else if (selY == 4) {
				if(right && delay % 30 == 0) {
					// Map sides step by 7 within 14..70, which draw shows as 2..10, and each
					// change rebuilds the map through iMap.
					Global.mapW = min(Global.mapW+7,70);
					Global.iMap();
				}
				else if(left && delay % 30 == 0) {
					Global.mapW = max(Global.mapW-7, 14);
					Global.iMap();
				}
			}
			else if (selY == 5) {
				if(delay % 30 == 0)
				if(right) {
					Global.mapH = min(Global.mapH+7,70);
					Global.iMap();
				}
				else if(left && delay % 30 == 0) {
					Global.mapH = max(Global.mapH-7, 14);
					Global.iMap();
				}
			}
			else if (selY == 6) {
				if(right && delay % 30 == 0) {
					Global.powerUpSpawnRate = min(Global.powerUpSpawnRate+1, 100);
				}
				else if(left && delay % 30 == 0) {
					Global.powerUpSpawnRate = max(Global.powerUpSpawnRate-1, 0);
				}
			}
			else if (selY == 7) {
				if(right || left) {
					Global.NPCplayAlone = !Global.NPCplayAlone;
					right = false;
					left = false;
				}
			}
			else if (selY == 8) {
				if(right && delay % 30 == 0) {
					Global.AILevel = min(Global.AILevel+1, 20);
				}
				else if(left && delay % 30 == 0) {
					Global.AILevel = max(Global.AILevel-1, 1);
				}
			}
			else if (selY == 9) {
				if(right || left) {
					if(Global.showNPCs == 1) Global.showNPCs = 0;
					else Global.showNPCs = 1;
					right = false;
					left = false;
					Global.scale = Global.getMaxScale();
				}
			}
			else if (selY == 10) {
				if(right || left) {
					if(Global.fps == 30) Global.fps = 60;
					else Global.fps = 30;
					// fpsMult becomes 2 at 30 FPS and 1 at 60 FPS.
					Global.fpsMult = 60/Global.fps;
					right = false;
					left = false;
				}
			}
			if(delay > 0) delay--;
			// While scale is held, the example reloads on the first step and then every
			// framesPerRend steps; after release rendDelay is 0, so a changed scale reloads again.
			if(Global.scale != currentScale && rendDelay % framesPerRend == 0) {
				Global.spriteLoader.loadExample();
				sprite = Global.spr_example;
			}
	}
	public void draw(Graphics2D g, AffineTransform affineTransform) {
		int h = Global.spr_text.getHeight()*3/2;
		// The start row is chosen so that the selected setting always lands at height 8h. For selY
		// 5, textY is 3h plus 3h, which is 6h; case 5 begins at View Radius at 6h, then MapW at 7h
		// and MapH at 8h.
		int textY = h * (8-selY);
		int textX = Global.screen_width*11/16;
		
		int left, right, top, bottom;
		left = (textX-h*3/2);
		// Both copies of the example are squeezed into an h-by-h square at row 8 height, one on
		// each side of the value column.
		top = Global.spr_text.getHeight()*3/2*8-Global.room_height/80;
		right = left + h;
		bottom = top + h;
		g.drawImage(sprite, left, top, right, bottom, 
				0, 0, sprite.getWidth(), sprite.getHeight(), null);
		
		left = (int)(left+h*5.5);
		right = (int)(right+h*5.5);
		g.drawImage(sprite, left, top, right, bottom,
					0, 0, sprite.getWidth(), sprite.getHeight(), null);
		
		if(selY > 2) textY += h*(selY-2);
		
		switch(selY) {
		case 0:
		case 1:
		case 2:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "Scale:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.scale);
			textY +=h;
		case 3:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "PlayerNum:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.playerNum);
			textY +=h;
		case 4:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "NPC number:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.NPCnum);
			textY +=h;
		case 5:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "View Radius:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.minViewRadius);
			textY +=h;
		case 6:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "MapW:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.mapW/7);
			textY +=h;
		case 7:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "MapH:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.mapH/7);
			textY +=h;
		case 8:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "Item Spawn Rate:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.powerUpSpawnRate);
			textY +=h;
		case 9:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "NPC only Fights:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.NPCplayAlone);
			textY +=h;
		case 10:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "AI Level:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.AILevel);
			textY +=h;
		case 11:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "Show NPCs:");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+(Global.showNPCs == 1));
			textY +=h;
		case 12:
			drawText(g, affineTransform, 0, textY,Global.spr_text, "FPS");
			drawText(g, affineTransform, textX, textY,Global.spr_text, ""+Global.fps);
			textY +=h;	
		}
	}

	boolean keyReleased = true;
	
	public void keyPressed(int e) {
		// Restarting delay at 60, a multiple of 30, makes the held row act on the very next
		// update.
		delay = 60;
		rendDelay = -1;
		keyReleased = false;
		if(e == KeyEvent.VK_RIGHT) {
			right = true;
		}
		else if(e == KeyEvent.VK_UP) {
			up = true;
		}
		else if(e == KeyEvent.VK_LEFT) {
			left = true;
		}
		else if(e == KeyEvent.VK_DOWN) {
			down = true;
		}
	}
	
	public void keyReleased(int e) {
		delay = 30;
		rendDelay = 0;
		keyReleased = true;
		if(e == KeyEvent.VK_RIGHT) {
			right = false;
		}
		else if(e == KeyEvent.VK_UP) {
			up = false;
		}
		else if(e == KeyEvent.VK_LEFT) {
			left = false;
		}
		else if(e == KeyEvent.VK_DOWN) {
			down = false;
		}
	}
}
