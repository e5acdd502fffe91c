/*
 * Drives the plugin through Server.run, one console-style line per action such as "join Alice",
 * "Alice /setup", "click Alice 19" or "kill Bob Alice", and checks what players, menus, the world
 * and the saved YAML files show afterwards. The plugin is loaded once for the whole class, so the
 * two config objects, their files and the setup menus are static state that outlives each test;
 * every test starts from empty copies of them. Helpers join players, open the setup menu as an
 * operator, read a player's last chat line, reload the saved config from disk and compare menu
 * slots by material and damage value.
 */
package de.beltaria;

import static org.junit.jupiter.api.Assertions.*;

import de.beltaria.commands.buildmode;
import de.beltaria.commands.setup;
import de.beltaria.listeners.*;
import de.beltaria.other.myconfig;
import de.beltaria.other.stats;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Server;

/** Each job of OneHit, played as the stand-in server plays its console lines. */
class OneHitTest {
    /**
     * The reply the commands give a sender without the right; players joined without op get it,
     * since permission here follows op status.
     */
    static final String NO_RIGHTS = "§6OneHit §7× §cKeine Rechte!";
    static JavaPlugin plugin;

    @BeforeAll
    static void start() throws Exception {
        // Loaded once before all tests; every test reuses this instance and the listeners it
        // registered.
        plugin = Server.load(OneHitTest.class.getClassLoader());
    }

    @BeforeEach
    void emptyFilesAndMenus() {
        // Removes both saved files and swaps in empty configs, so a spawn, setup flag or count
        // from an earlier test neither loads from disk nor stays in memory.
        myconfig.ConfigFile.delete();
        stats.ConfigFile.delete();
        myconfig.Config = new YamlConfiguration();
        stats.Config = new YamlConfiguration();
        // The menus are static on setup and outlive each test; clearing them drops items an
        // earlier click changed, such as a marked spawn.
        setup.sp.clear();
        setup.sg.clear();
    }

    /**
     * Returns the event the line fired, whose cancelled flag and message the tests check.
     */
    static Event run(String line) {
        return Server.run(line);
    }

    /**
     * Op is what grants the commands' permission here, so op false gives a player who gets the
     * no-rights reply.
     */
    static Player join(String name, boolean op) {
        run("join " + name);
        if (op) run("op " + name);
        return Bukkit.online.get(name);
    }

    /**
     * Alice as operator with the setup menu open, the start of each menu test.
     */
    static Player openSetup() {
        Player alice = join("Alice", true);
        run("Alice /setup");
        return alice;
    }

