package gg.normetro.vardorvis;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.SetupSelection;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@ConfigGroup("squirevardorvis")
public interface SquireVardorvisConfig extends Config {
	@ConfigItem(keyName = "bankOnStart", name = "Bank on start", description = "Start with a bank trip")
	default boolean bankOnStart() {
		return false;
	}

	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout to withdraw")
	default SetupSelection bankLoadout() {
		return new SetupSelection(null, null);
	}

	@ConfigItem(keyName = "specGear", name = "Spec gear", description = "The gear to spec with")
	default SetupSelection specGear() {
		return new SetupSelection(null, null);
	}

	@ConfigItem(keyName = "bank", name = "Bank", description = "The bank of the bank trip")
	default BankLocation bank() {
		return BankLocation.GRAND_EXCHANGE_BANK;
	}

	@ConfigItem(keyName = "earlyBank", name = "Early bank", description = "Bank when food runs low")
	default boolean earlyBank() {
		return false;
	}

	@ConfigItem(keyName = "eatAt", name = "Eat at", description = "The health to eat at")
	default int eatAt() {
		return 50;
	}

	@ConfigItem(keyName = "food", name = "Food", description = "How many food items a fight needs")
	default int food() {
		return 5;
	}

	@ConfigItem(keyName = "specHp", name = "Spec at boss health", description = "The boss health at or under which to spec")
	default int specHp() {
		return 300;
	}

	@ConfigItem(keyName = "drinkPrayerAt", name = "Drink prayer at", description = "The prayer points to drink at")
	default int drinkPrayerAt() {
		return 20;
	}
}
