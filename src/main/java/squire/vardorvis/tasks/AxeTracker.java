/*
 * Tracks a boss fight's axe spawns from game events and turns them into scheduled attacks.
 * onNpcSpawned classifies each spawned axe NPC by its offset from a reference point next to the
 * nearest matching tile object, and adds the resulting position index to spawnedAxes. onGameTick
 * runs at the lowest priority: it reads the indices gathered since the last tick, appends Anchor
 * entries one or six ticks ahead, and then empties the list. onChatMessage watches game and spam
 * messages for two stored phrases; each one resets all tracked state and then either increments
 * the plugin's counter or sets its done flag. The phrases and numbers come from a static
 * initializer, which must fill constants before it decrypts the strings.
 */
package squire.vardorvis.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.vardorvis.SquireVardorvis;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@Singleton
public class AxeTracker
{

    final SquireVardorvis vardorvis;
    final Client client;

    /**
     * Position indices from getAxeType gathered since the last tick; this can include -1 for
     * unrecognised offsets, and it can hold duplicates.
     */
    List<Integer> spawnedAxes = new ArrayList<>();
    int spawnCount;
    int lastCount;

    /**
     * onGameTick appends entries here, and only reset removes them in this class; callers get the
     * live list through the getter.
     */
    @Getter
    List<Anchor> scheduledAttacks = new ArrayList<>();

    /**
     * Read through the getter and emptied by reset; nothing else in this class touches it.
     */
    @Getter
    Set<Integer> handledIds = new HashSet<>();

    @Inject
    public AxeTracker(SquireVardorvis vardorvis, Client client)
    {
        this.vardorvis = vardorvis;
        this.client = client;
    }

