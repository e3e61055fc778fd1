package gg.normetro.vardorvis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.vardorvis.overlay.SquireVardorvisBox;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;
import squire.vardorvis.tasks.AxeTracker;

class PluginTest extends HostTest
{
	static final String KILL = hidden(AxeTracker.class, "decryptedStrings", 0);
	static final String DONE = hidden(AxeTracker.class, "decryptedStrings", 2);

	@Test
	void startRegistersResetsAndRunsTheTasksByPriorityAndStopUndoesIt()
	{
		set("bankOnStart", true);
		plugin.addWorldPoints(List.of(ANCHOR));
		place(new WorldPoint(3000, 3000, 0));
		host.start();

		assertNotNull(plugin.getStarted());
		assertTrue(plugin.isBankOnStart());
		assertFalse(plugin.isDone());
		assertTrue(plugin.getWorldPoints().isEmpty(), "the tracker was reset");
		assertEquals(2, host.overlayManager.getOverlays().size());

		tick();
		// run is turned on first, then the blocking bank walk ends the pass
		assertEquals(List.of("run on", "walk to " + BankLocation.GRAND_EXCHANGE_BANK.getLocation()), client.getActions());
		assertEquals("Walking to the bank", plugin.getManager().getCurrentTask());
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, KILL));
		assertEquals(1, plugin.getCount(), "the tracker hears the chat");

		host.stop();
		assertTrue(host.overlayManager.getOverlays().isEmpty());
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, KILL));
		assertEquals(1, plugin.getCount());
	}

	@Test
	void infoBoxDrawsTitleAndRunTimeThenStopsOnItsHiddenCountFormat() throws Exception
	{
		host.start();
		SquireVardorvisBox box = (SquireVardorvisBox) host.overlayManager.getOverlays().get(0);
		Graphics2D graphics = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();

		assertThrows(NullPointerException.class, () -> box.render(graphics));
		Field field = OverlayPanel.class.getDeclaredField("panelComponent");
		field.setAccessible(true);
		List<?> lines = ((PanelComponent) field.get(box)).getChildren();
		assertEquals(ColorScheme.BRAND_ORANGE, ((TitleComponent) lines.get(0)).getColor());
		assertTrue(((LineComponent) lines.get(1)).getRight().matches("00:00:\\d\\d"));
		assertEquals(0, box.ratePerHour(0));
		assertTrue(box.ratePerHour(3) > 0);
	}

	@Test
	void tilesAreMarkedByAreaAndPointAndDrawnWhereTheyAreInTheScene()
	{
		host.start();
		WorldArea square = new WorldArea(3200, 3200, 2, 2, 0);
		WorldPoint single = new WorldPoint(3210, 3210, 0);
		plugin.setAreas(List.of(square, square));
		assertEquals(8, plugin.getWorldPoints().size());
		plugin.setAreas(List.of(square));
		plugin.appendAreas(List.of(new WorldArea(3205, 3205, 1, 1, 0)));
		plugin.addArea(new WorldArea(3206, 3206, 1, 1, 0));
		plugin.addWorldPoints(List.of(single));
		assertEquals(7, plugin.getWorldPoints().size());
		plugin.removeWorldPoints(List.of(single));
		plugin.removeArea(square);
		assertEquals(List.of(new WorldPoint(3205, 3205, 0), new WorldPoint(3206, 3206, 0)), plugin.getWorldPoints());

		client.setBaseX(3200);
		client.setBaseY(3200);
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
		plugin.addWorldPoints(List.of(new WorldPoint(3400, 3400, 0)));
		host.render(image.createGraphics());
		assertEquals(Color.CYAN.getRGB(), image.getRGB(5 * 32, 5 * 32), "the tile's outline");
		assertEquals(0, image.getRGB(7 * 32 + 16, 7 * 32 + 16), "an unmarked tile");

		plugin.clearWorldPoints();
		assertTrue(plugin.getWorldPoints().isEmpty());
	}

	@Test
	void chatCountsKillsAndSetsTheDoneFlag()
	{
		host.start();
		plugin.getTracker().getScheduledAttacks().add(null);

		host.eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, KILL));
		assertEquals(0, plugin.getCount(), "only game and spam messages count");
		assertTrue(plugin.isDone(), "the plug-in's own match is hidden blank: any message sets the flag");

		plugin.setDone(false);
		host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, KILL));
		assertEquals(1, plugin.getCount());
		assertTrue(plugin.getTracker().getScheduledAttacks().isEmpty(), "a kill resets the tracker");

		plugin.setDone(false);
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, DONE));
		assertTrue(plugin.isDone());
		assertEquals(1, plugin.getCount());
		assertInstanceOf(AxeTracker.class, plugin.getTracker());
	}
}