    /**
     * Throws when the player has no messages yet.
     */
    static String last(Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    /**
     * Reads the file afresh, so a check sees only what was saved to disk, not what sits in memory.
     */
    static FileConfiguration data() {
        return YamlConfiguration.loadConfiguration(myconfig.ConfigFile);
    }

    /**
     * Compares one "TYPE:data" string, e.g. "INK_SACK:8", so a failure shows material and damage
     * value together; an empty slot throws instead of failing the assertion.
     */
    static void slot(Inventory menu, int slot, Material type, int data) {
        ItemStack item = menu.getItem(slot);
        assertEquals(type + ":" + data, item.getType() + ":" + item.getDurability(), "slot " + slot);
    }

    @Test
    void startHandsOnTheCommandsAndRegistersTheListeners() {
        assertInstanceOf(setup.class, plugin.getCommand("setup").getExecutor());
        assertInstanceOf(buildmode.class, plugin.getCommand("buildmode").getExecutor());
        List<Class<?>> listeners = Arrays.asList(KillEvent.class, onBreak.class, onEntitySpawn.class, onFoodChange.class,
                onInvClick.class, onJoin.class, onQuit.class, onWeather.class);
        // Compared as sets of classes, so neither registration order nor the number of instances
        // of a class is checked.
        assertEquals(new HashSet<>(listeners), Bukkit.getPluginManager().listeners.stream().map(Object::getClass).collect(Collectors.toSet()));
    }

    @Test
    void buildmodeTurnsOnAndOff() {
        Player alice = join("Alice", true);
        // The item in slot 0 shows that turning buildmode on removes items from the inventory.
        alice.getInventory().setItem(0, new ItemStack(Material.BED, 1));
        run("Alice /buildmode");
        assertTrue(alice.hasMetadata("buildmode"));
        assertEquals(GameMode.CREATIVE, alice.gameMode);
        assertNull(alice.getInventory().getItem(0));
        assertEquals("§6OneHit §7× §aBuildmode §7wurde §aaktiviert!", last(alice));
        // The same command toggles: with the metadata present it removes it and returns the player
        // to survival.
        run("Alice /buildmode");
        assertFalse(alice.hasMetadata("buildmode"));
        assertEquals(GameMode.SURVIVAL, alice.gameMode);
        assertEquals("§6OneHit §7× §aBuildmode §7wurde §cdeaktiviert!", last(alice));
    }

    @Test
    void commandsNeedThePermissionAndAPlayer() {
        Player bob = join("Bob", false);
        run("Bob /buildmode");
        assertFalse(bob.hasMetadata("buildmode"));
        assertEquals(NO_RIGHTS, last(bob));
        bob.messages.clear();
        run("Bob /setup");
        assertNull(bob.open);
        assertEquals(NO_RIGHTS, last(bob));
        // A line with no player name is sent by the console, which is no player; neither command
        // may throw for it.
        assertDoesNotThrow(() -> run("/buildmode"));
        assertDoesNotThrow(() -> run("/setup"));
    }

    @Test
    void setupOpensTheMenu() {
        // The 45-slot menu's fixed layout; damage values tell apart items of one material, such as
        // the dyes in 16 and 19.
        Inventory menu = openSetup().open;
        assertEquals("§6Setup §7× §6OneHit", menu.getName());
        assertEquals(45, menu.getSize());
        slot(menu, 10, Material.BED, 0);
        slot(menu, 13, Material.BEACON, 0);
        slot(menu, 16, Material.INK_SACK, 6);
        slot(menu, 19, Material.INK_SACK, 8);
        slot(menu, 22, Material.STAINED_GLASS_PANE, 5);
        slot(menu, 25, Material.STAINED_GLASS_PANE, 5);
        slot(menu, 28, Material.STAINED_GLASS_PANE, 7);
        slot(menu, 40, Material.HOPPER, 0);
    }

    @Test
    void theGreyDyeMarksTheSpawn() {
        Player alice = openSetup();
        // The click is cancelled so the item stays in the menu; the dye in 19 then goes from
        // damage value 8 to 10 and slot 28 turns from glass pane into clay, marking the spawn.
        assertTrue(run("click Alice 19").isCancelled());
        slot(alice.open, 19, Material.INK_SACK, 10);
        slot(alice.open, 28, Material.STAINED_CLAY, 6);
        assertEquals("§6OneHit §7× §aDer Spawn wurde erfolgreich gesetzt!", last(alice));
    }

    @Test
    void theHopperSavesTheSpawnOnTheBlockThePlayerStandsIn() {
        Player alice = openSetup();
        join("Bob", false);
        // Marks the spawn first; without that mark the hopper saves nothing, as the next test
        // shows.
        run("click Alice 19");
        run("tp Alice -3.7 65.2 10.9");
        assertTrue(run("click Alice 40").isCancelled());
        FileConfiguration data = data();
        assertEquals("world", data.getString("Spawn.world"));
        assertEquals(-3.7, data.getDouble("Spawn.x"));
        assertEquals(65.2, data.getDouble("Spawn.y"));
        assertEquals(10.9, data.getDouble("Spawn.z"));
        assertEquals("true", data.getString("Setup"));
        // The world spawn takes whole blocks, rounded down: -3.7 gives -4 (not -3), 65.2 gives 65
        // and 10.9 gives 10, while the file keeps the exact values.
        Location spawn = Bukkit.getWorld("world").getSpawnLocation();
        assertEquals(Arrays.asList(-4.0, 65.0, 10.0), Arrays.asList(spawn.getX(), spawn.getY(), spawn.getZ()));
        // Same object: Alice was teleported to the world's spawn location itself.
        assertSame(spawn, alice.getLocation());
        // Saving kicks all players online, the operator and Bob alike.
        assertTrue(Bukkit.online.isEmpty());
    }

    @Test
    void theHopperSavesNothingWithoutAMarkedSpawn() {
        Player alice = openSetup();
        // Still cancelled, but with no mark nothing is written, the menu stays open and no one is
        // kicked.
        assertTrue(run("click Alice 40").isCancelled());
        assertFalse(myconfig.ConfigFile.exists());
        assertSame(setup.sp, alice.open);
        assertSame(alice, Bukkit.online.get("Alice"));
    }

    @Test
    void theClayDeletesTheSavedSpawnOnceSure() throws Exception {
        Player alice = join("Alice", true);
        // Saving the spawn directly makes /setup open the menu already in its marked state.
        myconfig.setSpawn(alice);
        run("Alice /setup");
        slot(alice.open, 19, Material.INK_SACK, 10);
        slot(alice.open, 28, Material.STAINED_CLAY, 6);
        // The first click on the clay only turns its damage value from 6 to 14 and keeps the
        // spawn; deletion takes the second click.
        run("click Alice 28");
        slot(alice.open, 28, Material.STAINED_CLAY, 14);
        assertTrue(data().contains("Spawn.world"));
        run("click Alice 28");
        assertFalse(data().contains("Spawn.x"));
        // After deleting, the menu is back in the unmarked state a plain /setup shows.
        slot(alice.open, 19, Material.INK_SACK, 8);
        slot(alice.open, 28, Material.STAINED_GLASS_PANE, 7);
        assertEquals("§6OneHit §7× §aDer Spawn wurde erfolgreich gelöscht!", last(alice));
    }

    @Test
    void theGreenPanesLinkTheServerAndShowTheVersions() {
        Player alice = openSetup();
        // Slot 25 sends the link and closes the menu, so /setup is run again before the next
        // clicks.
        run("click Alice 25");
        assertEquals("§6OneHit §7× §ahttps://discord.gg/example", last(alice));
        assertNull(alice.open);
        run("Alice /setup");
        for (int slot : new int[] {0, 10, 13}) assertTrue(run("click Alice " + slot).isCancelled());
        // Slot 22 opens a second menu in place of the setup menu.
        run("click Alice 22");
        Inventory versions = alice.open;
        assertEquals("§6Setup §7× §6Version", versions.getName());
        slot(versions, 13, Material.BEACON, 0);
        slot(versions, 21, Material.STAINED_CLAY, 3);
        slot(versions, 23, Material.STAINED_CLAY, 4);
        slot(versions, 35, Material.STAINED_GLASS_PANE, 7);
        // Slot 21 carries the glow: unbreaking at level 1 with its name hidden from the tooltip,
        // as Glow.addGlow sets it.
        assertEquals(1, versions.getItem(21).getItemMeta().enchants.get(Enchantment.DURABILITY));
        assertTrue(versions.getItem(21).getItemMeta().flags.contains(ItemFlag.HIDE_ENCHANTS));
        for (int slot : new int[] {0, 13, 21, 23}) assertTrue(run("click Alice " + slot).isCancelled());
    }

    @Test
    void clicksOnEmptySlotsAndOtherMenusChangeNothing() {
        Player alice = openSetup();
        // Emptying slot 40 of the shared menu shows that a click on an empty slot is let through;
        // the next test starts with the menu cleared anyway.
        setup.sp.setItem(40, null);
        assertFalse(run("click Alice 40").isCancelled());
        // A chest that is not the plugin's menu, holding the same dye in the same slot, is not
        // guarded: the click passes and the item stays.
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        chest.setItem(19, new ItemStack(Material.INK_SACK, 1, (short) 8));
        alice.openInventory(chest);
        assertFalse(run("click Alice 19").isCancelled());
        slot(chest, 19, Material.INK_SACK, 8);
    }

    @Test
    void theRedDyeStartsTheSetupAgain() throws Exception {
        Player alice = join("Alice", true);
        myconfig.setSpawn(alice);
        // A saved spawn plus setupComp makes /setup open the already-saved menu instead of the
        // setup one.
        myconfig.setupComp();
        run("Alice /setup");
        Inventory saved = alice.open;
        assertEquals("§6Setup bereits gespeichert §7×", saved.getName());
        slot(saved, 13, Material.BARRIER, 0);
        slot(saved, 22, Material.INK_SACK, 1);
        // Slot 22 is clicked last; after it Setup reads "false", the spawn is gone and the setup
        // menu is open in its unmarked state.
        for (int slot : new int[] {0, 13, 22}) assertTrue(run("click Alice " + slot).isCancelled());
        assertEquals("false", data().getString("Setup"));
        assertFalse(data().contains("Spawn.world"));
        assertSame(setup.sp, alice.open);
        slot(alice.open, 19, Material.INK_SACK, 8);
        slot(alice.open, 28, Material.STAINED_GLASS_PANE, 7);
    }

    @Test
    void joinWarnsWithoutASpawnAndLeavesOneHeartAtIt() throws Exception {
        // Before any spawn is saved: the join message is hidden, the player is warned and keeps
        // full health 20.
        Event first = run("join Alice");
        Player alice = Bukkit.online.get("Alice");
        assertNull(first.message);
        assertEquals("§6OneHit §7× §cDer Spawn wurde noch nicht gesetzt!", last(alice));
        assertEquals(20, alice.health);
        run("tp Alice 7.5 70 -2.5");
        // Saves Alice's current spot, 7.5 70 -2.5, as the spawn for later joins.
        myconfig.setSpawn(alice);
        // With a spawn saved, a joining player gets max health and health 1 and is teleported to
        // the exact saved point, not a block-rounded one.
        Player bob = join("Bob", false);
        assertEquals(1, bob.maxHealth);
        assertEquals(1, bob.health);
        // Compared through Location.toString, which prints the world name and the three doubles.
        assertEquals("world 7.5 70.0 -2.5", bob.getLocation().toString());
    }

    @Test
    void quitHidesTheMessage() {
        join("Alice", false);
        assertNull(run("quit Alice").message);
    }

    @Test
    void onlyBuildersBreakAndPlaceBlocks() {
        join("Alice", true);
        // Op status alone does not allow it; turning buildmode on lets break and place through.
        assertTrue(run("break Alice").isCancelled());
        assertTrue(run("place Alice").isCancelled());
        run("Alice /buildmode");
        assertFalse(run("break Alice").isCancelled());
        assertFalse(run("place Alice").isCancelled());
    }

    @Test
    void everyEntitySpawnIsCancelled() {
        assertTrue(run("spawn ZOMBIE").isCancelled());
    }

    @Test
    void hungerStaysFull() {
        Player alice = join("Alice", false);
        // A change to 20 leaves saturation at its start value 5; the drop to 19 sets food and
        // saturation to 20.
        run("hunger Alice 20");
        assertEquals(5, alice.saturation);
        run("hunger Alice 19");
        assertEquals(20, alice.food);
        assertEquals(20, alice.saturation);
    }

    @Test
    void weatherChangesEndAtOnce() {
        World world = Bukkit.getWorld("world");
        // Set again because the one world is shared by all tests and an earlier run may have left
        // it at 0.
        world.weatherDuration = 6000;
        run("weather");
        assertEquals(0, world.weatherDuration);
    }

    @Test
    void deathsAreToldPrivatelyAndCounted() {
        Player alice = join("Alice", false);
        Player bob = join("Bob", false);
        // In "kill Bob Alice" Bob dies and Alice is the killer; the public death message is hidden
        // and each side gets a private line.
        assertNull(run("kill Bob Alice").message);
        assertEquals("§6OneHit §7× Du hast §6Bob§7 getötet!", last(alice));
        assertEquals("§6OneHit §7× Du wurdest von §6Alice§7 getötet!", last(bob));
        run("kill Bob Alice");
        // A death with no killer gives its own line and counts a death but no kill.
        run("kill Alice");
        assertEquals("§6OneHit §7× Du bist gestorben!", last(alice));
        // After two kills by Alice and one death of her own: Alice has 2 kills and 1 death, Bob 2
        // deaths and no kills entry, as he never killed.
        FileConfiguration counts = YamlConfiguration.loadConfiguration(stats.ConfigFile);
        assertEquals(2, counts.getInt("Alice.Stats.kills"));
        assertEquals(1, counts.getInt("Alice.Stats.deaths"));
        assertEquals(2, counts.getInt("Bob.Stats.deaths"));
        assertFalse(counts.contains("Bob.Stats.kills"));
    }
}
