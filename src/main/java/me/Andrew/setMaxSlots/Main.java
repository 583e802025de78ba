/*
 * A Bukkit plugin that replaces the server's player cap using two config keys, "Mode" and "Slots".
 * In "slots" mode pings show the configured number, and logins are refused once the online count
 * reaches it, except for holders of sms.joinfull. In "add" mode pings show one more slot than
 * there are players, and full-server refusals are lifted. The /sms command edits and saves these
 * keys, and each event reads the config again, so changes take effect without a restart.
 */
package me.Andrew.setMaxSlots;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// The listener is registered so both event handlers run, and saveDefaultConfig writes the
		// bundled config.yml only when none exists yet.
		getServer().getPluginManager().registerEvents(this, this);
		this.saveDefaultConfig();
	}

	@EventHandler
	public void onServerPing(ServerListPingEvent e){
		// Modes are compared ignoring case; any other value leaves the ping as it is.
		if(getConfig().getString("Mode").equalsIgnoreCase("slots")){
			e.setMaxPlayers(getConfig().getInt("Slots"));
		}
		else if(getConfig().getString("Mode").equalsIgnoreCase("add")){
			// always advertise one free slot
			e.setMaxPlayers(e.getNumPlayers() + 1);
		}
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e){
		if(getConfig().getString("Mode").equalsIgnoreCase("slots")){
			// Example: with Slots at 20 and 20 players online, a normal player is refused with
			// "Server Is Full!". A sms.joinfull holder gets in only when the server's own check
			// refused them as full; bans and other refusals stay.
			if(getServer().getOnlinePlayers().size() >= getConfig().getInt("Slots")){
				if(e.getPlayer().hasPermission("sms.joinfull")){
					if(e.getResult() == Result.KICK_FULL){
						e.allow();
					}
				}
				else{
					e.disallow(Result.KICK_FULL, "Server Is Full!");
				}
			}
			else if(e.getResult() == Result.KICK_FULL){
				e.allow();
			}
		}
		else if(getConfig().getString("Mode").equalsIgnoreCase("add")){
			// Add mode sets no cap of its own, so every full-server refusal is lifted.
			if(e.getResult() == Result.KICK_FULL){
				e.allow();
			}
		}
	}
	
	/**
	 * Turns & codes into colour codes; for example, "&a" becomes green.
	 */
	public String cc(String msg){
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public void sendHelp(CommandSender s){
		s.sendMessage(cc("&a-===[&1SMS Help START&a]===-"));
		s.sendMessage(cc("&a/sms &1- &aDisplay Help"));
		s.sendMessage(cc("&a/sms set [int] &1-&a Set Max"));
		s.sendMessage(cc("&a/sms mode [slots/add] &1-&a Set Mode"));
		s.sendMessage(cc("&a/sms reload &1-&a reload config"));
		s.sendMessage(cc("&a-===[&1SMS Help END&a]===-"));
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
          if(label.equalsIgnoreCase("sms")){ 
            if(sender.hasPermission("sms.admin")){
            	if(args.length == 0){
            		sendHelp(sender);
            	}
            	else{
            		String subCommand = args[0];
            		  if(subCommand.equalsIgnoreCase("reload")){
            			  reloadConfig();
            			  sender.sendMessage(cc("&1Config Reloaded"));
            		  }
            		  else if(subCommand.equalsIgnoreCase("mode")){
            			  if(args.length == 2){
            				String newMode = args[1];
            				if(newMode.equalsIgnoreCase("add")){
            					getConfig().set("Mode", args[1]);
            					saveConfig();
            					sender.sendMessage(cc("&aMode Changed"));
            				}
            				else if(newMode.equalsIgnoreCase("slots")){
            					getConfig().set("Mode", args[1]);
            					saveConfig();
            					sender.sendMessage(cc("&aMode Changed"));
            				}
            				else{
            					sender.sendMessage(cc("&cUsage: /sms mode [slots/add]"));
            				}
            			  }
            			  else{
           					  sender.sendMessage(cc("&cUsage: /sms mode [slots/add]"));
            			  }
            		  }
            		  else if(subCommand.equalsIgnoreCase("set")){
            			 if(args.length == 2){
            				 try{
            					 // A value such as "25" stores 25, while text that is not a number
            					 // is rejected before anything is saved.
            					 getConfig().set("Slots", Integer.parseInt(args[1]));
            					 saveConfig();
            					 sender.sendMessage(cc("&aSlots Changed"));
            				 }
            				 catch(NumberFormatException nfe){
            					 sender.sendMessage(cc("&cYou Did not enter a number"));
            				 }
            			 }
            			 else{
            				 sender.sendMessage(cc("&cUsage: /sms set [int]"));
            			 }
            		  }
            		  else{
            			  sendHelp(sender);
            		  }
            	}
            }
            else{
            	sender.sendMessage(cc("&cNo Permission!"));
            }
          }
		// Returning true in every case stops Bukkit from printing the usage text from plugin.yml.
		return true;
	}
	
	 
}
