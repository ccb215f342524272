/*
 * Runs the plug-in end to end through the stub Server. start() builds a fresh server over this
 * test's temporary folder, run() feeds it lines and returns only the output they produced, and
 * config() reads back the saved config.yml. Op status and the held item last across run calls
 * until the next start(), and a second start() over the same folder acts as a restart.
 */
package fr.syretia.notitemdropping;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The jobs of the plug-in, loaded from target/classes by the stand-in server and driven by console lines.
public class JobsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private static final String CONFIG = "plugins/NotItemDropping/config.yml";

	private void start() throws Exception {
		// Every call uses the same root folder, so a later start() reads the config an earlier one
		// saved.
		server = new Server(new File("target/classes"), folder.getRoot(), new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		// Clears earlier output, including anything printed while enabling, so the result holds
		// only what these lines printed.
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	private String config() throws IOException {
		return new String(Files.readAllBytes(folder.getRoot().toPath().resolve(CONFIG)), "UTF-8");
	}

	private Object lookup(String method, String... item) throws Exception {
		Class<?> config = server.plugin.getClass().getClassLoader().loadClass("fr.syretia.notitemdropping.Others.Config");
		// With no item, a parameterless method is called with an empty argument array;
		// lookup("isItemDrop", "276") calls Config.isItemDrop(String) with "276", and the null
		// target requires the method to be static.
		return config.getMethod(method, item.length == 0 ? new Class<?>[0] : new Class<?>[] {String.class}).invoke(null, (Object[]) item);
	}

	@Test
	public void enableRewritesConfigAndEnforcesStoredEntries() throws Exception {
		folder.newFolder("plugins", "NotItemDropping");
		// Written before start() so the plug-in finds a bare id 35 when enabled; WOOL:3 being
		// removed shows that a bare id matches any data value.
		Files.write(folder.getRoot().toPath().resolve(CONFIG), "item:\n  id:\n    1: '35'\n".getBytes("UTF-8"));
		start();
		assertTrue(config().startsWith("# Plugin NotItemDropping par Dev42\n"));
		assertEquals("WOOL:3 removed\nSTONE stays\n", run("drop WOOL:3", "drop STONE"));
		assertEquals(ChatColor.GREEN + "Items : [35]\n", run("op", "/nid get"));
	}

	@Test
	public void addAnyDataRemovesEverySpawnOfThatType() throws Exception {
		start();
		// With true only the type id is stored, 35 under key '1', so WOOL with any data value is
		// then removed.
		assertEquals(ChatColor.GREEN + "L'objet WOOL à été ajouter a la liste\n", run("op", "hold WOOL:14", "/nid add true"));
		assertTrue(config().contains("'1': '35'"));
		assertEquals("WOOL:1 removed\nWOOL:14 removed\nDIRT stays\n", run("drop WOOL:1", "drop WOOL:14", "drop DIRT"));
	}

	@Test
	public void addThisDataRemovesOnlyThatData() throws Exception {
		start();
		run("op", "hold WOOL:14", "/nid add false");
		// With false, id:data is stored, so WOOL with another data value stays.
		assertTrue(config().contains("'1': '35:14'"));
		assertEquals("WOOL:14 removed\nWOOL:1 stays\n", run("drop WOOL:14", "drop WOOL:1"));
	}

	@Test
	public void addRefusedStoresNothing() throws Exception {
		start();
		String noData = ChatColor.RED + "L'objet n'a pas pu être ajouté, veuillez indiquer s'il faut utiliser le data de l'objet\n";
		assertEquals(ChatColor.RED + "Prenez un objet dans votre main afin de l'ajouter à la liste des objets non droppé\n", run("op", "/nid add true"));
		// A missing argument and TRUE in capitals are both refused with the same message.
		assertEquals(noData + noData, run("hold STONE", "/nid add", "/nid add TRUE"));
		assertFalse(config().contains("item"));
	}

	@Test
	public void getFollowsAddAndDel() throws Exception {
		start();
		run("op", "hold DIAMOND_SWORD", "/nid add true");
		assertEquals(ChatColor.GREEN + "Items : [276]\n", run("/nid get"));
		assertEquals(true, lookup("isItemDrop", "276"));
		run("/nid del");
		assertEquals(ChatColor.GREEN + "Items : []\n", run("/nid get"));
		assertEquals(false, lookup("isItemDrop", "276"));
	}

	@Test
	public void delRemovesDataKeyFirstThenBareId() throws Exception {
		start();
		// Stores both 35:14 and the bare 35; the first del drops the data key, so the bare id
		// still removes WOOL:14 until the second del, and a third del finds nothing and prints
		// nothing.
		run("op", "hold WOOL:14", "/nid add false", "/nid add true");
		String deleted = ChatColor.GREEN + "L'objet a été supprimé de la configuration\n";
		assertEquals(deleted, run("/nid del"));
		assertFalse(config().contains("35:14"));
		assertEquals("WOOL:14 removed\n", run("drop WOOL:14"));
		assertEquals(deleted, run("/nid del"));
		assertEquals("WOOL:14 stays\n", run("drop WOOL:14"));
		assertEquals("", run("/nid del"));
	}

	@Test
	public void helpSendsFiveLines() throws Exception {
		start();
		String help = run("op", "/nid help");
		assertEquals(5, help.split("\n").length);
		assertTrue(help.startsWith("\u00a7l\u00a73------------- \u00a7bCommande NotItemDropped"));
	}

	@Test
	public void refusals() throws Exception {
		start();
		assertEquals(ChatColor.RED + "Vous n'avez pas la permission d'utiliser la commande\n", run("hold STONE", "/nid add true"));
		assertEquals("Player only\n", run("console nid get"));
		assertEquals("", run("op", "/nid"));
	}

	@Test
	public void restartLoadsEveryStoredEntry() throws Exception {
		start();
		// WOOL gets key 1 and DIAMOND_SWORD key 2; after WOOL is deleted the remaining entry keeps
		// key 2, and the next start() must reload it from the file.
		run("op", "hold WOOL", "/nid add true", "hold DIAMOND_SWORD", "/nid add true", "hold WOOL", "/nid del");
		start();
		assertEquals("DIAMOND_SWORD removed\n", run("drop DIAMOND_SWORD"));
		assertEquals("{item.id.2=276}", lookup("deleteItems"));
	}
}
