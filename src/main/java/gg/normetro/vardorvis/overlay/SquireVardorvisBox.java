/*
 * Draws a bottom-left status panel unless painting is disabled. Each render call rebuilds a title
 * and five label/value rows from the plugin's start time, count, current task and flags, then
 * hands layout and drawing to the parent panel. Static setup assigns the layout numbers before the
 * label text, because the DES decoder reads its key length from those numbers. Two helpers turn a
 * count into a per-hour rate using the time elapsed since the start.
 */
package gg.normetro.vardorvis.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import squire.vardorvis.tasks.AxeTracker;

public class SquireVardorvisBox extends OverlayPanel {
    private final TaskManager taskManager;
    private final SquireVardorvis vardorvis;
    private final SquireVardorvisConfig config;
    private AxeTracker tracker;
    /**
     * Label and format text is assigned once when the class loads and is shared by every instance.
     */
    private static String titleText;
    private static String runtimeLabel;
    private static String countLabel;
    private static String countFormat;
    private static String taskLabel;
    private static String doneLabel;
    private static int borderSize;
    private static int panelWidth;
    private static int widthPadding;
    private static int panelHeight;
    /**
     * Number of digest bytes kept as the DES key, eight being the DES key size.
     */
    private static int desKeyLength;

    static {
        // the numbers are needed by the string decoders, so they come first
        initIntegers();
        initStrings();
    }

    @Inject
    public SquireVardorvisBox(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker) {
        this.vardorvis = vardorvis;
        // The manager reference is read once here, and its current task name is then queried on
        // each render.
        this.taskManager = vardorvis.getManager();
        this.config = config;
        this.tracker = tracker;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }



    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null here skips all panel building for this frame.
        if (vardorvis.isPaintDisabled()) {
            return null;
        }

        // Gives the same 10-pixel padding on all four sides.
        panelComponent.setBorder(new Rectangle(borderSize, borderSize, borderSize, borderSize));
        // Rows are added on every frame in this fixed order, so the panel always reflects live
        // values.
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(titleText)
                .build());
        // 193 plus 20 gives a preferred width of 213 pixels.
        panelComponent.setPreferredSize(new Dimension(panelWidth + widthPadding, panelHeight));

        Duration duration = Duration.between(vardorvis.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(runtimeLabel)
                .right(Time.format(duration))
                .build());

        int count = vardorvis.getCount();
        // For example, a count of 12 after 30 minutes gives 12 * 3,600,000 / 1,800,000 = 24.0 per
        // hour, and both values fill the count format.
        double perHour = ratePerHour(count);
        panelComponent.getChildren().add(LineComponent.builder()
                .left(countLabel)
                .right(String.format(countFormat, count, perHour))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(taskLabel)
                .right(taskManager.getCurrentTask())
                .build());

        // This row has no labels: the left side shows the bank-on-start flag and the right side
        // shows the pending flag, each as true or false.
        panelComponent.getChildren().add(LineComponent.builder()
                .right("" + vardorvis.isPending())
                .left("" + vardorvis.isBankOnStart())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(doneLabel)
                .right(String.valueOf(vardorvis.isDone()))
                .build());


        return super.render(graphics);
    }

    /**
     * Works like ratePerHour but drops the fraction, so 7 in 40 minutes gives 10.5, reported as
     * 10.
     */
    public long ratePerHourLong(int amount) {
        Duration duration = Duration.between(vardorvis.getStarted(), Instant.now());
        // A zero elapsed time, when the start equals now, returns 0 instead of dividing by zero.
        if (!duration.isZero()) {
            return (int) ((double) amount * Duration.ofHours(1).toMillis() / duration.toMillis());
        }
        return 0;
    }

    public double ratePerHour(int amount) {
        Duration duration = Duration.between(vardorvis.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (double) amount * Duration.ofHours(1).toMillis() / duration.toMillis();
        }
        return 0;
    }

    /**
     * Must run before initStrings, since decryptDes reads desKeyLength while the labels are being
     * built.
     */
    private static void initIntegers() {
        borderSize = 10;
        panelWidth = 193;
        widthPadding = 20;
        panelHeight = 0;
        desKeyLength = 8;
    }

    private static void initStrings() {
        titleText = decodeXor("", "");
        runtimeLabel = decryptWithHash("", "");
        countLabel = decodeXor("", "");
        countFormat = decryptDes("", "");
        taskLabel = decryptDes("", "");
        doneLabel = decryptDes("", "");
    }

    // Base64 text decrypted with DES, the key being the first bytes of the digest of the passphrase
    private static String decryptDes(String encrypted, String passphrase) {
        // The passphrase is hashed and the digest is cut to desKeyLength bytes. The Base64 input
        // is then decoded, decrypted and read back as UTF-8.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(passphrase.getBytes(StandardCharsets.UTF_8)), desKeyLength), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 text decrypted with the full digest of the passphrase as key
    private static String decryptWithHash(String encrypted, String passphrase) {
        try {
            // Here the whole digest becomes the key, so the key length depends on the digest
            // chosen.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(passphrase.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 text whose characters are XORed with the repeating key
    private static String decodeXor(String encoded, String key) {
        // Decodes the Base64 first, then XORs each character with the key character at the same
        // index modulo the key length. With a three-character key, the fifth character uses the
        // key's second character.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

}
