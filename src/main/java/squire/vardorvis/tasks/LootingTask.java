package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.account.LocalPlayer;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Looting", blocking = true, priority = 50000)
public class LootingTask extends Task {
    private AxeTracker tracker;
    private final SquireVardorvis plugin;
    private final SquireVardorvisConfig config;

    @Inject
    public LootingTask(SquireVardorvis plugin, SquireVardorvisConfig config) {
        this.config = config;
        this.plugin = plugin;
        this.tracker = plugin.getTracker();
    }

    @Override
    public boolean run() {
        if (!Static.getClient().isInInstancedRegion()) {
            return false;
        }

        TileItem loot = TileItems.getNearest(item -> squire.vardorvis.tasks.StringTable.lootItems.contains(item.getName()));

        if (loot == null) {
            // Only ironman accounts fall back to the prefix match
            if (!LocalPlayer.getAccountType().isIronman() && !LocalPlayer.getAccountType().isGroupIronman()) {
                return false;
            }

            loot = TileItems.getNearest(item -> item.getName().startsWith(StringTable.lootPrefix));
            if (loot == null) {
                return false;
            }
        }

        if (Inventory.isFull()) {
            Item first = Inventory.getFirst(item -> item.hasAction(StringTable.filterAction));
            if (first == null) {
                plugin.setBankOnStart(true);
                return false;
            }

            first.interact(StringTable.useAction);
            return true;
        }

        loot.interact(StringTable.lootAction);
        return true;
    }

    static class StringTable {
        public static String useAction = decrypt("", "");
        public static String lootAction = decrypt("", "");
        public static String filterAction = decrypt("", "");
        public static String lootPrefix = decrypt("", "");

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
