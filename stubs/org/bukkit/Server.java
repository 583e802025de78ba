// Bukkit stand-in; main is its console.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.server.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server{
	PluginManager pluginManager = new PluginManager();
	List<Player> online = new ArrayList<>();
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public List<Player> getOnlinePlayers(){
		return online;
	}
	/**
	 * Unlike Bukkit, whose Server has no such entry point, main runs a line console: ping, ban
	 * NAME, join NAME PERMS..., or NAME LABEL ARGS to run a command as an online player.
	 */
	public static void main(String[] args) throws Exception{
		int cap = Integer.parseInt(args[0]);
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin)Class.forName(yml.get("main")).getConstructor().newInstance();
		var s = new Server();
		plugin.init(s, new java.io.File("plugins", yml.get("name")));
		plugin.onEnable();
		var banned = new HashSet<>();
		var in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] w = in.nextLine().split(" ");
			if(w[0].equals("ping")){
				var e = new ServerListPingEvent(s.online.size(), cap);
				s.pluginManager.callEvent(e);
				System.out.println(e.getNumPlayers() + "/" + e.getMaxPlayers());
			}
			else if(w[0].equals("ban")){
				banned.add(w[1]);
			}
			else if(w[0].equals("join")){
				var p = new Player(w[1], List.of(w).subList(2, w.length));
				var e = new PlayerLoginEvent(p, banned.contains(w[1]) ? Result.KICK_BANNED : s.online.size() >= cap ? Result.KICK_FULL : Result.ALLOWED);
				s.pluginManager.callEvent(e);
				if(e.getResult() == Result.ALLOWED){
					s.online.add(p);
				}
				System.out.println(w[1] + " " + e.getResult() + " " + e.getKickMessage());
			}
			else{
				s.online.stream().filter(p -> p.name().equals(w[0])).forEach(p -> plugin.onCommand(p, null, w[1], Arrays.copyOfRange(w, 2, w.length)));
			}
		}
	}
}
