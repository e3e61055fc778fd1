package gg.normetro.vardorvis;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.vardorvis.overlay.SquireVardorvisBox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import squire.vardorvis.tasks.SpecGearTask;
import squire.vardorvis.tasks.LootingTask;
import squire.vardorvis.tasks.PrayerFlickTask;
import squire.vardorvis.tasks.ThrallTask;
import squire.vardorvis.tasks.DeathItemsTask;
import squire.vardorvis.tasks.FairyRingItemTask;
import squire.vardorvis.tasks.WalkToVardorvisTask;
import squire.vardorvis.tasks.VardorvisHelper;
import squire.vardorvis.tasks.AxeTracker;
import squire.vardorvis.tasks.TilePolygonOverlay;
import squire.vardorvis.tasks.ToggleRunTask;
import squire.vardorvis.tasks.StaminaTask;
import squire.vardorvis.tasks.StartFightTask;
import squire.vardorvis.tasks.WalkToBank;
import squire.vardorvis.tasks.PathToBoss;
import squire.vardorvis.tasks.WithdrawItemsTask;
import squire.vardorvis.tasks.AttackBossTask;
import squire.vardorvis.tasks.ClickSporesTask;
import squire.vardorvis.tasks.DodgeAxeTask;
import squire.vardorvis.tasks.DrinkBoostTask;
import squire.vardorvis.tasks.DrinkPrayerTask;
import squire.vardorvis.tasks.EatFoodTask;

@PluginDescriptor(
	name = "Squire Vardorvis",
	description = "Squire Vardorvis",
	enabledByDefault = false,
	tags = {"vardorvis", "dt2", "desert", "treasure"}
)
public class SquireVardorvis extends SquirePlugin {
	@Getter
	@Setter
	boolean enabled;
	@Setter
	@Getter
	boolean bankOnStart;
	@Inject
	@Getter
	private VardorvisHelper attackTimer;
	@Inject
	private TilePolygonOverlay tilePolygonOverlay;
	@Inject
	private SquireVardorvisConfig config;
	@Getter
	@Setter
	boolean done;
	@Getter
	@Setter
	int count;
	@Inject
	private EventBus eventBus;
	@Getter
	private final HashSet<Prayer> prayers = new HashSet<>();
	@Inject
	private OverlayManager overlayManager;
	@Getter
	List<WorldPoint> worldPoints;
	@Getter
	@Inject
	private AxeTracker tracker;
	@Inject
	private SquireVardorvisBox infoBox;
	@Setter
	@Getter
	boolean pending;

	public SquireVardorvis() {
		this.enabled = true;
		this.worldPoints = new ArrayList<>();
		this.bankOnStart = false;
		this.done = false;
	}

	@Provides
	SquireVardorvisConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireVardorvisConfig.class);
	}

	public void setAreas(List<WorldArea> areas){
		worldPoints.clear();
		for (WorldArea area : areas) {
			worldPoints.addAll(area.toWorldPointList());
		}
	}

	public void appendAreas(List<WorldArea> areas){
		for (WorldArea area : areas) {
			worldPoints.addAll(area.toWorldPointList());
		}
	}

	public void addArea(WorldArea area){
		worldPoints.addAll(area.toWorldPointList());
	}

	public void addWorldPoints(List<WorldPoint> points){
		worldPoints.addAll(points);
	}

	public void clearWorldPoints(){
		worldPoints.clear();
	}

	public void removeWorldPoints(List<WorldPoint> points){
		points.forEach(point -> {
			if(worldPoints.contains(point)){
				worldPoints.remove(point);
			}
		});
	}

	public void removeArea(WorldArea area){
		List<WorldPoint> points = area.toWorldPointList();
		points.forEach(point -> {
			if(worldPoints.contains(point)){
				worldPoints.remove(point);
			}
		});
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event) {
	}

	@Override
	protected void onStart() {
		eventBus.register(tracker);
		tracker.reset();
		eventBus.register(attackTimer);
		attackTimer.reset();
		overlayManager.add(infoBox);
		overlayManager.add(tilePolygonOverlay);
		this.count = 0;
		this.bankOnStart = config.bankOnStart();
		this.done = false;
	}

	@Override
	protected void onStop() {
		eventBus.unregister(tracker);
		eventBus.unregister(attackTimer);
		overlayManager.remove(infoBox);
		overlayManager.remove(tilePolygonOverlay);
	}

	public void incrementCount() {
		count++;
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class[]{
			WalkToBank.class,
			PathToBoss.class,
			WithdrawItemsTask.class,
			PathToBoss.class,
			SpecGearTask.class,
			ClickSporesTask.class,
			DodgeAxeTask.class,
			AttackBossTask.class,
			ThrallTask.class,
			StartFightTask.class,
			PrayerFlickTask.class,
			EatFoodTask.class,
			LootingTask.class,
			StaminaTask.class,
			DrinkBoostTask.class,
			DrinkPrayerTask.class,
			ToggleRunTask.class,
			DeathItemsTask.class,
			FairyRingItemTask.class,
			WalkToVardorvisTask.class,
		};
	}

	@Subscribe
	public void onChatMessage(ChatMessage event) {
		if (event.getMessage().contains(strings[0])) {
			setDone(true);
			tracker.reset();
		}
	}

	private static String[] strings;

	/**
	 * Decrypts string
	 * @param string encrypted base64 encoded bytes
	 * @param key key to decrypt with
	 * @return decrypted string
	 */
	private static String decryptString(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedString = new StringBuilder();
		char[] keyArray = key.toCharArray();
		int index = 0;
		for (char character : string.toCharArray()) {
			decryptedString.append((char) (character ^ keyArray[index % keyArray.length]));
			index++;
		}
		return String.valueOf(decryptedString);
	}

	static {
		initConstants();
		initStrings();
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	private static void initStrings() {
		strings = new String[constants[0]];
		strings[constants[1]] = decryptString("", "");
	}

	private static int[] constants;

	private static void initConstants() {
		constants = new int[21];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 20;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 9;
		constants[11] = 10;
		constants[12] = 11;
		constants[13] = 12;
		constants[14] = 13;
		constants[15] = 14;
		constants[16] = 15;
		constants[17] = 16;
		constants[18] = 17;
		constants[19] = 18;
		constants[20] = 19;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}
}