    /**
     * The doubled negation of notSame is true exactly when the type is GAMEMESSAGE or SPAM, so all
     * other chat types are ignored.
     */
    @Subscribe(priority = Integer.MAX_VALUE)
    public void onChatMessage(ChatMessage chatMessage)
    {
        String message = chatMessage.getMessage();
        if (!notSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE) || !notSame(chatMessage.getType(), ChatMessageType.SPAM))
        {

            // On the first phrase, all state is cleared, the second stored string is printed, and
            // the plugin's counter goes up by one.
            if (isNonZero(message.contains(decryptedStrings[constants[3]]) ? 1 : 0))
            {
                reset();
                System.out.println(decryptedStrings[constants[1]]);
                vardorvis.incrementCount();
            }

            if (isNonZero(message.contains(decryptedStrings[constants[0]]) ? 1 : 0))
            {
                // constants[1] is 1, so this always passes true before the state is cleared.
                vardorvis.setDone(constants[1] != 0);
                reset();
            }
        }
    }

    @Subscribe(priority = Integer.MAX_VALUE)
    public void onNpcSpawned(NpcSpawned npcSpawned)
    {
        NPC npc = npcSpawned.getNpc();
        if (intsEqual(npc.getId(), StringTable.axeNpcId))
        {
            WorldPoint origin = this.getNearestOrigin();
            int originX = origin.getWorldX();
            int originY = origin.getWorldY();
            int axeX = npc.getWorldX();
            int axeY = npc.getWorldY();
            // Offsets are origin minus axe. An axe 6 tiles west and 6 tiles south of the origin
            // gives dx 6 and dy 6, which getAxeType maps to 3.
            int dx = originX - axeX;
            int dy = originY - axeY;
            int axeType = this.getAxeType(dx, dy);
            this.spawnedAxes.add(axeType);
        }
    }

    /**
     * Because of its lowest priority this runs after higher-priority tick subscribers, and it
     * handles the whole batch of spawns seen since the previous tick.
     */
    @Subscribe(priority = -Integer.MAX_VALUE)
    public void onGameTick(GameTick tick)
    {
        if (isPositive(spawnedAxes.size()))
        {
            System.out.println("Axes spawned: " + spawnedAxes);
        }

        final int currentTick = client.getTickCount();

        // Index 2 schedules an Anchor one tick ahead. Its other arguments depend on indices 1 and
        // 3: both present gives (0, true), only 1 gives (1, false), and otherwise (0, false). For
        // example, spawns [2, 1] at tick 100 add Anchor(101, 1, false).
        if (isNonZero(spawnedAxes.contains(constants[0]) ? 1 : 0))
        {
            if (isNonZero(spawnedAxes.contains(constants[1]) ? 1 : 0) && isNonZero(spawnedAxes.contains(constants[2]) ? 1 : 0))
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[1], constants[3], constants[1] != 0));
            }
            else if (isNonZero(spawnedAxes.contains(constants[1]) ? 1 : 0))
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[1], constants[1], constants[3] != 0));
            }
            else
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[1], constants[3], constants[3] != 0));
            }
        }

        // The same rule applies to index 6, with companions 5 and 7, six ticks ahead; [6, 5, 7] at
        // tick 100 adds Anchor(106, 0, true).
        if (isNonZero(spawnedAxes.contains(constants[4]) ? 1 : 0))
        {
            if (isNonZero(spawnedAxes.contains(constants[5]) ? 1 : 0) && isNonZero(spawnedAxes.contains(constants[6]) ? 1 : 0))
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[4], constants[3], constants[1] != 0));
            }
            else if (isNonZero(spawnedAxes.contains(constants[5]) ? 1 : 0))
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[4], constants[1], constants[3] != 0));
            }
            else
            {
                scheduledAttacks.add(new Anchor(currentTick + constants[4], constants[3], constants[3] != 0));
            }
        }

        // Clearing the list here means each spawn is weighed on exactly one tick.
        spawnedAxes.clear();
    }

    /**
     * Empties every collection this tracker owns and tells the plugin to clear its world points;
     * both chat triggers call it.
     */
    public void reset()
    {
        vardorvis.clearWorldPoints();
        handledIds.clear();
        spawnedAxes.clear();
        scheduledAttacks.clear();
    }

    public int getBossHealth()
    {
        // Returns the varbit value whose id is held in constants[11].
        return Vars.getBit(constants[11]);
    }

    /**
     * Maps an axe's offset from the reference point to a position index
     *
     * @param dx delta X from nearest origin
     * @param dy delta Y from nearest origin
     * @return position index, or -1 if the offset is not recognised
     */
    private int getAxeType(int dx, int dy)
    {
        // Known offsets form a grid with dx in {6, -4, 1} and dy in {6, 1, -4}. For example, (6,
        // 1) gives 2 and (-4, -4) gives 7, while (1, 1) matches no branch and returns -1.
        if (intsEqual(dx, constants[4]))
        {
            if (intsEqual(dy, constants[4]))
            {
                return constants[2];
            }
            if (intsEqual(dy, constants[1]))
            {
                return constants[0];
            }
            if (intsEqual(dy, constants[7]))
            {
                return constants[1];
            }
        }
        if (intsEqual(dx, constants[7]))
        {
            if (intsEqual(dy, constants[4]))
            {
                return constants[5];
            }
            if (intsEqual(dy, constants[1]))
            {
                return constants[4];
            }
            if (intsEqual(dy, constants[7]))
            {
                return constants[6];
            }
        }
        if (intsEqual(dx, constants[1]))
        {
            if (intsEqual(dy, constants[4]))
            {
                return constants[8];
            }
            if (intsEqual(dy, constants[7]))
            {
                return constants[9];
            }
        }
        return constants[10];
    }

    /**
     * Returns a reference point offset from the nearest matching tile object
     *
     * @return the offset world point<br>
     * or WorldPoint(0,0,0) if no such object is found
     */
    private WorldPoint getNearestOrigin()
    {
        TileObject obj = TileObjects.getNearest(new int[]{StringTable.objectId});
        if (isNull(obj))
            return new WorldPoint(constants[3], constants[3], constants[3]);
        // Shifts the object's location by +2 in x and +5 in y and keeps its plane.
        return obj.getWorldLocation().dx(constants[0]).dy(constants[5]);
    }

    private static String[] decryptedStrings;

    private static int[] constants;

    /**
     * Slots 0 to 11 hold the results of these expressions; slots 0 to 10 are 2, 1, 3, 0, 6, 5, 7,
     * -4, 4, 8 and -1, and those are the values the rest of the class relies on.
     */
    private static void initConstants()
    {
        constants = new int[12];
        constants[0] = "  ".length();
        constants[1] = " ".length();
        constants[2] = "   ".length();
        constants[3] = (44 + 104 - 107 + 141 ^ 88 + 22 - -23 + 21) & ((0xfb ^ 0xb0) & ~(0xf9 ^ 0xb2) ^ (0x4b ^ 0x67) ^ -" ".length());
        constants[4] = 78 + 128 - 134 + 77 ^ 60 + 36 - -28 + 23;
        constants[5] = 0x12 ^ 0x17;
        constants[6] = 0x44 ^ 9 ^ (0x8e ^ 0xc4);
        constants[7] = -(95 + 75 - 147 + 151 ^ 157 + 49 - 110 + 74);
        constants[8] = 0x3e ^ 0x76 ^ (0x1c ^ 0x50);
        constants[9] = 0xb4 ^ 0xbc;
        constants[10] = -" ".length();
        constants[11] = -(~0x6d2 & 0x66f3) & (~4 & 0x77f7);
    }

    private static void initStrings()
    {
        // There are three slots: slots 0 and 1 are DES-decrypted and slot 2 is Blowfish-decrypted.
        decryptedStrings = new String[constants[2]];
        decryptedStrings[constants[3]] = decryptDes("RveGThO0zKfj9+vfelyCR4f4MU7/1252g3xrZu2VZiE=", "FREZa");
        decryptedStrings[constants[1]] = decryptDes("ONK2sQ68J5Shc+w+yACKaA==", "gERQs");
        decryptedStrings[constants[0]] = decryptBlowfish("tReLhLbUFYoaUKmHVO46aFZhBAZRRfq2", "vQcHD");
    }

    private static String decryptBlowfish(String str, String privateKey)
    {
        try
        {
            // The key is the full 16-byte MD5 digest of the passphrase; constants[0] is 2, which
            // is Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(privateKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
            cipher.init(constants[0], key);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // On any failure this prints the stack trace and returns null, and that null is stored
            // in the string slot.
            exception.printStackTrace();
            return null;
        }
    }

    static
    {
        // The order matters: initStrings and both decrypt helpers index constants, which stays
        // null until initConstants has run.
        initConstants();
        initStrings();
    }

    private static String decryptDes(String str, String privateKey)
    {
        try
        {
            // A DES key is 8 bytes, so the MD5 digest is cut to constants[9], which is 8;
            // decryption again uses mode 2.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(privateKey.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
     }
      return null;
   }

    public int getSpawnCount()
    {
        return spawnCount;
    }

    public int getLastCount()
    {
        return lastCount;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes affect what the next tick
     * processes.
     */
    public List<Integer> getSpawnedAxes()
    {
        return spawnedAxes;
    }

    private static boolean intsEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean notSame(Object a, Object b)
    {
        // This compares references, which is exact for enum constants such as ChatMessageType
        // values.
        return a != b;
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }
}
