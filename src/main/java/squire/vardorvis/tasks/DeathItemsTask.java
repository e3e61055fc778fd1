package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Grabbing death items [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class DeathItemsTask extends DeathRecoveryTask {
    private static final int DEATH_NPC_ID = 9856;

    @Inject
    private SquireVardorvisConfig config;

    @Override
    public boolean execute() {
        Player player = Players.getLocal();
        if (!deathArea.contains(player)) {
            return false;
        }

        NPC death = NPCs.getNearest(DEATH_NPC_ID);
        if (death == null) {
            plugin.setDone(false);
            plugin.setBankOnStart(true);
            return false;
        }

        if (Inventory.isFull()) {
            Gear.swapTo(config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup());
            return true;
        }

        death.interact(StringTable.npcAction);
        return true;
    }

    static class StringTable {
        public static String npcAction = decrypt("", "");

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
