/*
 * Builds, once at class load, public static lookups from a fixed integer table and from strings
 * recovered at start-up. The static block fills constants, decodes the string slots, then copies
 * them into lootItems and assigns the int fields. All three decoders Base64-decode their input
 * first: xorDecode XORs the text with a repeating key, while decodeDes and decodeDef decrypt with
 * a key taken from a message digest.
 */
package squire.vardorvis.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringTable {
    public static int pillarAltId;
    public static int rangedProjectileId;
    public static int objectId;
    public static int axeNpcId;
    private static String[] decodedStrings;
    public static List<String> lootItems;
    public static int pillarId;
    private static int[] constants;
    public static List<Integer> numbers;

    static {
        // initConstants must run first, because initStrings sizes its array with constants[2] and
        // every decoder reads constants; in the other order the static block throws
        // NullPointerException and class loading fails with ExceptionInInitializerError.
        initConstants();
        initStrings();
        // List.of gives an immutable two-element list; its first element is the same value later
        // stored in axeNpcId.
        numbers = List.of(constants[0], constants[1]);
        // constants[2] is 34 and constants[3] through constants[36] hold 0 through 33, so the
        // assignments below copy every slot exactly once; for example, values[constants[3]] is
        // values[0].
        String[] values = new String[constants[2]];
        values[constants[3]] = decodedStrings[constants[3]];
        values[constants[4]] = decodedStrings[constants[4]];
        values[constants[5]] = decodedStrings[constants[5]];
        values[constants[6]] = decodedStrings[constants[6]];
        values[constants[7]] = decodedStrings[constants[7]];
        values[constants[8]] = decodedStrings[constants[8]];
        values[constants[9]] = decodedStrings[constants[9]];
        values[constants[10]] = decodedStrings[constants[10]];
        values[constants[11]] = decodedStrings[constants[11]];
        values[constants[12]] = decodedStrings[constants[12]];
        values[constants[13]] = decodedStrings[constants[13]];
        values[constants[14]] = decodedStrings[constants[14]];
        values[constants[15]] = decodedStrings[constants[15]];
        values[constants[16]] = decodedStrings[constants[16]];
        values[constants[17]] = decodedStrings[constants[17]];
        values[constants[18]] = decodedStrings[constants[18]];
        values[constants[19]] = decodedStrings[constants[19]];
        values[constants[20]] = decodedStrings[constants[20]];
        values[constants[21]] = decodedStrings[constants[21]];
        values[constants[22]] = decodedStrings[constants[22]];
        values[constants[23]] = decodedStrings[constants[23]];
        values[constants[24]] = decodedStrings[constants[24]];
        values[constants[25]] = decodedStrings[constants[25]];
        values[constants[26]] = decodedStrings[constants[26]];
        values[constants[27]] = decodedStrings[constants[27]];
        values[constants[28]] = decodedStrings[constants[28]];
        values[constants[29]] = decodedStrings[constants[29]];
        values[constants[30]] = decodedStrings[constants[30]];
        values[constants[31]] = decodedStrings[constants[31]];
        values[constants[32]] = decodedStrings[constants[32]];
        values[constants[33]] = decodedStrings[constants[33]];
        values[constants[34]] = decodedStrings[constants[34]];
        values[constants[35]] = decodedStrings[constants[35]];
        values[constants[36]] = decodedStrings[constants[36]];
        // Arrays.asList wraps values without copying: the list stays at 34 entries, set writes
        // through to the array, add and remove throw UnsupportedOperationException, and null slots
        // pass through as null elements.
        lootItems = Arrays.asList(values);
        // The four ids come from constants[37] through constants[40]; axeNpcId reuses constants[0]
        // instead of a slot of its own.
        objectId = constants[37];
        rangedProjectileId = constants[38];
        pillarId = constants[39];
        pillarAltId = constants[40];
        axeNpcId = constants[0];
    }

    /**
     * Decrypts Base64 text with DES, keyed from a digest of key. Any exception, such as an unknown
     * algorithm, malformed Base64 or bad padding, is printed and turned into a null return.
     */
    private static String decodeDes(String input, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // DES needs an 8-byte key, so the digest is truncated
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[11]), "DES");
            // With no mode or padding named, the provider's default transformation for DES
            // applies, so the input must have been encrypted the same way.
            Cipher desCipher = Cipher.getInstance("DES");
            // mode 2 is Cipher.DECRYPT_MODE
            desCipher.init(constants[5], keySpec);
            return new String(desCipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the 41-entry table read everywhere else in the class. Slot i holds i minus 3 for slots
     * 3 through 36, and these values serve as array indices. Slot 2 is the array length 34, slot 5
     * doubles as the cipher mode, and slot 11 as the key length 8.
     */
    private static void initConstants() {
        constants = new int[41];
        constants[0] = 12225;
        constants[1] = 12227;
        constants[2] = 34;
        constants[3] = 0;
        constants[4] = 1;
        constants[5] = 2;
        constants[6] = 3;
        constants[7] = 4;
        constants[8] = 5;
        constants[9] = 6;
        constants[10] = 7;
        constants[11] = 8;
        constants[12] = 9;
        constants[13] = 10;
        constants[14] = 11;
        constants[15] = 12;
        constants[16] = 13;
        constants[17] = 14;
        constants[18] = 15;
        constants[19] = 16;
        constants[20] = 17;
        constants[21] = 18;
        constants[22] = 19;
        constants[23] = 20;
        constants[24] = 21;
        constants[25] = 22;
        constants[26] = 23;
        constants[27] = 24;
        constants[28] = 25;
        constants[29] = 26;
        constants[30] = 27;
        constants[31] = 28;
        constants[32] = 29;
        constants[33] = 30;
        constants[34] = 31;
        constants[35] = 32;
        constants[36] = 33;
        constants[37] = 48422;
        constants[38] = 2521;
        constants[39] = 47599;
        constants[40] = 26209;
    }

    /**
     * Follows the same flow as decodeDes, but the key spec takes the whole digest output instead
     * of 8 bytes, so the digest length must be a key size the cipher accepts. Failures again yield
     * null.
     */
    private static String decodeDef(String input, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses a repeating-key XOR over the Base64-decoded UTF-8 text. Each char is XORed with the
     * key char at position % key length; with a 3-char key, position 4 uses key index 1, and 'A'
     * (0x41) XOR 'B' (0x42) gives 0x03. Bad Base64 throws IllegalArgumentException here, and the
     * key must be non-empty whenever the text has chars, since the modulo divides by its length.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] xorKey = key.toCharArray();
        int position = constants[3];
        char[] chars = input.toCharArray();
        for (char c : chars) {
            output.append((char) (c ^ xorKey[position % xorKey.length]));
            position++;
        }

        return String.valueOf(output);
    }

    /**
     * Fills indices 0 through 33. A decodeDes or decodeDef failure stores null, while an exception
     * from xorDecode propagates out of the static block.
     */
    private static void initStrings() {
        decodedStrings = new String[constants[2]];
        decodedStrings[constants[3]] = decodeDef("", "");
        decodedStrings[constants[4]] = decodeDef("", "");
        decodedStrings[constants[5]] = decodeDef("", "");
        decodedStrings[constants[6]] = xorDecode("", "");
        decodedStrings[constants[7]] = decodeDef("", "");
        decodedStrings[constants[8]] = decodeDef("", "");
        decodedStrings[constants[9]] = decodeDes("", "");
        decodedStrings[constants[10]] = xorDecode("", "");
        decodedStrings[constants[11]] = decodeDes("", "");
        decodedStrings[constants[12]] = decodeDes("", "");
        decodedStrings[constants[13]] = decodeDes("", "");
        decodedStrings[constants[14]] = xorDecode("", "");
        decodedStrings[constants[15]] = decodeDef("", "");
        decodedStrings[constants[16]] = decodeDes("", "");
        decodedStrings[constants[17]] = xorDecode("", "");
        decodedStrings[constants[18]] = decodeDes("", "");
        decodedStrings[constants[19]] = xorDecode("", "");
        decodedStrings[constants[20]] = decodeDes("", "");
        decodedStrings[constants[21]] = decodeDef("", "");
        decodedStrings[constants[22]] = decodeDes("", "");
        decodedStrings[constants[23]] = decodeDef("", "");
        decodedStrings[constants[24]] = xorDecode("", "");
        decodedStrings[constants[25]] = decodeDes("", "");
        decodedStrings[constants[26]] = decodeDes("", "");
        decodedStrings[constants[27]] = decodeDef("", "");
        decodedStrings[constants[28]] = decodeDes("", "");
        decodedStrings[constants[29]] = decodeDes("", "");
        decodedStrings[constants[30]] = xorDecode("", "");
        decodedStrings[constants[31]] = decodeDes("", "");
        decodedStrings[constants[32]] = decodeDef("", "");
        decodedStrings[constants[33]] = decodeDes("", "");
        decodedStrings[constants[34]] = decodeDes("", "");
        decodedStrings[constants[35]] = decodeDef("", "");
        decodedStrings[constants[36]] = decodeDef("", "");
    }
}
