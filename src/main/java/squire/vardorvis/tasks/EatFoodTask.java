package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 10000)
public class EatFoodTask extends VardorvisTask {
    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    @Override
    public boolean execute() {
        if (isNonZero((this.config.earlyBank() ? 1 : 0))
                && atMost(Inventory.getCount(item -> item.hasAction(strings[numbers[2]])), numbers[0])) {
            this.plugin.setBankOnStart(numbers[0] != 0);
            return numbers[1] != 0;
        }
        if (greaterThan(Combat.getCurrentHealth(), this.config.eatAt())) {
            return numbers[1] != 0;
        }
        Item first = Inventory.getFirst(item -> item.hasAction(strings[numbers[3]]));
        if (isNull(first)) {
            Log.error(strings[numbers[1]]);
            this.plugin.setBankOnStart(numbers[0] != 0);
            return numbers[1] != 0;
        }
        first.interact(strings[numbers[0]]);
        this.sleep(numbers[2]);
        return numbers[0] != 0;
    }

    // Decrypts Base64 input with a key taken from the password digest
    private static String cipherDecrypt(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    protected EatFoodTask(final SquireVardorvis vardorvis, final SquireVardorvisConfig config, final AxeTracker tracker, final VardorvisHelper attackTimer, final Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = numbers[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = numbers[1];
        while (lessThan(index, length)) {
            final char c = chars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (-(0x95 ^ 0x91) > 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initStrings() {
        strings = new String[numbers[4]];
        EatFoodTask.strings[numbers[1]] = xorDecrypt("", "");
        EatFoodTask.strings[numbers[0]] = xorDecrypt("", "");
        EatFoodTask.strings[numbers[3]] = cipherDecrypt("", "");
        EatFoodTask.strings[numbers[2]] = xorDecrypt("", "");
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initNumbers() {
        (numbers = new int[5])[0] = " ".length();
        EatFoodTask.numbers[1] = (0x86 ^ 0x83 ^ (7 ^ 0x3a)) & (0x8e ^ 0x92 ^ (0x2c ^ 8) ^ -" ".length());
        EatFoodTask.numbers[2] = "   ".length();
        EatFoodTask.numbers[3] = "  ".length();
        EatFoodTask.numbers[4] = 74 + 116 - 141 + 91 ^ 57 + 118 - 40 + 1;
    }

    private static boolean atMost(final int n, final int n2) {
        return n <= n2;
    }
}
