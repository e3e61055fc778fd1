// Stand-in for the host: the game client, which can't be had here. It holds the whole state of the game world in one place.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.account.AccountType;

@Getter
@Setter
public class Client
{
	private Player localPlayer;
	private final List<NPC> npcs = new ArrayList<>();
	private final List<TileObject> objects = new ArrayList<>();
	private final List<TileItem> groundItems = new ArrayList<>();
	private final List<Projectile> projectiles = new ArrayList<>();
	private final Map<Integer, Widget> widgets = new HashMap<>();
	private final Map<Integer, EnumComposition> enums = new HashMap<>();
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Integer> varps = new HashMap<>();
	private final Map<InventoryID, ItemContainer> itemContainers = new EnumMap<>(InventoryID.class);
	private final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	// what the plug-in did, one line an action
	private final List<String> actions = new ArrayList<>();
	private int tickCount;
	private int[] mapRegions = new int[0];
	private boolean inInstancedRegion;
	// south-west corner of the loaded scene
	private int baseX;
	private int baseY;
	private int health = 99;
	private int prayerPoints = 99;
	private int runEnergy = 100;
	private int specialAttackEnergy = 100;
	// how much of a boosting potion's boost is left, in percent
	private int boost;
	private boolean runEnabled;
	private boolean staminaBoosted;
	private boolean specialAttackActivated;
	private boolean bankOpen;
	private boolean dialogOpen;
	private boolean viewingOptions;
	private boolean thrallActive;
	private AccountType accountType = AccountType.NORMAL;
	private WorldPoint destination;

	public Client()
	{
		itemContainers.put(InventoryID.INVENTORY, new ItemContainer(28));
		itemContainers.put(InventoryID.EQUIPMENT, new ItemContainer(14));
		itemContainers.put(InventoryID.BANK, new ItemContainer(800));
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public int getVarpValue(int varp)
	{
		return varps.getOrDefault(varp, 0);
	}

	public ItemContainer getItemContainer(InventoryID id)
	{
		return itemContainers.get(id);
	}

	public Widget getWidget(int id)
	{
		return widgets.get(id);
	}

	public EnumComposition getEnum(int id)
	{
		return enums.get(id);
	}

	// records and prints one action that the plug-in took
	public void act(String action)
	{
		actions.add(action);
		System.out.println("[game] " + action);
	}
}
