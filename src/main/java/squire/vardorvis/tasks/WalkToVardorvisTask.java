package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Walking to vardorvis [DEATH]",priority = Integer.MAX_VALUE, blocking = true)
public class WalkToVardorvisTask extends DeathRecoveryTask {

    private static String[] strings;

    private final int regionId = 4661;

    private static final int regionVarbit = 15140;
    private static WorldPoint walkTarget = new WorldPoint(1117, 3428, 0);

    static
    {
        strings = new String[3];
        strings[0] = decryptCipher("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptXor("", "");
    }

    @Override
    public boolean execute()
    {
        if (!isDone())
        {
            return false;
        }

        Player localPlayer = Players.getLocal();

        if (area.contains(localPlayer))
        {
            return false;
        }

        if (isReadyToInteract())
        {
            if (Dialog.isOpen() && Dialog.isViewingOptions())
            {
                Dialog.chooseOption(5);
            }

            Inventory.getFirst(strings[0]).interact(strings[1]);
            return true;
        }

        Movement.walkTo(walkTarget);

        return true;
    }

    private boolean isReadyToInteract()
    {
        Client client = Static.getClient();
        return IntStream.of(client.getMapRegions()).noneMatch(x -> x == regionId) &&
                client.getVarbitValue(regionVarbit) == 1 && Inventory.contains(strings[2]);
    }

    // Decodes a Base64 string and XORs it with the repeating key
    private static String decryptXor(String data, String key)
    {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : data.toCharArray())
        {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(builder);
    }

    // Decrypts a Base64 string with a key derived from the hashed passphrase
    private static String decryptCipher(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
