package com.raldalix.EZCalc.Hooks;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.util.config.Configuration;

/**
 * Loads the plugin's config.yml and fills in the defaults that ParseVariables reads.
 */
public class Config
{
    // The configuration loaded last, read by readString
    private static Configuration config;
    private final EZCalc plugin;

    public Config(EZCalc plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Loads config.yml, writes "variablelist" and each listed "variables.<name>" where missing,
     * and saves.
     */
    public void configCheck()
    {
        config = plugin.getConfiguration();
        config.load();
        if (config.getString("variablelist", null) == null)
        {
            config.setProperty("variablelist", "var1,var2,var3,var4,var5");
        }
        // Never null here, since the step above writes the default. Names are split as written, so
        // a space after a comma stays in the key.
        for (String name : config.getString("variablelist", null).split(","))
        {
            if (config.getString("variables." + name, null) == null)
            {
                config.setProperty("variables." + name, "0");
            }
        }
        config.save();
    }

    /**
     * Needs configCheck to have run first; until then config is null.
     */
    public static String readString(String key, String def)
    {
        return config.getString(key, def);
    }
}
