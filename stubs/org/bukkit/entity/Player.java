// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> perms) implements CommandSender{
	public void sendMessage(String msg){
		// Prints to standard output instead of messaging a client.
		System.out.println(name + ": " + msg);
	}
	public boolean hasPermission(String perm){
		return perms.contains(perm);
	}
}
