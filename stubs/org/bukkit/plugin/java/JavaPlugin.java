// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	Server server;
	File config;
	FileConfiguration values;
	public void init(Server server, File dataFolder){
		this.server = server;
		config = new File(dataFolder, "config.yml");
	}
	public Server getServer(){
		return server;
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	public FileConfiguration getConfig(){
		if(values == null){
			reloadConfig();
		}
		return values;
	}
	public void reloadConfig(){
		// Reads the file only, whereas Bukkit also sets the jar's config.yml as defaults.
		values = new FileConfiguration(config);
	}
	public void saveConfig(){
		getConfig().save(config);
	}
	public void saveDefaultConfig(){
		if(!config.exists()){
			config.getParentFile().mkdirs();
			try{
				java.nio.file.Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
			catch(IOException e){
				e.printStackTrace();
			}
		}
	}
}
