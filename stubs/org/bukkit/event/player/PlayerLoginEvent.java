// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent{
	/**
	 * Bukkit also has KICK_WHITELIST and KICK_OTHER.
	 */
	public enum Result{ ALLOWED, KICK_FULL, KICK_BANNED }
	Player player;
	Result result;
	String message = "";
	public PlayerLoginEvent(Player p, Result r){
		player = p;
		result = r;
	}
	public Player getPlayer(){
		return player;
	}
	public Result getResult(){
		return result;
	}
	public String getKickMessage(){
		return message;
	}
	public void allow(){
		result = Result.ALLOWED;
	}
	public void disallow(Result r, String m){
		result = r;
		message = m;
	}
}
