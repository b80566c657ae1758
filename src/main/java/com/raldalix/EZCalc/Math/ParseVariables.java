package com.raldalix.EZCalc.Math;

import com.raldalix.EZCalc.EZCalc;
import com.raldalix.EZCalc.Hooks.Config;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Expands variable words into numbers before solving; order of replacements matters because later
 * single letters hit leftover text.
 */
public class ParseVariables
{
    public static String replaceVariables(CommandSender sender, String var)
    {
        // Split list of plugin defined variables into an array
        String[] vars = Config.readString("variablelist", "var1,var2,var3,var4,var5").split(",");

        // Look through the above list and replace all occurrences of our variables
        // Config names run first, so a custom variable named like a built-in word takes priority.
        for (String name : vars)
        {
            if (var.indexOf(name) != -1)
            {
                // A listed name with no configured value becomes "0".
                var = var.replace(name, Config.readString("variables." + name, "0"));
            }
        }

        // sqrt (sqrt(#) = sq. rt. of #) (sqrt# = sq. rt. of #)
        if (var.indexOf("sqrt") != -1)
        {
            // Done before "x" and others so letters in later words never reach it; the word is
            // already a symbol.
            var = var.replace("sqrt", "√");
        }
        // coordX
        if (var.indexOf("coordx") != -1)
        {
            // Must precede the single "x", "y" and "z" replacements or "coordx" would be broken
            // into other text.
            var = var.replace("coordx", Double.toString(((Player) sender).getLocation().getX()));
        }
        // coordY
        if (var.indexOf("coordy") != -1)
        {
            var = var.replace("coordy", Double.toString(((Player) sender).getLocation().getY()));
        }
        // coordZ
        if (var.indexOf("coordz") != -1)
        {
            var = var.replace("coordz", Double.toString(((Player) sender).getLocation().getZ()));
        }
        // Stack
        if (var.indexOf("stack") != -1)
        {
            // Before single-letter replacement; "stack" contains no x, y or z but would be read as
            // text otherwise.
            var = var.replace("stack", "64");
        }
        // X
        if (var.indexOf("x") != -1)
        {
            // Runs before "ans", "health", "bubble" and "height"; any x, y or z inside them would
            // be replaced first. Missing entries give null and throw.
            var = var.replace("x", EZCalc.x.get(sender));
        }
        // Y
        if (var.indexOf("y") != -1)
        {
            var = var.replace("y", EZCalc.y.get(sender));
        }
        // Z
        if (var.indexOf("z") != -1)
        {
            var = var.replace("z", EZCalc.z.get(sender));
        }
        // Ans
        if (var.indexOf("ans") != -1)
        {
            // Throws if the player has no stored ans.
            var = var.replace("ans", Double.toString(EZCalc.ans.get(sender)));
        }
        // Health
        if (var.indexOf("health") != -1)
        {
            var = var.replace("health", Integer.toString(((Player) sender).getHealth()));
        }
        // Air (Plural)
        if (var.indexOf("bubble") != -1)
        {
            // "bubbles" and "bubble" both become the air value, e.g. 300.
            var = var.replace("bubbles", "bubble");
            var = var.replace("bubble", Integer.toString(((Player) sender).getRemainingAir()));
        }
        // Air (Singular)
        if (var.indexOf("air") != -1)
        {
            var = var.replace("air", Integer.toString(((Player) sender).getRemainingAir()));
        }
        // Height
        if (var.indexOf("height") != -1)
        {
            var = var.replace("height", Double.toString(((Player) sender).getEyeHeight()));
        }
        // Deaths
        if (var.indexOf("death") != -1)
        {
            // Same folding as bubbles; throws if the player has never respawned.
            var = var.replace("deaths", "death");
            var = var.replace("death", Double.toString(EZCalc.deaths.get(sender)));
        }

        // Result may still contain unreplaced words, which the solver reports as errors.
        return var;
    }
}
