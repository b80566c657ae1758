/*
 * Plugin entry point that owns the static per-player maps (x, y, z, ans, deaths), keyed by Player
 * object, which the command and event classes read and write. Enabling runs the config check and
 * registers the respawn listener. Every command then goes through onCommand, which resolves the
 * first argument to an online player and passes everything on to Handler.check.
 */
package com.raldalix.EZCalc;

import com.raldalix.EZCalc.Commands.Handler;
import com.raldalix.EZCalc.Hooks.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EZCalc extends JavaPlugin
{
    // Listeners
    private final EZCalcPlayerListener playerListener = new EZCalcPlayerListener(this);
    // Logger
    public static final Logger logger = Logger.getLogger("Minecraft.EZCalc");
    // Variables
    public static Map<Player, String> x = new HashMap<Player, String>();
    /**
     * Keyed by Player object; values are the answers stored by /sety.
     */
    public static Map<Player, String> y = new HashMap<Player, String>();
    public static Map<Player, String> z = new HashMap<Player, String>();
    public static Map<Player, Double> ans = new HashMap<Player, Double>();
    /**
     * Death.onDeath increments this each time the respawn listener fires, and a player has no
     * entry until then.
     */
    public static Map<Player, Double> deaths = new HashMap<Player, Double>();
    public String varX;
    public String varY;

    boolean error = false;

    Config config = new Config(this);

    @Override
    public void onEnable()
    {
        config.configCheck();

        //register the player listener with the server
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_RESPAWN, playerListener, Event.Priority.Low, this);
        logger.info(this.getDescription().getName() + " " + this.getDescription().getVersion() + " enabled");
    }

    @Override
    public void onDisable()
    {
        logger.info(this.getDescription().getName() + " " + this.getDescription().getVersion() + " disabled");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {

        // Command Section
        try
        {
            try
            {
                // Empty args make args[0] throw, which the catch below turns into a retry with a
                // null target. A name with no online match also gives null.
                Player targetPlayer = getServer().getPlayer(args[0]);
                Handler.check(sender, cmd, commandLabel, args, this, targetPlayer);
            } catch (Exception ex)
            {
                Handler.check(sender, cmd, commandLabel, args, this, null);
            }
        } catch (Exception ex)
        {
            // Returning false makes Bukkit show the command's usage text.
            return false;
        }

        return true;

    }
}
