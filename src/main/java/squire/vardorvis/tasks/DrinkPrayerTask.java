package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Drinking prayer", priority = 10000)
public class DrinkPrayerTask extends Task {
    private final SquireVardorvis vardorvis;
    private final SquireVardorvisConfig config;
    private final AxeTracker tracker;
    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    public boolean run() {
        if (DrinkPrayerTask.greaterThan(Prayers.getPoints(), this.config.drinkPrayerAt())) {
            return DrinkPrayerTask.numbers[0] != 0;
        }
        Item first = Inventory.getFirst(item -> {
            int n;
            if (DrinkPrayerTask.isZero(item.getName().toLowerCase().contains(DrinkPrayerTask.strings[DrinkPrayerTask.numbers[1]]) ? 1 : 0) && !DrinkPrayerTask.isNonZero(item.getName().toLowerCase().contains(DrinkPrayerTask.strings[DrinkPrayerTask.numbers[2]]) ? 1 : 0)) {
                n = DrinkPrayerTask.numbers[0];
            } else {
                n = DrinkPrayerTask.numbers[1];
                "".length();
                if (((0x48 ^ 0x1d) & ~(0x43 ^ 0x16)) != 0) {
                    return ((0x8b ^ 0xc2) & ~(0xf2 ^ 0xbb) & 1) != 0;
                }
            }
            return (n & " ".length()) != 0x0;
        });
        if (DrinkPrayerTask.isNull(first)) {
            return DrinkPrayerTask.numbers[0] != 0;
        }
        first.interact(DrinkPrayerTask.strings[DrinkPrayerTask.numbers[0]]);
        return DrinkPrayerTask.numbers[1] != 0;
    }

    // DES decryption; the password digest is cut down to an 8-byte key
    private static String desDecrypt(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), DrinkPrayerTask.numbers[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(DrinkPrayerTask.numbers[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public DrinkPrayerTask(final SquireVardorvis vardorvis, final SquireVardorvisConfig config) {
        this.vardorvis = vardorvis;
        this.config = config;
        this.tracker = vardorvis.getTracker();
    }

    // Decrypts Base64 input with a key taken from the password digest
    private static String cipherDecrypt(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(DrinkPrayerTask.numbers[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = DrinkPrayerTask.numbers[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = DrinkPrayerTask.numbers[0];
        while (DrinkPrayerTask.lessThan(index, length)) {
            final char c = chars[index];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() < "  ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static void initStrings() {
        (strings = new String[DrinkPrayerTask.numbers[3]])[DrinkPrayerTask.numbers[0]] = xorDecrypt("", "");
        DrinkPrayerTask.strings[DrinkPrayerTask.numbers[1]] = cipherDecrypt("", "");
        DrinkPrayerTask.strings[DrinkPrayerTask.numbers[2]] = desDecrypt("", "");
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initNumbers() {
        (numbers = new int[5])[0] = (0x38 ^ 0x6d) & ~(0x76 ^ 0x23);
        DrinkPrayerTask.numbers[1] = " ".length();
        DrinkPrayerTask.numbers[2] = "  ".length();
        DrinkPrayerTask.numbers[3] = "   ".length();
        DrinkPrayerTask.numbers[4] = (0x7c ^ 0x5f ^ (0x73 ^ 0x58));
    }
}
