/*
 * Shows a pickup on the map and holds the stat changes a tank applies when it drives over it. The
 * constructor writes 2 into the Global.map cell under it and destroy writes 0 back. draw lists the
 * name lines and each nonzero damage, health and armor value.
 */
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class obj_powerUp extends Obj{



    /**
     * Display name shown as the first text line; setName replaces it.
     */
    String pu_name = "Null";
    /**
     * Optional second line, drawn only when not empty.
     */
    String pu_name2 = "";
    /**
     * Each pu_ value is an amount added to, or subtracted from, the matching tank stat in
     * obj_tank.upgradeTank.
     */
    int pu_damage = 0;
    int pu_fireRate = 0;
    int pu_playerSpeed = 0;
    int pu_bulletSpeed = 0;
    int pu_health = 0;
    int pu_armor = 0;
    
    boolean pu_shotgun = false;
    boolean pu_missile = false;

    public obj_powerUp(double x, double y) {
        super(x, y);
        
        // Pixel position divided by scale gives the map cell, so x=130 with scale 64 marks column
        // 2.
        Global.map[(int)(x/scale)][(int)(y/scale)] = 2;
    }

    public void update() {
        
    }
    
    public void destroy(){
        super.destroy();
        Global.map[(int)(x/scale)][(int)(y/scale)] = 0;
    }

    public void draw(Graphics2D g, AffineTransform affineTransform) { 
        // Repeats the label one room width and height apart so it stays visible across the
        // wrap-around edges. With x=100, scale 64 and room_width 800, drawX runs -1494, -694, 106,
        // 906 and stops at 1706.
        for (int drawX = (int) x + scale / 10 - room_width*2; drawX < room_width*2; drawX += room_width){
            for (int drawY = (int) y + scale / 10 - room_height*2; drawY < room_height*2; drawY += room_height){
                int textX = drawX;
                int textY = drawY;
                drawText(g, affineTransform, textX, textY, Global.spr_smallText, pu_name);
                // Each text line moves the cursor down a third of a cell.
                textY += scale / 3.0;
                if (pu_name2.length() > 0){
                    drawText(g, affineTransform, textX, textY, Global.spr_smallText, pu_name2);
                    textY += scale / 3.0;
                }
                // A stat row is an icon, then its value a quarter cell to the right and scale/16
                // lower, then another scale/16 before the next row.
                if (pu_damage != 0) {
                    drawImage(g, affineTransform, textX, textY, Global.spr_ammo);
                    textY += scale / 16.0;
                    drawText(g, affineTransform, textX + scale / 4, textY, Global.spr_smallText, ""+pu_damage);
                    textY += scale / 16.0;
                }
                if (pu_health != 0) {
                    drawImage(g, affineTransform, textX, textY, Global.spr_heart);
                    textY += scale / 16.0;
                    drawText(g, affineTransform, textX + scale / 4, textY, Global.spr_smallText, ""+pu_health);
                    textY += scale / 16.0;
                }
                if (pu_armor != 0) {
                    drawImage(g, affineTransform, textX, textY, Global.spr_armor);
                    textY += scale / 16.0;
                    drawText(g, affineTransform, textX + scale / 4, textY, Global.spr_smallText, ""+pu_armor);
                    textY += scale / 16.0;
                }
            }
        }
    }
    
    public void setName(String in){
        pu_name = in;
    }
    
    

}
