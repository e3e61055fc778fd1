package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Walking to the bank",
        priority = 2147483597,
        blocking = true
)
public class WalkToBank extends BaseVardorvisTask {
	private static String[] strings;
	private static int[] ints;

	static {
		// Constant table followed by the decoded string table
		ints = new int[6];
		ints[0] = (0x4c ^ 0x3) & ~(0xd7 ^ 0x98);           // 0
		ints[1] = " ".length();    // 1
		ints[2] = "  ".length();   // 2
		ints[3] = "   ".length();  // 3
		ints[4] = (0xc1 ^ 0xc5);             // 4
		ints[5] = 152 + 15 - 112 + 134 ^ 136 + 36 - 24 + 36; // 5
		
		strings = new String[ints[5]];
		strings[ints[0]] = xorDecode("", "");
		strings[ints[1]] = decryptString("", "");
		strings[ints[2]] = xorDecode("", "");
		strings[ints[3]] = decryptString("", "");
		strings[ints[4]] = xorDecode("", "");
	}

	@Override
	protected boolean execute() {
		if (client.isInInstancedRegion()) {
			final TileObject toElevator =
					TileObjects.getNearest(o ->
							o.getName().equals(strings[ints[3]])
									&& o.hasAction(strings[ints[4]]));
			if (toElevator != null) {
				toElevator.interact(strings[ints[0]]);
				return ints[1] != 0;
			}
		}
		if (config.earlyBank() && eatIfNeeded()) {
			return ints[1] != 0;
		}
		if (isInBankRegion()) {
			return ints[0] != 0;
		}
		Movement.walkTo(config.bank().getLocation());
		return ints[1] != 0;
	}

	private boolean eatIfNeeded() {
		if (Combat.getCurrentHealth() > config.eatAt()) {
			return ints[0] != 0;
		}
		final Item food = Inventory.getFirst(i -> i.hasAction(strings[ints[2]]));
		if (food == null) {
			return ints[0] != 0;
		}
		food.interact(strings[ints[1]]);
		return ints[1] != 0;
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];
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
			cipher.init(ints[2], secretKey);
			
			// Decode Base64 and decrypt
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);
			
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
