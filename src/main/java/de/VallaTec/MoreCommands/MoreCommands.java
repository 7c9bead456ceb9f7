/*
 * Plugin entry point. On enable it creates one executor per command group, each given this plugin,
 * and binds thirteen command names to them: mcCommandsExecutor takes four, cmdTime takes three
 * (time, day, night), and each of the rest takes one. Disabling only logs a line.
 */
package de.VallaTec.MoreCommands;

import de.VallaTec.MoreCommands.Commands.CommandArmor;
import de.VallaTec.MoreCommands.Commands.CommandFly;
import de.VallaTec.MoreCommands.Commands.CommandIP;
import de.VallaTec.MoreCommands.Commands.CommandPvP;
import de.VallaTec.MoreCommands.Commands.CommandServer;
import de.VallaTec.MoreCommands.Commands.CommandTime;
import de.VallaTec.MoreCommands.Commands.CommandWorld;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MoreCommands extends JavaPlugin {
	
    /**
     * Public fields keep the executor instances that register() creates; they are null until
     * onEnable has run.
     */
    public MCCommandsExecutor mcCommandsExecutor;
	public CommandArmor cmdArmor;
	public CommandTime cmdTime;
	public CommandIP cmdIP;
	public CommandServer cmdServer;
	public CommandFly cmdFly;
	public CommandWorld cmdWorld;
	public CommandPvP cmdPvP;
	
	@Override
	public void onEnable() {
		System.out.println("[MoreCommands] Started to load plugin...");
		register();
		System.out.println("[MoreCommands] Finished loading plugin!");
	}
	
	/**
	 * Every name bound below must be declared in plugin.yml; otherwise getPluginCommand returns
	 * null, setExecutor throws a NullPointerException, and enabling fails partway through.
	 */
	public void register() {
		mcCommandsExecutor = new MCCommandsExecutor(this);
		cmdArmor = new CommandArmor(this);
		cmdTime = new CommandTime(this);
		cmdIP = new CommandIP(this);
		cmdServer = new CommandServer(this);
		cmdFly = new CommandFly(this);
		cmdWorld = new CommandWorld(this);
		cmdPvP = new CommandPvP(this);
		
		// All executors are built above before any binding, so every setExecutor call receives a
		// non-null executor.
		Bukkit.getPluginCommand("mc").setExecutor(mcCommandsExecutor);
		Bukkit.getPluginCommand("player").setExecutor(mcCommandsExecutor);
		Bukkit.getPluginCommand("heal").setExecutor(mcCommandsExecutor);
		Bukkit.getPluginCommand("kill").setExecutor(mcCommandsExecutor);
		Bukkit.getPluginCommand("fly").setExecutor(cmdFly);
		Bukkit.getPluginCommand("time").setExecutor(cmdTime);
		Bukkit.getPluginCommand("day").setExecutor(cmdTime);
		Bukkit.getPluginCommand("night").setExecutor(cmdTime);
		Bukkit.getPluginCommand("armor").setExecutor(cmdArmor);
		Bukkit.getPluginCommand("ip").setExecutor(cmdIP);
		Bukkit.getPluginCommand("server").setExecutor(cmdServer);
		Bukkit.getPluginCommand("world").setExecutor(cmdWorld);
		Bukkit.getPluginCommand("pvp").setExecutor(cmdPvP);
	}
	
	@Override
	public void onDisable() {
		System.out.println("[MoreCommands] Plugin files saved and shutted down!");
	}

}
