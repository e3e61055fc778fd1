package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Pathing to Boss",
        priority = 2147483547,
        blocking = true
)
public class PathToBoss extends BaseVardorvisTask {
	private final AxeTracker tracker;
	
	private final int regionId = ints[0];
	private WorldArea bossArea =
			new WorldArea(new WorldPoint(ints[1], ints[2], ints[3]), new WorldPoint(ints[4], ints[5], ints[3]));
	private static WorldPoint walkTarget;

	private static final int regionVarbit;

	private final SquireVardorvis plugin;
	private final SquireVardorvisConfig config2;
	
	@Override
	public boolean execute() {
		if (Static.getClient().isInInstancedRegion()) {
			return ints[3] != 0;
		}
		if (plugin.isDone()) {
			return ints[6] != 0;
		}
		Player local = Players.getLocal();
		if (local == null) {
			return ints[3] != 0;
		}

		// Inside the boss area: pick the dialog option or interact with the nearest matching object
		if (bossArea.contains(local)) {
			if (Dialog.isViewingOptions()) {
				Dialog.chooseOption(strings[ints[3]]);
				return ints[6] != 0;
			}
			
			interactNearestObject(strings[ints[6]], strings[ints[7]], ints[8], local);
			return ints[6] != 0;
		}
		
		// Conditions met: use the item from the inventory
		if (needsBossItem()) {
			if (Dialog.isOpen() && Dialog.isViewingOptions()) {
				Dialog.chooseOption(ints[9]);
			}
			
			Inventory.getFirst(strings[ints[10]]).interact(strings[ints[11]]);

			return ints[6] != 0;
		}

		Movement.walkTo(walkTarget);
		return ints[6] != 0;
	}

	private boolean needsBossItem() {
		var regions = client.getMapRegions();
		if (IntStream.of(regions).noneMatch(i -> i == regionId) && client.getVarbitValue(regionVarbit) == ints[6]) {
			return Inventory.contains(strings[ints[9]]);
		}
		return ints[3] != 0;
	}

	private void interactNearestObject(String objName, String action, int objId, Player player) {
		TileObject obj = TileObjects.getNearest(o -> o.getId() == objId
				&& o.getName().equals(objName)
				&& o.hasAction(action));
		if (obj == null) {
			return;
		}
		if (player.isMoving()) {
			return;
		}
		obj.interact(action);
	}
	@Inject
	public PathToBoss(SquireVardorvis plugin, SquireVardorvisConfig config2) {
		this.plugin = plugin;
		this.tracker = plugin.getTracker();
		this.config2 = config2;
	}

	@Override
	public boolean run() {
		if (plugin.isBankOnStart()) {
			return ints[3] != 0;
		}
		return execute();
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[3];
		for (char c : input.toCharArray()) {
			output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return output.toString();
	}

	private static String decryptString(String encryptedText, String password) {
		try {
			// Create key from the password digest
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
					""
			);
			
			// Initialize cipher
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[7], secretKey);
			
			// Decode Base64 and decrypt
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);
			
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String[] strings;
	private static int[] ints;

	static {
		// Constant table, decoded string table, then the static fields built from them
		ints = new int[16];
		ints[0] = -(~0x1428 & 0x1de9) & ~0x640a & 0x7fff;
		ints[1] = -(~0xcc & 0x7bcd) & ~0x24 & 0x7f7d;
		ints[2] = -(~0x63c2 & 0x73db) & ~0x4004 & 0x5d7f;
		ints[3] = (0x47 ^ 0x70) & ~(0x9c ^ 0xab);
		ints[4] = -(~0x10d5 & 0x7bdf) & ~0x1002 & 0x7f6b;
		ints[5] = ~0x7000 & 0x7d6b;
		ints[6] = " ".length();
		ints[7] = "  ".length();
		ints[8] = ~0x2ea8 & 0xefff;
		ints[9] = ((0x6a ^ 0x26) ^ (0x03 ^ 0x4a));
		ints[10] = "   ".length();
		ints[11] = (0x14 ^ 0x10);
		ints[12] = -(~0x2c15 & 0x6cdf) & ~0x10 & 0x7bfd;
		ints[13] = ~0x1180 & 0x15dd;
		ints[14] = ~0x4202 & 0x4f66;
		ints[15] = ((0x1f + 0xa6 - 0x50 + 0x3b) ^ (0x65 + 0x28 - 0x62 + 0x8b));
		
		strings = new String[ints[15]];
		strings[ints[3]] = decryptString("", "");
		strings[ints[6]] = xorDecode("", "");
		strings[ints[7]] = decryptString("", "");
		strings[ints[10]] = decryptString("", "");
		strings[ints[11]] = decryptString("", "");
		strings[ints[9]] = xorDecode("", "");

		regionVarbit = ints[12];
		walkTarget = new WorldPoint(ints[13], ints[14], ints[3]);
	}
}
