package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;

@TaskDesc(name = "Clicking Spores", priority = 6000, blocking = true)
public class ClickSporesTask extends VardorvisTask {
    private List<Widget> widgets = new ArrayList<>();
    private static int widgetId;

    @Override
    public boolean execute() {
        int found = 0;

        widgets.clear();
        for (int i = 0; lessThan(i, constant(1)); i++) {
            Widget widget = client.getWidget(widgetId - i);
            if (nonNull(widget)) {
                if (isZero(widget.isVisible() ? 1 : 0)) continue;

                found++;
                widgets.add(widget);
            }
        }

        if (isZero(found)) {
            return flag(0);
        }

        Collections.shuffle(widgets);
        for (int i = 0; lessThan(i, constant(2)); i++) {
            if (isZero(widgets.size())) {
                return flag(0);
            }

            Widget widget = widgets.get(constant(0));
            if (nonNull(widget)) {
                if (isZero(widget.isVisible() ? 1 : 0)) continue;
                widget.interact(message(0));
                widgets.remove(constant(0));
            }
        }

        return flag(1);
    }


    private static boolean EQ(int a, int b) { return a==b; }

    private static boolean NE(int a, int b) { return a!=b; }

    private static boolean LT(int a, int b) { return a<b; }

    private static boolean flag(int i) {
        return NE(constant(i), 0);
    }

    private static boolean isZero(int i) {
        return EQ(i, 0);
    }

    private static boolean lessThan(int i, int i2) {
        return LT(i, i2);
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }

    private static String[] messages;
    private static void initMessages() {
        messages = new String[1];
        messages[0] = decryptBlowfish("4R5s2p4h8Tg=", "IUcKD");
    }

    private static String decryptBlowfish(String s, String key) {
        Cipher cipher;
        SecretKeySpec secretKey;
        try {
            secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            cipher = Cipher.getInstance("Blowfish");
            cipher.init(constant(2), secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 6;
        constants[2] = 2;
        constants[3] = 1;
        constants[4] = 54591499;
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
        widgetId = constant(4);
    }

    @Inject
    protected ClickSporesTask(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }
}
