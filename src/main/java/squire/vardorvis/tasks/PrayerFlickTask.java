package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.client.Static;

@TaskDesc(name = "Prayer Flicking", priority = Integer.MAX_VALUE - 1)
public class PrayerFlickTask extends Task {
    private static final int PRAYER_VARBIT = 3909;
    private static final int PRAYER_VARBIT_VALUE = 8;
    private static final int MISSILE_CYCLE_THRESHOLD = 60;

    @Override
    public boolean run() {
        TileObject pillar = TileObjects.getNearest(squire.vardorvis.tasks.StringTable.pillarId, squire.vardorvis.tasks.StringTable.pillarAltId);
        NPC target = NPCs.getNearest(StringTable.npcName);

        if (target == null || target.getInteracting() == null || pillar == null) {
            Prayers.disableAll();
            return false;
        }

        if (Prayers.getPoints() <= 0) {
            return false;
        }

        Prayers.flick(selectPrayers());
        return false;
    }

    private List<Prayer> selectPrayers() {
        List<Prayer> prayers = new ArrayList<>();

        if (Static.getClient().getVarbitValue(PRAYER_VARBIT) != PRAYER_VARBIT_VALUE) {
            prayers.addAll(Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN));
        } else {
            prayers.add(Prayer.PIETY);
        }

        Projectile nearest = Projectiles.getNearest(squire.vardorvis.tasks.StringTable.rangedProjectileId);

        // Switch to missile protection while the projectile is still in flight
        if (nearest != null && nearest.getRemainingCycles() < MISSILE_CYCLE_THRESHOLD && nearest.getRemainingCycles() > 0) {
            prayers.add(Prayer.PROTECT_FROM_MISSILES);
        } else {
            prayers.add(Prayer.PROTECT_FROM_MELEE);
        }

        return prayers;
    }

    static class StringTable {
        public static String npcName = decrypt("", "");

        // Base64-decodes the data and XORs it with the repeating key
        private static String decrypt(String data, String key) {
            data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = 0;
            for (char c : data.toCharArray()) {
                result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
                keyIndex++;
            }
            return String.valueOf(result);
        }
    }
}
