package gg.normetro.vardorvis;

import example.HostExample;
import java.lang.reflect.Field;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/**
 * Loads the plug-in as the host does (through the example) and lays the worlds that the tests share.
 */
abstract class HostTest
{
	// the object that the fight's points are taken from; the player's anchor tile is then (1121, 3425)
	static final WorldPoint ORIGIN_OBJECT = new WorldPoint(1124, 3420, 0);
	static final WorldPoint ANCHOR = new WorldPoint(1121, 3425, 0);
	static final WorldPoint SECONDARY = ANCHOR.dx(1).dy(2);
	static final WorldPoint TERTIARY = ANCHOR.dx(1).dy(-2);

	final HostExample host = new HostExample();
	final Client client = host.client;
	final SquireVardorvis plugin = host.plugin;
	Player player;
	NPC boss;

	void set(String key, Object value)
	{
		host.configManager.setConfiguration("squirevardorvis", key, value);
	}

	void tick()
	{
		host.tick();
	}

	Player place(WorldPoint point)
	{
		if (player == null)
		{
			player = new Player("Squire", point);
			client.setLocalPlayer(player);
		}
		player.setWorldLocation(point);
		return player;
	}

	// the player on the anchor tile of the boss's instance, the boss east of it, named as the plug-in's decoder names it
	void fight()
	{
		client.setInInstancedRegion(true);
		client.setBaseX(1088);
		client.setBaseY(3392);
		client.getObjects().add(new TileObject(48422, "", ORIGIN_OBJECT));
		place(ANCHOR);
		boss = new NPC(12223, null, ANCHOR.dx(1));
		client.getNpcs().add(boss);
	}

	// the pillar that tells that the fight is on
	void pillar()
	{
		client.getObjects().add(new TileObject(47599, "", ANCHOR.dx(3)));
	}

	Item give(int id, String name, String... actions)
	{
		Item item = new Item(id, name, actions);
		client.getItemContainer(InventoryID.INVENTORY).add(item);
		return item;
	}

	// a string that the plug-in's own decoder gave, read where the plug-in keeps it
	static String hidden(Class<?> type, String field, int index)
	{
		try
		{
			Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			return ((String[]) f.get(null))[index];
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
