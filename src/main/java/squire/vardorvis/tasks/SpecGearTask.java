/*
 * Decides on each run whether to switch to the special-attack gear and turn on the special attack.
 * When a spec setup is chosen, energy covers the weapon's cost and boss health lies between 40 and
 * the configured limit, it puts that setup on and toggles spec. If a setup is chosen but energy or
 * health falls outside those bounds, it puts the bank loadout's gear back on instead. It returns
 * true only on the path that toggles spec. Static setup assigns the numbers before the text,
 * because the DES decoder reads its key length.
 */
package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling Spec and Gear", priority = 100000)
public class SpecGearTask extends VardorvisTask {
    /**
     * Config option text that means spec gear is turned off, compared with the current selection
     * by equals.
     */
    private static String disabledOption;
    private static String unsupportedWeaponWarning;
    /**
     * Lower bound on boss health for a spec, so a boss at 39 never triggers one.
     */
    private static int minimumBossHealth;
    /**
     * Client enum id whose keys serve as the weapon list and whose values give the spec cost.
     */
    private static int specCostEnum;
    private static int specCostDivisor;
    private static int desKeyLength;

    static {
        // the numbers are needed by the string decoders, so they come first
        initIntegers();
        initStrings();
    }

    @Inject
    protected SpecGearTask(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }

    @Override
    public boolean execute() {
        String selected = config.specGear().getSelected();
        // A missing or disabled selection returns false without touching any gear.
        if (selected != null && !selected.equals(disabledOption)) {
            // With specHp at 300, health of 250 passes this check. Health of 30 fails because it
            // is below 40, and the bank gear is put back on.
            if (CombatOptions.getSpecialAttackEnergy() >= getSpecCost() && tracker.getBossHealth() <= config.specHp() && tracker.getBossHealth() >= minimumBossHealth) {
                var specGear = getSpecGearSetup();
                var weapon = specGear.get(EquipmentInventorySlot.WEAPON);
                // the enum lists every weapon that has a special attack
                var anyMatch = Arrays.stream(Static.getClient().getEnum(specCostEnum).getKeys()).anyMatch(key -> key == weapon);
                if (!anyMatch) {
                    Log.warn(unsupportedWeaponWarning);
                    return false;
                } else {
                    // The setup is looked up from config again for each call, and the swap happens
                    // only when it is not already worn.
                    if (!getSpecGearSetup().isEquipped()) {
                        getSpecGearSetup().swap();
                    }

                    // If spec is already on, this returns false so that toggling does not turn it
                    // off.
                    if (CombatOptions.isSpecialAttackActivated()) {
                        return false;
                    } else {
                        Combat.toggleSpec();
                    }

                    return true;
                }
            } else {
                // Reached whenever energy or boss health fails the check, so the normal gear goes
                // back on until a spec is allowed.
                equipBankLoadoutGear();
                return false;
            }
        } else {
            return false;
        }
    }

    private EquipmentSetup getSpecGearSetup() {
        return config.specGear().selected(EquipmentSetup.class);
    }

    private int getSpecCost() {
        EquipmentSetup specGearSetup = getSpecGearSetup();
        var weapon = specGearSetup.get(EquipmentInventorySlot.WEAPON);
        // Integer division drops the remainder, so an enum value of 255 gives a cost of 25.
        return Static.getClient().getEnum(specCostEnum).getIntValue(weapon) / specCostDivisor;
    }

    private void equipBankLoadoutGear() {
        BankLoadout bankLoadout = config.bankLoadout().selected(BankLoadout.class);
        EquipmentSetup equipmentSetup = bankLoadout.getEquipmentSetup();

        // Swapping is skipped if the loadout's gear is already worn.
        if (!equipmentSetup.isEquipped()) {
            equipmentSetup.swap();
        }
    }

    /**
     * Must run before initStrings, since decryptDes reads desKeyLength.
     */
    private static void initIntegers() {
        minimumBossHealth = 40;
        specCostEnum = 906;
        specCostDivisor = 10;
        desKeyLength = 8;
    }

    private static void initStrings() {
        disabledOption = decryptBlowfish("", "");
        unsupportedWeaponWarning = decryptDes("", "");
    }

    // Base64 text decrypted with Blowfish, the key being the digest of the passphrase
    private static String decryptBlowfish(String encrypted, String passphrase) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(passphrase.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 text decrypted with DES, the key being the first bytes of the digest of the passphrase
    private static String decryptDes(String encrypted, String passphrase) {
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

}
