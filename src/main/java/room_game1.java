/*
 * Builds a battle map by tiling the grid with randomly chosen 7x7 block patterns, puts every
 * player and NPC tank on its own block centre, and during play drops randomized power-ups on free
 * floor cells. The super constructors call iVars before loadMap, so the position arrays exist when
 * loadMap fills them; because tankX and tankY have no initializers, Java does not reset them after
 * the super constructors return.
 */
import java.awt.event.KeyEvent;

public class room_game1 extends super_gameRoom
{

	// CONSTRUCTOR

    int[] tankX;
    int[] tankY;

	public room_game1(){
        sprite = Global.spr_wall[0];
		draw = false;
	}

    @Override
    public void iVars()
    {
        tankX = new int[Global.playerNum + Global.NPCnum];
        tankY = new int[Global.playerNum + Global.NPCnum];
        Global.objs.add(new obj_mapDrawer(0, 0));
    }

    @Override
    public void loadMap(){
        int roomNum = 3;
        // Patterns are indexed [column][row]; 1 is wall and 0 is floor.
        int[][][] rooms = new int[roomNum][7][7];
        int[][] rP = rooms[0];
        //Room 1
        for (int c = 0; c < 7; c++){
            for (int r = 0; r < 7; r++){
                rP[c][r] = 1;
            }
        }
        for (int c = 1; c < 6; c++){
            for (int r = 1; r < 6; r++){
                rP[c][r] = 0;
            }
        }
        rP[0][3] = 0;  //Left
        rP[3][0] = 0;  //Top
        rP[6][3] = 0;  //Right
        rP[3][6] = 0;  //Bottom
        rP[3][3] = 1;  //Center

        //Room 2
        rP = rooms[1];
        clearArray(rP);
        // Room 2: walls along rows 2 and 4 with a gap at column 3, plus four corner blocks.
        for (int c = 0; c < 7; c++){
            if (!(c == 3)){
                rP[c][2] = 1;
                rP[c][4] = 1;
            }
        }
        rP[1][1] = 1;  //Upper Left Corner
        rP[5][1] = 1;  //Upper Right
        rP[1][5] = 1;  //Bottom Left
        rP[5][5] = 1;  //Bottom Right

        //Room 3
        rP = rooms[2];
        clearArray(rP);
        // Room 3 is room 2 turned on its side: walls along columns 2 and 4, with a gap at row 3.
        for (int r = 0; r < 7; r++){
            if (!(r == 3)){
                rP[2][r] = 1;
                rP[4][r] = 1;
            }
        }
        rP[1][1] = 1;  //Upper Left Corner
        rP[1][5] = 1;  //Bottom Left
        rP[5][1] = 1;  //Upper Right
        rP[5][5] = 1;  //Bottom Right

        // Only whole blocks are written: with mapW 30 there are 4 blocks covering columns 0 to 27,
        // and columns 28 and 29 keep whatever values the map already held.
        for (int c = 0; c < Global.mapW / 7; c++){
            for (int r = 0; r < Global.mapH / 7; r++){
                drawArray(rooms[(int)random(roomNum)], Global.map, c*7,r*7);
            }
        }

        //Place player(s) in map randomly
        tankX[0] = 3 + (int)random(Global.mapW / 7) * 7;
        tankY[0] = 3 + (int)random(Global.mapH / 7) * 7;
        Global.map[tankX[0]][tankY[0]] = -1.0;
        // Each tank starts on the previous tank's marked cell, so the loop always draws at least
        // once and keeps drawing until it finds an unmarked centre; this needs at least as many
        // blocks as tanks.
        for (int p = 1; p < Global.playerNum + Global.NPCnum; p++){
            tankX[p] = tankX[p - 1];
            tankY[p] = tankY[p - 1];
            while (Global.map[tankX[p]][tankY[p]] == -1.0){
                tankX[p] = 3 + (int)random(Global.mapW / 7) * 7;
                tankY[p] = 3 + (int)random(Global.mapH / 7) * 7;
            }
            Global.map[tankX[p]][tankY[p]] = -1.0;
        }

        // With one player, player 1 gets the arrow keys and Control; with more players, player 1
        // gets WASD and Shift so that player 2 can use the arrows. Cell coordinates are multiplied
        // by scale to give pixel positions.
        if (Global.playerNum > 1){Global.objs.add(new obj_playerTank(tankX[0]*scale, tankY[0]*scale, 1, KeyEvent.VK_D, KeyEvent.VK_W, KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_SHIFT));} //WASD, leftShift
        else{Global.objs.add(new obj_playerTank(tankX[0]*scale, tankY[0]*scale, 1, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_CONTROL));}
        if (Global.playerNum > 1){Global.objs.add(new obj_playerTank(tankX[1]*scale, tankY[1]*scale, 2, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_CONTROL));} //Arrows, Control
        if (Global.playerNum > 2){Global.objs.add(new obj_playerTank(tankX[2]*scale, tankY[2]*scale, 3, KeyEvent.VK_K, KeyEvent.VK_U, KeyEvent.VK_H, KeyEvent.VK_J, KeyEvent.VK_L));} //KUHJ, L
        if (Global.playerNum > 3){Global.objs.add(new obj_playerTank(tankX[3]*scale, tankY[3]*scale, 4, KeyEvent.VK_NUMPAD6, KeyEvent.VK_NUMPAD8, KeyEvent.VK_NUMPAD4, KeyEvent.VK_NUMPAD5, KeyEvent.VK_NUMPAD0));} //Numpad 6845, 0
        // NPC ids continue after the players: 2 players and 2 NPCs give NPC ids 3 and 4.
        for (int i = Global.playerNum; i < Global.playerNum + Global.NPCnum; i++){
            Global.objs.add(new obj_npcTank(tankX[i]*scale, tankY[i]*scale, i + 1));
        }
    }

