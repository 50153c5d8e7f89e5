/*
 * Drives a grid-bound tank: the constructor splits the screen into views that follow it. update
 * handles death and the end of a round, the idle penalty, movement with map wrap-around, turning,
 * shooting, collisions and power-up pickup. Direction flags set elsewhere are read only when the
 * tank sits exactly on a cell, so speed changes from upgradeTank wait for that point. damage and
 * respawn are called by other objects.
 */
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class obj_tank extends Obj {

    /**
     * Held-input flags; a new direction is read from them only when the tank is aligned to a cell.
     */
    boolean right;
    boolean up;
    boolean left;
    boolean down;
    boolean shoot;

    boolean shotgun = false;
    boolean missile = false;

    /**
     * Target facing in degrees, always 0, 90, 180 or 270; image_angle turns toward it over several
     * frames.
     */
    int destAngle = 0;
    double dx = 0;
    double dy = 0;

    int timeTillNextShot = 0;
    /**
     * Frames spent standing still, used for the idle warning and health drain.
     */
    int lollygag = 0;

    /**
     * Pixels moved per frame; scale/16 with fpsMult 1 gives 4 px at scale 64, so a cell takes 16
     * frames and movement lands exactly on cell edges.
     */
    double myV = 1.0 * Global.scale / 16 * Global.fpsMult;
    double myAngleV = 2.5 * Global.fpsMult;
    /**
     * Kept so upgradeTank can rebuild myV as scale/myVdivisor; changeSpeed defers that to the next
     * aligned cell.
     */
    int myVdivisor = 16 / Global.fpsMult;
    boolean changeSpeed = false;

    /**
     * Frames during which the tank takes no damage and cannot fire.
     */
    int invincibleTime = 200 / Global.fpsMult;

    int myDamage = 2;
    int myShootingDelay = 20 / Global.fpsMult;
    double myShootingVelocity = Global.scale / 6.0 * Global.fpsMult;
    double myShootingVdivisor = 6.0 / Global.fpsMult;
    int myHealth = 100;
    int myArmor = 0;

    int myPlayer = 0;

    public obj_tank(double x, double y, int player) {
        super(x, y);
        sprite = Global.spr_tank[player];
        myPlayer = player;
   
        depth = -1000;
        Global.tanksAlive++;
        
        // NPC tanks still count toward tanksAlive but get no screen view when NPCs are hidden.
        if(Global.showNPCs==0 && this instanceof obj_npcTank){
            return;
        }
        
        // Number of split-screen panes: one per player plus one per NPC when NPCs are shown.
        int screens = Global.playerNum + Global.NPCnum * Global.showNPCs;
        
        // Wide screens with three or more panes get four side-by-side columns, placed by player
        // number.
        if ( (Global.screen_width >= ( 2 * Global.screen_height ) ) && (screens > 2) ) {
                int screenW = Global.screen_width / 4, screenH = Global.screen_height;
                int screenX = (myPlayer - 1) * screenW, screenY = 0;
                int viewW, viewH;
                if (screenW > screenH) {
                    // The shorter screen side shows minViewRadius cells each way and the longer
                    // side scales up. With a 1080x480 column and radius 4, maxViewRadius is 9, so
                    // the view is 19 by 9 cells. The global is overwritten by every tank.
                    Global.maxViewRadius = 1.0 *screenW * Global.minViewRadius / screenH;
                    viewW = (int) (scale * (2 * Global.maxViewRadius + 1));
                    viewH = scale * (2 * Global.minViewRadius + 1);
                } else {
                    Global.maxViewRadius = 1.0 *screenH * Global.minViewRadius / screenW;
                    viewW = scale * (2 * Global.minViewRadius + 1);
                    viewH = (int) (scale * (2 * Global.maxViewRadius + 1));
                }
                // Centres the view on the middle of the tank's cell.
                int offsetX = -viewW / 2 + Global.scale / 2, offsetY = -viewH / 2 + Global.scale / 2;
                obj_view v = new obj_view(screenX, screenY, screenW, screenH, offsetX, offsetY, viewW, viewH, this);
                Global.views.add(v);
                return;
        } else {
                // Otherwise panes are up to two across and, with more than two panes, two rows
                // high; screenX and screenY pick the quadrant from player number, e.g. player 3
                // gives column 0, row 1.
                int screenW = Global.screen_width / min(screens, 2), screenH = Global.screen_height;
                if (screens > 2) {
                    screenH /= 2;
                }
                int viewW, viewH;
                if (screenW > screenH) {
                    Global.maxViewRadius = 1.0 *screenW * Global.minViewRadius / screenH;
                    viewW = (int) (scale * (2 * Global.maxViewRadius + 1));
                    viewH = scale * (2 * Global.minViewRadius + 1);
                } else {
                    Global.maxViewRadius = 1.0 * screenH * Global.minViewRadius / screenW;
                    viewW = scale * (2 * Global.minViewRadius + 1);
                    viewH = (int) (scale * (2 * Global.maxViewRadius + 1));
                }
                int offsetX = -viewW / 2 + Global.scale / 2, offsetY = -viewH / 2 + Global.scale / 2;
                int screenX = ((myPlayer - 1)%2) * Global.screen_width / 2, screenY = ((myPlayer - 1)/2) * Global.screen_height / 2;
                if (screens > 2) {
                    obj_view v = new obj_view(screenX, screenY, screenW, screenH, offsetX, offsetY, viewW, viewH, this);
                    Global.views.add(v);
                } else if (screens < 2) {
                    screenW /= 2;
                    viewW /= 2;
                    obj_view v = new obj_view(screenW, 0, screenW, screenH / 2, Global.scale / 2, offsetY, viewW, viewH/2, this);
                    Global.views.add(v);
                    v = new obj_view(screenW, screenH / 2, screenW, screenH / 2, Global.scale / 2, Global.scale / 2, viewW, viewH/2, this);
                    Global.views.add(v);
                    v = new obj_view(screenX, Global.screen_height / 2, screenW, screenH / 2, offsetX, Global.scale / 2, viewW, viewH/2, this);
                    Global.views.add(v);
                    v = new obj_view(screenX, screenY, screenW, screenH / 2, offsetX, offsetY, viewW, viewH/2, this);
                    Global.views.add(v);
                } else {
                    obj_view v = new obj_view(screenX, Global.screen_height / 2, screenW, screenH / 2, offsetX, Global.scale / 2, viewW, viewH/2, this);
                    Global.views.add(v);
                    v = new obj_view(screenX, screenY, screenW, screenH / 2, offsetX, offsetY, viewW, viewH/2, this);
                    Global.views.add(v);
                }
        }
    }

    public void update() {
        

        if (myHealth <= 0) {
            if (this instanceof obj_playerTank) {
                Global.playersAlive--;
            }
            Global.tanksAlive--;
            Global.deaths[myPlayer]++;
            Global.lost[myPlayer] = true;
            // The round ends when no human player is left (unless NPCs may play on alone while
            // shown) or fewer than two tanks remain. Every index from 0 to playerNum+NPCnum that
            // has not lost then gets a win.
            if (((!Global.NPCplayAlone || Global.showNPCs==0) && Global.playersAlive < 1) || Global.tanksAlive < 2) {

                for (int k = 0; k <= Global.playerNum + Global.NPCnum; k++) {
                    if (!Global.lost[k]) {
                        Global.wins[k]++;
                    }
                }

                Global.room.room_goto("room_statistics");
            } else {
                destroy();
            }

        }
        
        // Brings angles that went below 0 or reached 360 back into 0..359.
        image_angle = ((image_angle + 360) % 360);
        // At most one of dx and dy is set nonzero, so equality means the tank is standing still.
        if (dx == dy) {
            lollygag++;
            // After 200*fpsMult idle frames the counter is pulled back 8/fpsMult, so with fpsMult
            // 1 the tank loses 1 health every 8 frames while Global.lollygag is on.
            if (lollygag > 200 * Global.fpsMult ) {
                if (Global.lollygag) {
                    myHealth--;
                }
                lollygag -= 8 / Global.fpsMult;
            }
        } else {
            lollygag = 0;
        }
        
        x += dx;
        y += dy;


        //handle the wrap around
        x %= Global.mapW * scale;
        // Java's % keeps the sign, so negative positions are shifted up afterwards: with a 1280 px
        // map, x=-2 becomes 1278.
        y %= Global.mapH * scale;

        if (x < 0) {
            x += Global.mapW * scale;
        }
        if (y < 0) {
            y += Global.mapH * scale;
        }


        // Turns by myAngleV toward destAngle the shorter way round. The 359 bound treats 0 and 360
        // as near each other, so a difference within a degree snaps to the target. Example: target
        // 0 from 270 takes the >=180 case and counts up to 360, which the next frame wraps to 0.
        if (abs(destAngle - image_angle) > 1 && abs(destAngle - image_angle) < 359) {
            if ((destAngle == 0 && image_angle >= 180)
                    || (destAngle == 90 && (image_angle >= 270 || image_angle < 90))
                    || (destAngle == 180 && image_angle < 180)
                    || (destAngle == 270 && image_angle <= 270 && image_angle >= 90)) {
                image_angle += myAngleV;
            } else {
                image_angle -= myAngleV;
            }

        } else {
            image_angle = destAngle;
        }

        // Two tanks touching both go back to their start cells.
        obj_tank other = (obj_tank)instance_place(x, y, obj_tank.class);
        if(other != null){
            respawn();
            other.respawn();
        }
        
        // Direction can change only on cell boundaries, so tanks always travel whole cells. Checks
        // run in the order right, up, left, down, and a neighbouring cell with map value 1 blocks
        // the move.
        if (x % scale < 1 && y % scale < 1) {
            dx = 0;
            dy = 0;

            if (changeSpeed) {
                myV = 1.0 * Global.scale / myVdivisor;
                changeSpeed = false;
            }

            if (right && getMap(x + scale, y) != 1) {
                dx = myV;
                destAngle = 0;
            } else if (up && getMap(x, y - scale) != 1) {
                dy = -myV;
                destAngle = 90;
            } else if (left && getMap(x - scale, y) != 1) {
                dx = -myV;
                destAngle = 180;
            } else if (down && getMap(x, y + scale) != 1) {
                dy = myV;
                destAngle = 270;
            }

        }


        // Fires only while shoot is held, when facing within 1 degree of an axis, and only while
        // not invincible and the cooldown is 0.
        if (shoot && image_angle % 90.0 < 1) {
            if (invincibleTime <= 0 && timeTillNextShot == 0) {
                timeTillNextShot = (int)(myShootingDelay+random(3));
                // The bullet starts at the tank's centre plus half a cell along its facing; y
                // subtracts sin because screen y grows downward.
                obj_bullet b = new obj_bullet(x + scale / 2.0 + (scale / 2.0) * cos(degToRad(image_angle)), y + scale / 2.0 - (scale / 2.0) * sin(degToRad(image_angle)), this, image_angle, myDamage, myShootingVelocity);
                Global.objs.add(b);

                if (shotgun) {
                    // Shotgun adds two more bullets one cell to either side, at 90 degrees to the
                    // facing, all flying parallel.
                    b = new obj_bullet(x + scale / 2.0 + (scale / 2.0) * cos(degToRad(image_angle)) + (scale) * cos(degToRad(image_angle - 90)), y + scale / 2 - (scale / 2.0) * sin(degToRad(image_angle)) + (scale) * sin(degToRad(image_angle - 90)), this, image_angle, myDamage, myShootingVelocity);
                    Global.objs.add(b);
                    b = new obj_bullet(x + scale / 2.0 + (scale / 2.0) * cos(degToRad(image_angle)) + (scale) * cos(degToRad(image_angle + 90)), y + scale / 2.0 - (scale / 2.0) * sin(degToRad(image_angle)) + (scale) * sin(degToRad(image_angle + 90)), this, image_angle, myDamage, myShootingVelocity);
                    Global.objs.add(b);
                }
            }
        }

        // Cooldowns tick after the shooting check, so a delay of n blocks the next n frames.
        if (timeTillNextShot > 0) {
            timeTillNextShot--;
        }
        if (invincibleTime > 0) {
            invincibleTime--;
        }

        // Only one power-up is taken per frame; it is destroyed so its map cell is cleared.
        obj_powerUp temp = (obj_powerUp) instance_place(x, y, obj_powerUp.class);
        if (temp != null) {
            upgradeTank(temp);
            temp.destroy();

        }

    }

    /**
     * Adds the power-up's amounts, then clamps each stat. Fire delay stays >= 0, speed divisor
     * 1..16, damage >= 1, bullet divisor 1.1..6.0, health >= 1 and armor >= 0. For example damage
     * 2 with pu_damage -5 becomes 1, and bullet divisor 6.0 with pu_bulletSpeed 2 gives 4.0, so
     * speed scale/4.
     */
    public void upgradeTank(obj_powerUp o) {
        myShootingDelay -= o.pu_fireRate;
        myShootingDelay = max(0, myShootingDelay);
        myVdivisor -= o.pu_playerSpeed;
        myVdivisor = min(16, max(myVdivisor, 1));
        changeSpeed = true;
        myDamage += o.pu_damage;
        myDamage = max(myDamage, 1);
        myShootingVdivisor -= o.pu_bulletSpeed;
        myShootingVdivisor = min(6.0, max(myShootingVdivisor, 1.1));
        myShootingVelocity = 1.0 * scale / myShootingVdivisor;
        myHealth += o.pu_health;
        myHealth = max(myHealth, 1);
        myArmor += o.pu_armor;
        myArmor = max(myArmor, 0);
        if (o.pu_shotgun) {
            shotgun = true;
        }
        // Missile removes the shotgun and sets a fixed 10-frame delay.
        if (o.pu_missile) {
            shotgun = false;
            myShootingDelay = 10;
        }
        // Overwritten on every pickup, so a power-up without missile turns it off.
        missile = o.pu_missile;

    }

    public int getMap(double _x, double _y) {
        return floor(Global.getMap(_x, _y));
    }

    public void draw(Graphics2D g,AffineTransform affineTransform) {
        // Draws the tank at room-sized offsets for wrap-around, as obj_powerUp.draw does for its
        // labels.
        for (double x_ = x-room_width * 2; x_ < room_width * 2; x_ += room_width) {
            for (double y_ = y -room_height * 2; y_ < room_height * 2; y_ += room_height) {

                drawImage(g, affineTransform, x_, y_, sprite);
                drawImage(g, affineTransform, x_ + sprite.getWidth() / 2, y_ + sprite.getHeight() / 2, Global.spr_tankGun, sprite.getWidth() / 2, sprite.getWidth() / 2, image_angle);

                if (invincibleTime > 0) {
                    drawImage(g, affineTransform, x_, y_, Global.spr_invincibleCircle);
                }
                
                // The warning appears at 140*fpsMult idle frames, before the drain starts at
                // 200*fpsMult.
                if (lollygag > 140 * Global.fpsMult) {
                    drawText(g, affineTransform, x_, y_, Global.spr_smallText, "Lolly Gaggin");
                }
            }
        }
        
        // health is only shown in a view that follows this tank
        if(myView != null){
            // obj_view.run translates by the view's negative position, so the sum is near zero
            // only for this tank's own view. The myV tolerance allows a small gap, and the health
            // is then drawn at the view's top-left corner.
            if(Math.abs(myView.x+affineTransform.getTranslateX()) < myV && Math.abs(myView.y+affineTransform.getTranslateY()) < myV){
                drawText(g,affineTransform,-affineTransform.getTranslateX(),-affineTransform.getTranslateY(),Global.spr_viewText,""+myHealth);
            }
        }
        
    }

    public void respawn() {
        x = startX;
        y = startY;
        dx = 0;
        dy = 0;
        // Fixed 60 frames of protection, which also blocks shooting after a collision.
        invincibleTime = 60;
    }

    public int getHealth() {
        return myHealth;
    }

    /**
     * Armor lowers each hit but at least 1 point always lands outside invincibility: 2 damage
     * against 5 armor still costs 1 health. Health is floored at 0 so update's <= 0 check catches
     * it.
     */
    public void damage(int damage) {
        if (invincibleTime <= 0) {
            damage -= myArmor;
            damage = max(damage, 1);
            myHealth -= damage;
            if (myHealth < 0) {
                myHealth = 0;
            }
        }
    }
}
