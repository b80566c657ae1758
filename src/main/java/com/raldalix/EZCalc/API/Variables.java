package com.raldalix.EZCalc.API;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.entity.Player;

/**
 * Deals with handling of variables x, y, and z
 */
public class Variables
{
    /**
    * Gets the player's value for x.
    *
    * @param player Player - Player whose value of x we are receiving.
    * @return String - The value of x.
    */
    public static String getX(Player player)
    {
        // Returns null for a player that never set x.
        return EZCalc.x.get(player);
    }

    /**
    * Gets the player's value for y.
    *
    * @param player Player - Player whose value of y we are receiving.
    * @return String - The value of y.
    */
    public static String getY(Player player)
    {
        return EZCalc.y.get(player);
    }

    /**
    * Gets the player's value for z.
    *
    * @param player Player - Player whose value of z we are receiving.
    * @return String - The value of z.
    */
    public static String getZ(Player player)
    {
        return EZCalc.z.get(player);
    }

    /**
    * Sets the player's value for x.
    *
    * @param player - Player - Player we are setting x for.
    * @param value - String - Value of x to set.
    */
    public static void setX(Player player, String value)
    {
        // Stores the string as given; it is substituted into equations without validation.
        EZCalc.x.put(player, value);
    }

    /**
    * Sets the player's value for y.
    *
    * @param player - Player - Player we are setting y for.
    * @param value - String - Value of y to set.
    */
    public static void setY(Player player, String value)
    {
        EZCalc.y.put(player, value);
    }

    /**
    * Sets the player's value for z.
    *
    * @param player - Player - Player we are setting z for.
    * @param value - String - Value of z to set.
    */
    public static void setZ(Player player, String value)
    {
        EZCalc.z.put(player, value);
    }
}
