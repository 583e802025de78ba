// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	Map<String, Object> values;
	public FileConfiguration(File file){
		try(Reader r = new FileReader(file)){
			values = new Yaml().load(r);
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
	public String getString(String key){
		return (String)values.get(key);
	}
	public int getInt(String key){
		// A missing key throws here, where Bukkit returns 0.
		return (int)values.get(key);
	}
	public void set(String key, Object value){
		values.put(key, value);
	}
	public void save(File file){
		try(Writer w = new FileWriter(file)){
			new Yaml().dump(values, w);
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
}
