package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Withdrawing items", priority = 2147482647, blocking = true)
public class WithdrawItemsTask extends BaseVardorvisTask {

    @Override
    public boolean execute() {
        if (isZero(isInBankRegion() ? 1 : 0)) return flag(0);

        if (isNull(getBankLoadout())) {
            Log.error(message(0));
            return flag(0);
        }

        if (isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            vardorvis.setBankOnStart(flag(0));
            Bank.close();

            sleep(constant(1));
            return flag(0);
        }

        if (isZero(BankLoadouts.withdrawWithRetries(getBankLoadout(), constant(2)) ? 1 : 0)) {
            Log.info(message(1));
            return flag(0);
        }
        sleep(constant(4));

        return flag(1);
    }



    private static boolean EQ(int a, int b) { return a==b; }

    private static boolean NE(int a, int b) { return a!=b; }
    private static String message(int i) {
        return messages[i];
    }

    private static int constant(int i) {
        return constants[i];
    }

    private static boolean flag(int i) {
        return NE(constant(i), 0);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int i) {
        return EQ(i, 0);
    }

    private static String[] messages;
    private static void initMessages() {
        messages = new String[2];
        messages[0] = decryptDes("Ln71eJSnuA/I5ZbXDDAPPx4H4PMjpa+w3IfHFv5jaaA=", "HMSIy");
        messages[1] = decryptDes("9pZlD1+wykbsIsd14covb9kFuTdkC/h3ixrKNyvzL8/tEnlJjJ9Y2znceE6kKhMp", "VBNoP");
    }

    private static String decryptDes(String s, String key) {
        SecretKeySpec secretKey;
        Cipher cipher;
        try {
            final byte[] digestOfPassword = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, constant(5)), "DES");
            cipher = Cipher.getInstance("DES");
            cipher.init(constant(4), secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 3;
        constants[2] = 5;
        constants[3] = 1;
        constants[4] = 2;
        constants[5] = 8;
    }

    static {
        initConstants();
        initMessages();
    }
}
