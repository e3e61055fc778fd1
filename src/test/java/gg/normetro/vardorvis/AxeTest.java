package gg.normetro.vardorvis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.http.api.item.ItemEquipmentStats;
import net.runelite.http.api.item.ItemStats;
import org.junit.jupiter.api.Test;
import squire.vardorvis.tasks.Anchor;
import squire.vardorvis.tasks.AxeTracker;
import squire.vardorvis.tasks.VardorvisHelper;

class AxeTest extends HostTest
{
	// the point that axes are placed from: the object's tile moved by (2, 5)
	static final WorldPoint ORIGIN = ORIGIN_OBJECT.dx(2).dy(5);

	void spawnAxe(int dx, int dy)
	{
		NPC axe = new NPC(12225, "", ORIGIN.dx(-dx).dy(-dy));
		client.getNpcs().add(axe);
		host.eventBus.post(new NpcSpawned(axe));
	}

	@Test
	void anAxeIsPlacedAndScheduledAndDodgedOnItsTick()
	{
		fight();
		pillar();
		host.start();

		spawnAxe(6, 1);
		tick();
		int scheduled = client.getTickCount() + 1;
		assertEquals(List.of(scheduled), plugin.getTracker().getScheduledAttacks().stream().map(Anchor::getTick).collect(Collectors.toList()));
		assertNull(client.getDestination());

		tick();
		assertEquals(SECONDARY, client.getDestination());
		assertEquals("Dodging Axe", plugin.getManager().getCurrentTask());
		assertTrue(plugin.getTracker().getScheduledAttacks().isEmpty());
	}

	@Test
	void axesArePlacedByTheirOffsetAndScheduledByThePlacesTaken()
	{
		fight();
		host.start();
		AxeTracker tracker = plugin.getTracker();
		int[][] offsets = {{6, 6}, {6, 1}, {6, -4}, {-4, 6}, {-4, 1}, {-4, -4}, {1, 6}, {1, -4}, {1, 1}};
		for (int[] offset : offsets)
		{
			spawnAxe(offset[0], offset[1]);
		}
		assertEquals(List.of(3, 2, 1, 5, 6, 7, 4, 8, -1), tracker.getSpawnedAxes());

		// places taken -> the tick ahead, the safe tile (0 secondary, 1 tertiary) and whether it is the safe one
		Object[][] rules = {
			{List.of(2), 1, 0, false}, {List.of(1, 2), 1, 1, false}, {List.of(1, 2, 3), 1, 0, true},
			{List.of(6), 6, 0, false}, {List.of(5, 6), 6, 1, false}, {List.of(5, 6, 7), 6, 0, true},
			{List.of(1, 3, 4, 5, 7, 8), 0, 0, false}};
		for (Object[] rule : rules)
		{
			tracker.reset();
			tracker.getSpawnedAxes().addAll((List<Integer>) rule[0]);
			tracker.onGameTick(new GameTick());
			List<Anchor> attacks = tracker.getScheduledAttacks();
			if ((int) rule[1] == 0)
			{
				assertTrue(attacks.isEmpty(), rule[0].toString());
				continue;
			}
			assertEquals(1, attacks.size(), rule[0].toString());
			assertEquals(client.getTickCount() + (int) rule[1], attacks.get(0).getTick());
			assertEquals(rule[2], attacks.get(0).getSafeTile());
			assertEquals(rule[3], attacks.get(0).isEnabled());
		}
		assertTrue(tracker.getSpawnedAxes().isEmpty());
	}

	@Test
	void theTertiaryTileIsTakenAndAPassedAttackDropped()
	{
		fight();
		pillar();
		host.start();
		List<Anchor> attacks = plugin.getTracker().getScheduledAttacks();
		attacks.add(new Anchor(0, 0, false));
		attacks.add(new Anchor(1, 1, true));

		tick();
		assertEquals(TERTIARY, client.getDestination());
		assertTrue(attacks.isEmpty());
	}

	@Test
	void theAttackTimerRunsFromTheWeaponSpeedAndHoldsTheStepBack()
	{
		fight();
		pillar();
		host.start();
		VardorvisHelper attackTimer = plugin.getAttackTimer();
		place(SECONDARY);

		player.setAnimation(1658);
		tick();
		assertEquals(4, attackTimer.getSavedDelay(), "no stats: the default speed");
		assertEquals(0, attackTimer.getTicksElapsed());
		assertNull(client.getDestination(), "the step back waits for the attack");
		player.setAnimation(-1);
		tick();
		assertEquals(1, attackTimer.getTicksElapsed());
		assertNull(client.getDestination());
		tick();
		assertEquals(ANCHOR, client.getDestination());

		host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, ""));
		assertEquals(2 + 2, attackTimer.getCountdown(), "a spin adds its ticks");
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
		assertEquals(4, attackTimer.getCountdown());

		// a bow on rapid: its speed less one tick
		client.getItemContainer(InventoryID.EQUIPMENT).setItem(EquipmentInventorySlot.WEAPON.getSlotIdx(), new Item(861, ""));
		host.itemManager.getStats().put(861, new ItemStats(new ItemEquipmentStats(5)));
		client.getVarbits().put(357, 3);
		client.getVarps().put(43, 1);
		attackTimer.reset();
		tick();
		tick();
		player.setAnimation(1658);
		tick();
		assertEquals(4, attackTimer.getSavedDelay());
		client.getVarbits().put(357, 99);
		attackTimer.reset();
		tick();
		tick();
		assertEquals(5, attackTimer.getSavedDelay(), "any other weapon type: the full speed");
	}
}