    public void drawArray(int[][] source, double[][] dest, int cStart, int rStart){
        for (int c = cStart; c < cStart + source.length; c++){
            for (int r = rStart; r < rStart + source[0].length; r++){
                double temp = source[c - cStart][r - rStart];
                // A wall cell becomes 1 plus column/mapW, a value in [1, 2); with mapW 28, column
                // 14 stores 1.5.
                if (temp == 1.0){temp += (1.0 * c) / Global.mapW;} // Wall shading by column
                dest[c][r] = temp;
            }
        }
    }
    public void clearArray(int[][] source){
        for (int c = 0; c < source.length; c++){
            for (int r = 0; r < source[0].length; r++){
                source[c][r] = 0;
            }
        }
    }

    @Override
    public void update()
    {
        if (random(2000/Global.fpsMult) < Global.powerUpSpawnRate) {
            int c = (int) random(Global.mapW);
            int r = (int) random(Global.mapH);
            int escape = 0;
            // Accepts only a cell holding exactly 0, which excludes walls and spawn markers, with
            // no tank on it; if 100 draws all fail, nothing spawns.
            while (!(Global.map[c][r] == 0 && instance_place(c*scale, r*scale, obj_tank.class) == null) && escape < 100){
                escape++;
                c = (int) random(Global.mapW);
                r = (int) random(Global.mapH);
            }
            if (escape < 100){
                obj_powerUp o = new obj_powerUp(c*scale, r*scale);
                Global.objs.add(o);
                // Each later type is reached only when every earlier roll fails, and the branch
                // that wins sets its fields and returns.
                if (random(2) < 1){o.setName("ShotX"); o.pu_damage = (int)random(2,6); return;}
                else if (random(3) < 1){o.setName("MedX"); o.pu_health = (int)random(5,15); return;}
                else if (random(2) < 1){o.setName("Armor"); o.pu_armor = 5; return;}
                else if (random(5) < 1){o.setName("Stim"); o.pu_name2 = "Pack"; o.pu_health = 100; return;}
                else if (random(3) < 1){o.setName("Shot"); o.pu_name2 = "Gun"; o.pu_damage = 20; o.pu_shotgun = true; return;}
                else if (random(3) < 2.5){o.setName("Fast"); o.pu_name2 = "Gun"; o.pu_damage = -1; o.pu_fireRate = 9; return;}
                else if (random(2) < 1){o.setName("Force"); o.pu_name2 = "Field"; o.pu_armor = 50; return;}
                else {o.setName("Missile"); o.pu_name2 = "Launcher"; o.pu_damage = 100; o.pu_missile = true;}
            }
        }
    }
}
