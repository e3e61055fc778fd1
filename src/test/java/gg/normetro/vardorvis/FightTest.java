package gg.normetro.vardorvis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.EnumComposition;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.TileItem;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.SetupSelection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.account.AccountType;
import org.junit.jupiter.api.Test;
import squire.vardorvis.tasks.AttackBossTask;
import squire.vardorvis.tasks.ClickSporesTask;

class FightTest extends HostTest
{
	@Test
	void theFightStartsWithEnoughFoodElseABankTripIsAsked()
	{
		fight();
		client.setRunEnabled(true);
		for (int i = 0; i < 5; i++)
		{
			give(385, "", (String) null);
		}
		host.start();

		tick();
		assertEquals(List.of("interact with NPC 12223: null"), client.getActions());
		assertEquals("Start Fight", plugin.getManager().getCurrentTask());

		boss.setInteracting(player);
		tick();
		assertEquals(1, Collections.frequency(client.getActions(), "interact with NPC 12223: null"), "the fight is on");

		boss.setInteracting(null);
		player.setInteracting(null);
		client.getItemContainer(InventoryID.INVENTORY).remove(client.getItemContainer(InventoryID.INVENTORY).getItem(0));
		tick();
		assertTrue(plugin.isBankOnStart());
		assertEquals(2, client.getActions().size());
	}

	@Test
	void theBossIsAttackedOnlyFromASafeTileWhenNotAlreadyFought()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		host.start();
		String attack = "interact with NPC 12223: " + hidden(AttackBossTask.class, "messages", 1);

		tick();
		assertEquals(List.of(attack), client.getActions());
		assertEquals("Attack Boss", plugin.getManager().getCurrentTask());

		player.setInteracting(new NPC(12223, null, ANCHOR.dx(1), hidden(AttackBossTask.class, "messages", 0)));
		tick();
		assertEquals(1, client.getActions().size(), "already fighting it");

		player.setInteracting(null);
		boss.setWorldLocation(ANCHOR.dx(2));
		tick();
		assertEquals(1, client.getActions().size(), "out of reach");
	}

	@Test
	void visibleSporesAreClickedTwoATick()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		for (int i = 0; i < 6; i++)
		{
			Widget spore = new Widget(54591499 - i);
			spore.setVisible(i % 2 == 0);
			client.getWidgets().put(spore.getId(), spore);
		}
		host.start();

		tick();
		String click = ": " + hidden(ClickSporesTask.class, "messages", 0);
		List<String> actions = client.getActions();
		assertEquals(2, actions.size());
		assertTrue(Set.of("click widget 54591499" + click, "click widget 54591497" + click, "click widget 54591495" + click)
			.containsAll(actions));
		assertEquals("Clicking Spores", plugin.getManager().getCurrentTask());
	}

	@Test
	void theSpecGearIsWornAndTheSpecTurnedOnWhileTheBossHealthIsInRange()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		client.getEnums().put(906, new EnumComposition(Map.of(11804, 500)));
		set("specGear", new SetupSelection("Spec", new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 11804))));
		set("bankLoadout", new SetupSelection("Main", new BankLoadout(Map.of(), new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 4151)))));
		client.getItemContainer(InventoryID.EQUIPMENT).setItem(3, new Item(4151, ""));
		give(11804, "");
		client.getVarbits().put(6099, 200);
		host.start();

		tick();
		assertEquals(11804, client.getItemContainer(InventoryID.EQUIPMENT).getItem(3).getId());
		assertTrue(client.isSpecialAttackActivated());

		client.getVarbits().put(6099, 39);
		tick();
		assertEquals(4151, client.getItemContainer(InventoryID.EQUIPMENT).getItem(3).getId(), "the loadout's gear again");

		client.getEnums().put(906, new EnumComposition(Map.of(1, 500)));
		client.getVarbits().put(6099, 200);
		tick();
		assertEquals(4151, client.getItemContainer(InventoryID.EQUIPMENT).getItem(3).getId(), "no special attack: no swap");
	}

	@Test
	void aThrallIsNotSummonedWhileOneIsOut()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		client.setThrallActive(true);
		host.start();

		tick();
		assertFalse(client.getActions().contains("summon thrall"));
	}

	@Test
	void prayersAreFlickedForTheBossesAttacks()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		NPC fought = new NPC(12223, "", ANCHOR.dx(1));
		fought.setInteracting(player);
		client.getNpcs().add(fought);
		host.start();

		tick();
		assertEquals(Set.of(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN, Prayer.PROTECT_FROM_MELEE), client.getActivePrayers());

		client.getVarbits().put(3909, 8);
		client.getProjectiles().add(new Projectile(2521, 30));
		tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), client.getActivePrayers());

		fought.setInteracting(null);
		tick();
		assertTrue(client.getActivePrayers().isEmpty());
	}

	@Test
	void theDropIsLootedAndRoomMadeWhenTheInventoryIsFull()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		client.getGroundItems().add(new TileItem(22446, null, ANCHOR));
		host.start();

		tick();
		assertEquals(List.of("interact with ground item 22446: "), client.getActions());
		assertEquals("Looting", plugin.getManager().getCurrentTask());

		Item dropped = give(1, "", "");
		for (int i = 1; i < 28; i++)
		{
			give(2, "");
		}
		tick();
		assertEquals("interact with item 1: ", client.getActions().get(1));

		client.getItemContainer(InventoryID.INVENTORY).remove(dropped);
		give(2, "");
		tick();
		assertTrue(plugin.isBankOnStart());

		plugin.setBankOnStart(false);
		client.getGroundItems().set(0, new TileItem(995, "Coins", ANCHOR));
		client.getActions().clear();
		tick();
		assertFalse(client.getActions().contains("interact with ground item 995: "));
		client.setAccountType(AccountType.IRONMAN);
		client.getItemContainer(InventoryID.INVENTORY).remove(client.getItemContainer(InventoryID.INVENTORY).getItem(1));
		tick();
		assertTrue(client.getActions().contains("interact with ground item 995: "), "an ironman takes any drop");
	}
}
