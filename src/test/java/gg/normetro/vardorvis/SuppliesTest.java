package gg.normetro.vardorvis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SuppliesTest extends HostTest
{
	@BeforeEach
	void inTheFight()
	{
		fight();
		pillar();
		client.setRunEnabled(true);
		client.setBoost(100);
		// out of reach, so that no attack is taken
		boss.setWorldLocation(ANCHOR.dx(3));
	}

	@Test
	void foodIsEatenUnderTheSettingElseABankTripIsAsked()
	{
		Item food = give(385, "", (String) null);
		host.start();

		tick();
		assertEquals(List.of(), client.getActions(), "health over the setting");
		client.setHealth(50);
		tick();
		assertEquals(List.of("interact with item 385: "), client.getActions());
		assertFalse(plugin.isBankOnStart());

		client.getItemContainer(InventoryID.INVENTORY).remove(food);
		tick();
		assertTrue(plugin.isBankOnStart(), "no food left");

		plugin.setBankOnStart(false);
		client.setHealth(99);
		set("earlyBank", true);
		give(385, "", "");
		tick();
		assertTrue(plugin.isBankOnStart(), "one food left, banking early");
	}

	@Test
	void prayerIsLeftAloneOverTheSettingOrWithNothingToDrink()
	{
		client.setPrayerPoints(21);
		host.start();
		tick();
		client.setPrayerPoints(20);
		tick();
		assertEquals(List.of(), client.getActions());
	}

	@Test
	void aBoostingPotionIsDrunkWhenTheBoostRunsLow()
	{
		give(12695, "");
		client.setBoost(49);
		host.start();

		tick();
		assertEquals(List.of("drink boosting potion 12695"), client.getActions());
		tick();
		assertEquals(1, client.getActions().size());
	}

	@Test
	void withoutAStaminaPotionNothingIsDrunk()
	{
		client.setRunEnergy(5);
		host.start();
		tick();
		assertEquals(List.of(), client.getActions());
	}

	@Test
	void runIsTurnedOnWithEnoughEnergy()
	{
		client.setRunEnabled(false);
		client.setRunEnergy(9);
		host.start();
		tick();
		assertEquals(List.of(), client.getActions());

		client.setRunEnergy(10);
		tick();
		assertEquals(List.of("run on"), client.getActions());
		tick();
		assertEquals(1, client.getActions().size());
	}
}
