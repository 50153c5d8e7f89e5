/**
 * Base for playable rooms: sets the room size to map dimensions times scale, zeroes the alive
 * counters, clears the loss flags for slots 0 through the tank count inclusive, builds the map
 * with loadMap, then sets warping.
 */
public abstract class super_gameRoom extends super_room {

    public super_gameRoom(){
        Global.room_width = Global.scale*Global.mapW;
        Global.room_height = Global.scale*Global.mapH;
        setupGameVariables();
        loadMap();
        Global.warping = true;
    }
	public abstract void iVars();
	public abstract void update();
    public abstract void loadMap();
    public void setupGameVariables(){
        Global.playersAlive = 0;
        Global.tanksAlive = 0;
        for (int k = 0; k <= Global.playerNum + Global.NPCnum; k++){
            Global.lost[k] = false;
        }
    }
}
