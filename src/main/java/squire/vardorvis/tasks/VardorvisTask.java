package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class VardorvisTask extends Task {

    private static String[] strings;

    protected final SquireVardorvis plugin;
    protected final SquireVardorvisConfig config;
    protected final Client client;
    protected final AxeTracker tracker;
    protected final VardorvisHelper attackTimer;

    protected static WorldPoint origin;
    protected static WorldPoint anchor;
    protected static WorldPoint secondaryPoint;
    protected static WorldPoint tertiaryPoint;

    protected static Player localPlayer;
    protected NPC npc;
    protected boolean isTargeting;

    static
    {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    @Inject
    protected VardorvisTask(SquireVardorvis plugin, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer,Client client)
    {
        this.plugin = plugin;
        this.config = config;
        this.tracker = tracker;
        this.attackTimer = attackTimer;
        this.client = client;
    }

    public boolean run()
    {

        if(!client.isInInstancedRegion())
        {
            return false;
        }

        origin = getOriginPoint();
        anchor = getAnchorPoint();
        secondaryPoint = getSecondaryPoint();
        tertiaryPoint = getTertiaryPoint();

        localPlayer = Players.getLocal();

        if(localPlayer == null)
        {
            return false;
        }

        isTargeting = false;
        npc = NPCs.getNearest(strings[0]);

        if(npc == null)
        {
            return false;
        }

        if(TileObjects.getNearest(StringTable.pillarId, StringTable.pillarAltId) != null
                || npc.getInteracting() != null) {
            isTargeting = true;
        }

        return execute();
    }

    public abstract boolean execute();

    protected WorldPoint getTertiaryPoint()
    {
        return anchor.dx(1).dy(-2);
    }

    protected WorldPoint getAnchorPoint()
    {
        return origin.dx(-5);
    }

    protected WorldPoint getSecondaryPoint()
    {
        return anchor.dx(1).dy(2);
    }

    protected WorldPoint getOriginPoint()
    {
        TileObject nearest = TileObjects.getNearest(StringTable.objectId);

        if(nearest == null)
        {
            return new WorldPoint(0, 0, 0);
        }

        return nearest.getWorldLocation().dx(2).dy(5);
    }

    // Decrypts a Base64 string with Blowfish, keyed by the hashed passphrase
    private static String decrypt(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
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
