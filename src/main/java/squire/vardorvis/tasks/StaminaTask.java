package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Stamina handler", priority = 2137483647)
public class StaminaTask extends Task
{
    private final SquireVardorvisConfig config;
    private final SquireVardorvis plugin;
    private static String[] strings;
    private static int[] ints;
    
    static
    {
        initIntConstants();
        initStringConstants();
    }
    
    private static void initIntConstants() {
        (StaminaTask.ints = new int[6])[0] = (0x17 ^ 0x1C) & ~(179 ^ 232);
        StaminaTask.ints[1] = (0x95 ^ 0x8b ^ (0x38 ^ 0x68) & ~(0x6d ^ 0x3d));
        StaminaTask.ints[2] = (119 + 137 - 119 + 9 ^ 126 + 71 - 65 + 20);
        StaminaTask.ints[3] = " ".length();
        StaminaTask.ints[4] = "  ".length();
        StaminaTask.ints[5] = "   ".length();
    }
    
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        int i = StaminaTask.ints[0];
        final char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        int j = StaminaTask.ints[0];
        while (isLessThan(j, length)) {
            final char c = charArray[j];
            sb.append((char)(c ^ key.charAt(i % key.length())));
            "".length();
            ++i;
            ++j;
            "".length();
            if ("  ".length() >= (0x25 ^ 0x3a ^ (0x8b ^ 0x90))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public boolean run() {
        final Item first = Inventory.getFirst(item -> item.getName().contains(StaminaTask.strings[StaminaTask.ints[4]]));
        if (isNull(first)) {
            return StaminaTask.ints[0] != 0;
        }
        if (isGreaterOrEqual(Movement.getRunEnergy(), StaminaTask.ints[1])) {
            return StaminaTask.ints[0] != 0;
        }
        if (isNonZero(Movement.isStaminaBoosted() ? 1 : 0)) {
            if (isLessThan(Movement.getRunEnergy(), StaminaTask.ints[2])) {
                first.interact(StaminaTask.strings[StaminaTask.ints[0]]);
                return StaminaTask.ints[3] != 0;
            }
            return StaminaTask.ints[0] != 0;
        }
        else {
            first.interact(StaminaTask.strings[StaminaTask.ints[3]]);
            return StaminaTask.ints[3] != 0;
        }
    }
    
    private static void initStringConstants() {
        (StaminaTask.strings = new String[StaminaTask.ints[5]])[StaminaTask.ints[0]] = xorDecode("", "");
        StaminaTask.strings[StaminaTask.ints[3]] = xorDecode("", "");
        StaminaTask.strings[StaminaTask.ints[4]] = decryptString("", "");
    }
    
    private static String decryptString(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(StaminaTask.ints[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    @Inject
    StaminaTask(final SquireVardorvis plugin, final SquireVardorvisConfig config) {
        this.plugin = plugin;
        this.config = config;
    }
}
