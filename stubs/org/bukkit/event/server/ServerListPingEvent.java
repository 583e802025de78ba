// Bukkit stand-in.
package org.bukkit.event.server;

/**
 * Keeps only the player counts of Bukkit's ping event.
 */
public class ServerListPingEvent{
	int numPlayers, maxPlayers;
	public ServerListPingEvent(int num, int max){
		numPlayers = num;
		maxPlayers = max;
	}
	public int getNumPlayers(){
		return numPlayers;
	}
	public int getMaxPlayers(){
		return maxPlayers;
	}
	public void setMaxPlayers(int max){
		maxPlayers = max;
	}
}
