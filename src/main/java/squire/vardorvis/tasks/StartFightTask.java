package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Start Fight", priority = 10000, blocking = true)
public class StartFightTask extends VardorvisTask
{
    private static String[] strings;
    private static int[] ints;
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    @Override
    public boolean execute() {
        if (isNonZero(this.isTargeting ? 1 : 0)) {
            return StartFightTask.ints[0] != 0;
        }
        if (isNotNull(StartFightTask.localPlayer.getInteracting()) && isNonZero(StartFightTask.localPlayer.getInteracting().getName().equals(StartFightTask.strings[StartFightTask.ints[0]]) ? 1 : 0)) {
            return StartFightTask.ints[1] != 0;
        }
        // Not enough food in the inventory: request a bank trip instead of starting
        if (isLessThan(Inventory.getCount(item -> item.hasAction(new String[] { StartFightTask.strings[StartFightTask.ints[2]] })), this.config.food())) {
            this.plugin.setBankOnStart(StartFightTask.ints[1] != 0);
            return StartFightTask.ints[0] != 0;
        }
        this.npc.interact(StartFightTask.strings[StartFightTask.ints[1]]);
        return StartFightTask.ints[1] != 0;
    }
    
    private static void initIntConstants() {
        (StartFightTask.ints = new int[5])[0] = ((0x41 ^ 0x74 ^ (0x6c ^ 0x3b)) & (83 + 68 - -91 + 1 ^ 27 + 70 - 91 + 139 ^ -" ".length()));
        StartFightTask.ints[1] = " ".length();
        StartFightTask.ints[2] = "  ".length();
        StartFightTask.ints[3] = "   ".length();
        StartFightTask.ints[4] = (31 + 91 - 96 + 141 ^ 144 + 52 - 121 + 100);
    }
    
    private static void initStringConstants() {
        (StartFightTask.strings = new String[StartFightTask.ints[3]])[StartFightTask.ints[0]] = decryptBlowfish("", "");
        StartFightTask.strings[StartFightTask.ints[1]] = decryptBlowfish("", "");
        StartFightTask.strings[StartFightTask.ints[2]] = decryptDes("", "sRFAX");
    }
    
    private static String decryptBlowfish(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(StartFightTask.ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    @Inject
    protected StartFightTask(final SquireVardorvis squireVardorvis, final SquireVardorvisConfig squireVardorvisConfig, final AxeTracker tracker, final VardorvisHelper attackTimer, final Client client) {
        super(squireVardorvis, squireVardorvisConfig, tracker, attackTimer, client);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), StartFightTask.ints[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(StartFightTask.ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
