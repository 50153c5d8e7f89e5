/*
 * Renders sprites through a Brenderer and stores each one in a Global field instead of returning
 * it. Menu sprites are sized from the screen, game sprites from Global.scale, so loadGameSprites
 * needs the scale set first; Obj copies Global.spr_null at construction, so objects built before
 * that call keep the earlier value.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class SpriteLoader extends BryceMath {
	int threadNum = Runtime.getRuntime().availableProcessors();
	Brenderer renderer = new Brenderer();

	public SpriteLoader() {
	}
	
	public void loadMenuSprites() {
		// Fits a 30-by-16 grid of cells: a 1920 by 1080 screen gives min(64, 67) = 64 pixels.
		int tempScale = Math.min(Global.screen_width / 30,Global.screen_height / 16);
		Global.spr_text = renderText(tempScale);
		Global.spr_colorWheel = renderer.renderImage(new ccColorWheel(
				new Dimension(Global.screen_width / 10,
						Global.screen_width / 10)));
		Global.spr_colorChooser = renderer.renderImage(new ccColorChooser(
				new Dimension(Global.screen_width / 10,
						Global.screen_width / 10)));
	}
	
	public void loadExample(){
		Global.spr_example = renderer.renderImage(new ccBullet(
				new Dimension(Global.scale/2,
						Global.scale/2),-1));
	}

	public void loadGameSprites() {
		int scale = Global.scale;
		
		Global.spr_viewText = renderText(Global.scale);
		Global.spr_smallText = renderText(Global.scale/4);
		
		Global.spr_null = renderer.renderImage(new ccNull(new Dimension(scale,
				scale)));
		Global.spr_tankGun = renderer.renderImage(new ccTankGun(new Dimension(
				scale * 3 / 2, scale)));

		// Ten wall variants, built with second arguments 0, 36, up to 324.
		for (int k = 0; k < 10; k++)
			Global.spr_wall[k] = renderer.renderImage(new ccWall(new Dimension(
					scale, scale), k * 36));
		for (int k = 0; k < Global.maxTankNum + 1; k++) {
			Global.spr_tank[k] = renderer.renderImage(new ccTank(new Dimension(
					scale, scale), Global.tankColors[k]));
			// Eight bullet sizes per tank color: at scale 32, size 0 gives 32 / 3.1 = 10 pixels
			// and size 7 gives 32 / 1.35 = 23.
			for (int size = 0; size < 8; size++) {
				Global.spr_bullet[k][size] = renderer.renderImage(new ccBullet(
						new Dimension((int) (scale / (3.1 - size / 4.)),
								(int) (scale / (3.1 - size / 4.))),
						Global.tankColors[k]));
			}
		}

		Global.spr_backgroundTile = renderer
				.renderImage(new ccMandelbox(new Dimension(scale, scale)));
		Global.spr_powerUp = renderer.renderImage(new ccPowerUp(new Dimension(
				scale, scale)));
		Global.spr_ammo = renderer.renderImage(new ccBullet(new Dimension(
				scale/4, scale/4), -1));
		Global.spr_heart = renderer.renderImage(new ccHeart(new Dimension(
				scale/4, scale/4)));
		Global.spr_armor = renderer.renderImage(new ccNull(new Dimension(
				scale/4, scale/4)));
		Global.spr_invincibleCircle = renderer
				.renderImage(new ccInvincibleCircle(new Dimension(scale, scale)));

	}

	public BufferedImage renderText(int size) {
		// The strip is len cells wide and one cell tall, each size by size, the layout drawText
		// reads back using the strip height as cell size.
		int len = ccAlphebet.len;
		return renderer.renderImage(new ccAlphebet(len * size, size,
				Color_rgb(214.0, 255.0, 243.0)));
	}

	public AudioClip createSound(String file) {
		// The clip is loaded as a classpath resource resolved against this class.
		return Applet.newAudioClip(this.getClass().getResource(file));
	}
}
