// The host's part, as the game client does it: it loads the plug-in, starts it, ticks the game, draws the plug-in's
// overlays and stops it. Runs on the stand-ins of stubs/.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.vardorvis.SquireVardorvis;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class HostExample
{
	public final Client client = new Client();
	public final ConfigManager configManager = new ConfigManager();
	public final EventBus eventBus = new EventBus();
	public final OverlayManager overlayManager = new OverlayManager();
	public final ItemManager itemManager = new ItemManager();
	public final SquireVardorvis plugin = new SquireVardorvis();

	public void start()
	{
		Static.setClient(client);
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ItemManager.class).toInstance(itemManager);
		});
		injector.createChildInjector(plugin, binder -> binder.bind(SquireVardorvis.class).toInstance(plugin))
			.injectMembers(plugin);
		eventBus.register(plugin);
		plugin.startUp();
	}

	public void tick()
	{
		client.setTickCount(client.getTickCount() + 1);
		eventBus.post(new GameTick());
	}

	public void render(Graphics2D graphics)
	{
		for (Overlay overlay : overlayManager.getOverlays())
		{
			try
			{
				overlay.render(graphics);
			}
			catch (RuntimeException e)
			{
				System.out.println("[host] " + overlay.getClass().getSimpleName() + " failed to render: " + e);
			}
		}
	}

	public void stop()
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
	}

	public static void main(String[] args)
	{
		HostExample host = new HostExample();
		host.start();

		// a small world: the player in the boss's instance, on the anchor tile west of the boss; the boss has the name that
		// the plug-in's own decoder gives it
		Client client = host.client;
		client.setInInstancedRegion(true);
		client.setBaseX(1088);
		client.setBaseY(3392);
		client.getObjects().add(new TileObject(48422, "", new WorldPoint(1124, 3420, 0)));
		Player player = new Player("Squire", new WorldPoint(1121, 3425, 0));
		client.setLocalPlayer(player);
		NPC boss = new NPC(12223, null, new WorldPoint(1122, 3425, 0));
		client.getNpcs().add(boss);
		for (int i = 0; i < 6; i++)
		{
			client.getItemContainer(InventoryID.INVENTORY).add(new Item(385, "Shark", (String) null));
		}

		host.tick();
		boss.setInteracting(player);
		host.tick();
		host.tick();
		host.render(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics());
		host.stop();
	}
}
