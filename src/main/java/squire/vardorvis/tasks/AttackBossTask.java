package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attack Boss", priority = 4000, blocking = true)
public class AttackBossTask extends VardorvisTask {
    private List<Widget> widgets = new ArrayList<>();
    private static int widgetId;

    @Override
    public boolean execute() {
        if (isZero(isTargeting ? 1 : 0)) return flag(0);

        if (isZero(localPlayer.getWorldLocation().equals(anchor) ? 1 : 0) && isZero(localPlayer.getWorldLocation().equals(secondaryPoint) ? 1 : 0) && isZero(localPlayer.getWorldLocation().equals(tertiaryPoint) ? 1 : 0)) {
            return flag(0);
        }

        boolean interactingWithBoss = flag(0);
        Actor interacting = Players.getLocal().getInteracting();
        if (nonNull(interacting) && nonZero(interacting.hasAction(action -> message(0).equals(action)) ? 1 : 0)) {
            interactingWithBoss = flag(1);
        }
        if (interactingWithBoss) {
            return flag(0);
        }

        if (nonZero(npc.getWorldArea().getMeleeTiles(client).contains(localPlayer.getWorldLocation()) ? 1 : 0)) {
            npc.interact(message(1));
            return flag(1);
        }
        return flag(0);
    }

    private static boolean EQ(int a, int b) { return a==b; }

    private static boolean NE(int a, int b) { return a!=b; }
    private static int[] constants;
    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 54591499;
        constants[3] = 2;
        constants[4] = 8;
    }

    private static boolean flag(int i) {
        return NE(constant(i), 0);
    }

    private static boolean isZero(int i) {
        return EQ(i, 0);
    }

    private static boolean nonZero(int i) {
        return NE(i, 0);
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }

    private static String[] messages;
    private static void initMessages() {
        messages = new String[2];
        messages[0] = decryptDes("BwFzycMHFMs=", "EHXlo");
        messages[1] = decryptDes("SEXv/dpTuMg=", "gtmGN");
    }

    private static String decryptDes(String s, String key) {
        SecretKeySpec secretKey;
        Cipher cipher;
        try {
            final byte[] digestOfPassword = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, constant(4)), "DES");
            cipher = Cipher.getInstance("DES");
            cipher.init(constant(3), secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String message(int i) {
        return messages[i];
    }

    private static int constant(int i) {
        return constants[i];
    }

    static {
        initConstants();
        initMessages();
        widgetId = constant(2);
    }

    @Inject
    protected AttackBossTask(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }
}
