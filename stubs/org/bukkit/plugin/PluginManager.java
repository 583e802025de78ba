// Bukkit stand-in.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.*;

public class PluginManager{
	List<Listener> listeners = new ArrayList<>();
	public void registerEvents(Listener listener, Object plugin){
		listeners.add(listener);
	}
	public void callEvent(Object event) throws ReflectiveOperationException{
		for(Listener l : listeners){
			// Unlike Bukkit, handler exceptions escape instead of being logged.
			for(var m : l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(l, event);
				}
			}
		}
	}
}
