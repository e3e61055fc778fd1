package gg.normetro.vardorvis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.SetupSelection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class TripTest extends HostTest
{
	static final WorldPoint BANK = BankLocation.VARROCK_WEST_BANK.getLocation();

	void stock(int id, int amount)
	{
		for (int i = 0; i < amount; i++)
		{
			client.getItemContainer(InventoryID.BANK).add(new Item(id, "", ""));
		}
	}

	@Test
	void theBankTripEatsEarlyWalksToTheBankAndWithdrawsTheLoadout()
	{
		set("bankOnStart", true);
		set("earlyBank", true);
		set("bank", BankLocation.VARROCK_WEST_BANK);
		set("bankLoadout", new SetupSelection("Main", new BankLoadout(Map.of(385, 3), new EquipmentSetup(Map.of()))));
		stock(385, 5);
		client.setRunEnabled(true);
		place(new WorldPoint(3000, 3000, 0));
		give(2, "", "", null);
		client.setHealth(20);
		host.start();

		tick();
		assertEquals(List.of("interact with item 2: null"), client.getActions(), "eats first");
		client.setHealth(99);
		tick();
		assertEquals(BANK, client.getDestination());

		place(BANK);
		tick();
		assertEquals(3, Inventory.getCount(i -> i.getId() == 385));
		assertTrue(plugin.isBankOnStart());
		tick();
		assertFalse(plugin.isBankOnStart(), "the loadout is withdrawn");
		assertFalse(client.isBankOpen());

		client.getActions().clear();
		place(new WorldPoint(3000, 3000, 0));
		tick();
		assertEquals(List.of("walk to " + new WorldPoint(1117, 3428, 0)), client.getActions(), "no trip is due: on to the boss");
	}

	@Test
	void withoutABankLoadoutNothingIsWithdrawn()
	{
		set("bankOnStart", true);
		set("bank", BankLocation.VARROCK_WEST_BANK);
		client.setRunEnabled(true);
		stock(385, 5);
		place(BANK);
		host.start();

		tick();
		tick();
		assertEquals(List.of(), client.getActions());
		assertTrue(plugin.isBankOnStart());
	}

	@Test
	void thePathToTheBossWalksUsesTheItemChoosesTheOptionAndEnters()
	{
		client.setRunEnabled(true);
		place(new WorldPoint(3000, 3000, 0));
		give(3, "");
		give(4, null);
		client.getObjects().add(new TileObject(49495, "", new WorldPoint(1117, 3436, 0), (String) null));
		host.start();

		tick();
		assertEquals(new WorldPoint(1117, 3428, 0), client.getDestination());
		assertEquals("Pathing to Boss", plugin.getManager().getCurrentTask());

		client.getVarbits().put(15140, 1);
		client.setDialogOpen(true);
		client.setViewingOptions(true);
		tick();
		assertEquals(List.of("choose dialog option 5", "interact with item 4: null"), client.getActions().subList(1, 3));

		place(new WorldPoint(1117, 3428, 0));
		client.setViewingOptions(true);
		tick();
		assertEquals("choose dialog option null", client.getActions().get(3));
		tick();
		assertEquals("interact with object 49495: null", client.getActions().get(4));

		client.getItemContainer(InventoryID.EQUIPMENT).setItem(3, new Item(772, ""));
		plugin.setDone(true);
		tick();
		assertEquals(5, client.getActions().size(), "nothing while the death flag is set");
		assertEquals("Pathing to Boss", plugin.getManager().getCurrentTask());
	}

	@Test
	void deathReclaimsTheItemsFetchesTheFairyRingItemWalksBackAndClearsTheFlag()
	{
		WorldPoint office = new WorldPoint(3176, 5726, 0);
		client.setRunEnabled(true);
		place(office);
		NPC death = new NPC(9856, "", office.dx(1));
		client.getNpcs().add(death);
		client.getItemContainer(InventoryID.BANK).add(new Item(772, ""));
		host.start();
		plugin.setDone(true);

		tick();
		assertEquals("interact with NPC 9856: ", client.getActions().get(0));
		assertEquals("Grabbing death items [DEATH]", plugin.getManager().getCurrentTask());

		place(BankLocation.GRAND_EXCHANGE_BANK.getLocation());
		tick();
		tick();
		assertTrue(Inventory.contains(772));
		tick();
		assertEquals(new WorldPoint(1117, 3428, 0), client.getDestination());
		assertEquals("Walking to vardorvis [DEATH]", plugin.getManager().getCurrentTask());

		client.getNpcs().remove(death);
		place(office);
		tick();
		assertFalse(plugin.isDone());
		assertTrue(plugin.isBankOnStart());
	}
}
