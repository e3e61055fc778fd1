package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.Thralls;

@TaskDesc(name = "Using thrall", priority = 4999)
public class ThrallTask extends VardorvisTask {

    @Inject
    protected ThrallTask(SquireVardorvis plugin, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(plugin, config, tracker, attackTimer, client);
    }

    @Override
    public boolean execute() {
        if (!Thralls.canUse()) {
            return false;
        }

        NPC target = NPCs.getNearest(npc -> npc.getName().equalsIgnoreCase(StringTable.npcName) &&
                npc.hasAction(StringTable.npcAction));

        if (target == null) {
            return false;
        }

        if (Players.getLocal() == null) {
            return false;
        }

        return Thralls.useBestThrall();
    }

    static class StringTable {
        public static String npcName = decrypt("", "");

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
