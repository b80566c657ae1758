/*
 * Starts a ConsoleServer with the plug-in for each scenario, feeds it console lines as players or
 * the console would type them, and checks the printed output line by line. The server writes log
 * records and player messages to one stream, and the helpers gather that stream as text. Lines run
 * one after another, so later commands see the variables, answers, deaths and permissions that
 * earlier lines set. The server object is kept after it stops, so a test can still reach the
 * plug-in's API with one of its players.
 */
package com.raldalix.EZCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldalix.EZCalc.API.Calc;
import com.raldalix.EZCalc.API.CustomVariables;
import com.raldalix.EZCalc.API.Variables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Each job of the plug-in, driven through the stand-in server's console as players type it.
 */
public class EZCalcTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ConsoleServer server;

    /** Starts the server with the plug-in, runs the console lines, and returns all it printed. */
    private String console(String... lines) throws Exception
    {
        return console(new BufferedReader(new StringReader(String.join("\n", lines))));
    }

    /**
     * Builds a new server in the temporary folder on each call and keeps it in the field, so that
     * getPlayer still works after the run returns.
     */
    private String console(BufferedReader in) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush with UTF-8 puts every printed line into bytes before toString reads them back
        // with the same charset.
        server = new ConsoleServer(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
        // plugin.yml and the main class come from the loader of this class, so they must be on the
        // classpath.
        server.load(getClass().getClassLoader());
        server.run(in);
        return bytes.toString("UTF-8");
    }

    private void assertSays(String output, String... messages)
    {
        for (String message : messages)
        {
            // The newline must follow, so a message only matches a whole line: "[alice] 2+3 = 5"
            // does not pass on "[alice] 2+3 = 50".
            assertTrue("missing \"" + message + "\" in:\n" + output, output.contains(message + "\n"));
        }
    }

    @Test
    public void startWritesDefaultConfigAndStopDisables() throws Exception
    {
        // "stop" comes first, so the server only enables and disables the plug-in; config.yml must
        // then hold the defaults that Config.configCheck writes.
        String out = console("stop");
        assertSays(out, "[INFO] EZCalc 1.0 enabled", "[INFO] EZCalc 1.0 disabled");
        String config = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/EZCalc/config.yml").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(config, config.contains("variablelist: var1,var2,var3,var4,var5"));
        // The default is the string "0", and SnakeYAML quotes a string that would read back as a
        // number.
        assertTrue(config, config.contains("  var5: '0'"));
    }

    @Test
    public void calcSolvesLogsAndReportsErrors() throws Exception
    {
        // The echo shows the equation with its spaces removed, and an unknown word gives the usage
        // line rather than a solver error.
        String out = console("alice /calc 2 + 3", "alice /calc 1/0", "alice /calc x+1");
        assertSays(out, "[INFO] alice queried: 2+3", "[alice] 2+3 = 5",
                "[alice] Could not solve: Cannot Divide By Zero",
                "[alice] You did something wrong! Usage: /calc <equation>");
    }

    @Test
    public void calcReplacesPlayerWords() throws Exception
    {
        // After tp to (1,2,3) the words turn into 1.0+2.0+3.0, health 20, air 300 twice, eye
        // height 1.62 and 64, which sum to 691.62; the next line adds √9 = 3 to ans, giving
        // 694.62.
        String out = console("tp alice 1 2 3", "alice /calc coordx+coordy+coordz+health+bubbles+air+height+stack",
                "alice /calc sqrt(9)+ans");
        assertSays(out, "[alice] 1.0+2.0+3.0+20+300+300+1.62+64 = 691.62", "[alice] √(9)+691.62 = 694.62");
    }

    @Test
    public void setVariablesAndTheirErrors() throws Exception
    {
        // /setx 1/0 fails and leaves x at 4, so x*y*z is 4*2*6 = 48.
        String out = console("alice /setz y", "alice /setx 2+2", "alice /sety 1+1", "alice /setz 2*3", "alice /setx 1/0",
                "alice /calc x*y*z", "alice /setx 2+a", "alice /sety q");
        assertSays(out, "[alice] You did something wrong! Usage is /setz <equation>", "[alice] Setting x to 4",
                "[alice] Could not solve: Cannot Divide By Zero", "[alice] 4*2*6 = 48", "[alice] Bad Character Added!",
                "[alice] You did something wrong! Usage is /sety <equation>");
    }

    @Test
    public void getShowsValueOrNeverAssigned() throws Exception
    {
        String out = console("alice /setx 3+4", "alice /getx", "alice /gety", "alice /getz");
        assertSays(out, "[alice] X equals: 7", "[alice] Variable y was never assigned! (use /sety <equation>)",
                "[alice] Variable z was never assigned! (use /setz <equation>)");
    }

    @Test
    public void listvarListsWhatIsSet() throws Exception
    {
        // /calc shows 6, while /listvar prints the stored answer as 6.0.
        String out = console("alice /listvar", "alice /setz 3", "alice /listvar", "alice /setx 1", "alice /calc 2*3",
                "alice /listvar");
        assertSays(out, "[alice] You haven't defined any variables yet!", "[alice] Z: 3", "[alice] X: 1",
                "[alice] ans: 6.0");
    }

    @Test
    public void ansShowsLastAnswer() throws Exception
    {
        // The answer 1e20 is expected to be written out in full, not in exponent form.
        String out = console("alice /ans", "alice /calc 4*3", "alice /ans", "alice /calc 1/4", "alice /ans",
                "alice /calc 10000000000*10000000000", "alice /ans");
        assertSays(out, "[alice] You need to do some math first!", "[alice] Last answer: 12",
                "[alice] Last answer: 0.25", "[alice] Last answer: 100000000000000000000");
    }

    @Test
    public void respawnsCountAsDeaths() throws Exception
    {
        // Two respawns give 2.0 deaths, and deaths+1 solves to 3.
        String out = console("alice /getdeaths", "respawn alice", "respawn alice", "alice /getdeaths",
                "alice /calc deaths+1");
        assertSays(out, "[alice] You haven't died! (yet...)", "[alice] You have died: 2.0 times.",
                "[alice] 2.0+1 = 3");
    }

    @Test
    public void clearvarClearsOwnOrWithAdminAnother() throws Exception
    {
        // The player's own clear and the operator's clear each lead to a "never assigned" line;
        // the refused clear in between prints none.
        String out = console("alice /setz 5", "alice /clearvar", "alice /getz", "alice /setz 5",
                "bob /clearvar alice", "op bob", "bob /clearvar alice", "alice /getz", "bob /clearvar bob");
        // Exactly two such lines prove that /clearvar from the second player did nothing before
        // "op".
        assertEquals(2, out.split("\\[alice\\] Variable z was never assigned! \\(use /setz <equation>\\)", -1).length - 1);
        assertSays(out, "[alice] Variables cleared!", "[bob] You don't have permission!",
                "[bob] Cleared user's variables!", "[alice] Variables cleared by an admin!",
                "[bob] Are you trying to break something?!");
    }

    @Test
    public void ezcalcVersionReloadAndUsage() throws Exception
    {
        File config = new File(folder.getRoot(), "plugins/EZCalc/config.yml");
        // gold is not a variable until the reload, so var1+gold fails; after it gold reads 5 and
        // gold*2 gives 10.
        String lines = "ezcalc version\nalice /ezcalc\nalice /calc var1+gold\nezcalc reload\nalice /calc gold*2";
        // An admin edits config.yml while the server runs, before the reload.
        String out = console(new BufferedReader(new StringReader(lines))
        {
            // The run loop reads one line at a time, so the file is rewritten only after every
            // earlier line has run and before the reload is handled.
            @Override
            public String readLine() throws java.io.IOException
            {
                String line = super.readLine();
                if ("ezcalc reload".equals(line))
                {
                    // gold is written as a YAML number; getString gives it back as the text "5".
                    Files.write(config.toPath(), "variablelist: gold\nvariables:\n  gold: 5\n".getBytes(StandardCharsets.UTF_8));
                }
                return line;
            }
        });
        assertSays(out, "[console] EZCalc 1.0", "[console] Permissions: Bukkit", "[alice] /ezcalc <version|reload>",
                "[alice] Could not solve: Bad Character Added", "[console] Configuration reloaded!", "[alice] 5*2 = 10");
    }

    @Test
    public void pluginYmlDeclaresEveryRoutedCommand() throws Exception
    {
        // Every routed command must be declared in plugin.yml, or the server answers "Unknown
        // command"; only /sum is undeclared.
        String out = console("alice /calc 1", "alice /setx 1", "alice /sety 1", "alice /setz 1", "alice /getx",
                "alice /gety", "alice /getz", "alice /getdeaths", "alice /ans", "alice /ezcalc", "alice /clearvar",
                "alice /listvar", "alice /sum 1", "sum 1");
        // Exactly one player "Unknown command" means every command except sum reached the plug-in.
        assertEquals(1, out.split("\\[alice\\] Unknown command", -1).length - 1);
        assertSays(out, "[alice] Unknown command", "[console] Unknown command");
    }

    @Test
    public void apiCalculatesWithPlayersVariables() throws Exception
    {
        console("alice /setx 4");
        // The server has stopped, but its player map still holds the player that the console lines
        // created.
        Player alice = server.getPlayer("alice");
        assertEquals("4", Variables.getX(alice));
        Variables.setY(alice, "3");
        assertEquals("9", Calc.simpleCalc("(1+2)*3"));
        // x is 4 from /setx and y is 3 from setY, so x*y is 12.
        assertEquals("12", Calc.advancedCalc("x*y", alice));
        CustomVariables constant = new CustomVariables(true, "9.8");
        // A constant ignores setValue and keeps 9.8; the non-constant one takes the new value.
        constant.setValue("10");
        assertEquals("9.8", constant.getValue());
        CustomVariables variable = new CustomVariables(false, "1");
        variable.setValue("2");
        assertEquals("2", variable.getValue());
    }
}
