/*
 * Tracks the local player's attack cooldown in game ticks for an overlay or other caller to read.
 * A delay starts when the player plays a recognised attack animation, either on a game tick or
 * when the player targets an NPC, and it lasts the equipped weapon's attack speed. Each tick
 * lowers the countdown. Certain spam chat messages extend an active delay. The int table must be
 * filled before the string table, because building the strings reads it.
 */
package squire.vardorvis.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.InteractingChanged;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;
import net.runelite.http.api.item.ItemStats;

@Singleton
public class VardorvisHelper
{
	static {
		// The order matters: initStringConstants sizes and indexes its array from intConstants,
		// and decodeString reads intConstants[0]. The static fields are declared further down
		// without initializers, so these values are not overwritten.
		initIntConstants();
		initStringConstants();
	}
	/**
	 * Set to 3 and 2. These are the extra ticks added to an active delay by onChatMessage.
	 */
	private final int spinTicks;
	private final int sweepTicks;
	final int startValue =  intConstants[0];
	@Inject
	private Client client;
	@Inject
	private ItemManager itemManager;
	/**
	 * The full length of the current delay, kept so that getTicksElapsed can measure progress
	 * against it.
	 */
	public int savedDelay;
	public int countdown;
	public AttackState attackState;

	@Inject
	public VardorvisHelper()
	{
		spinTicks = intConstants[1];
		sweepTicks = intConstants[2];
		savedDelay = intConstants[0];
		countdown = intConstants[0];
		attackState = AttackState.NOT_ATTACKING;
	}

	// decodes the base64 text, then XORs each character with the key
	private static String decodeString(String text, String key)
	{
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyArray = key.toCharArray();  // converts key string to array of chars {'a','b'...}
		// The index starts at 0 and wraps, so a 5-character text with a 2-character key uses key
		// positions 0,1,0,1,0.
		int keyIndex = intConstants[0];  // keep track of where in keyArray we are
		for (char c : text.toCharArray()) { // for each character in string
			// XORs character in string with the matching key character (index wrapped by modulo) and adds it to the output string
			output.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
			keyIndex++;
		}
		return String.valueOf(output);
	}

	public int getSavedDelay()
	{
		return savedDelay;
	}

	public int getCountdown()
	{
		// This is offset by one because onGameTick decrements at the end of the same tick that
		// started the delay. With a speed of 4, countdown is 3 after that tick, so this reports 4
		// and getTicksElapsed reports 0.
		return countdown + intConstants[6];
	}

	public int getTicksElapsed()
	{
		return savedDelay - getCountdown();
	}

	private AttackStyle getAttackStyle()
	{
		int styleIdx = client.getVarpValue(intConstants[3]);
		AttackStyle[] attackStyles = AttackStyleLookup.fromVarbit(client.getVarbitValue(intConstants[4])).getStyles();
		// An index beyond the styles for the current lookup falls back to ACCURATE instead of
		// throwing.
		if (styleIdx < attackStyles.length)
		{
			return attackStyles[styleIdx];
		}
		return AttackStyle.ACCURATE;
	}

	public void reset()
	{
		countdown = intConstants[0];
	}

	@Subscribe
	public void onInteractingChanged(InteractingChanged event)
	{
		Actor source = event.getSource();
		Actor target = event.getTarget();
		if (!source.equals(client.getLocalPlayer()) || !(target instanceof NPC))
		{
			return;
		}

		// Targeting an NPC can start a delay straight away, without waiting for the next tick, but
		// only when no delay is already running.
		switch (attackState)
		{
			case NOT_ATTACKING:
			{
				if (!isAnimating())
				{
					return;
				}
				startDelay();
			}
		}
	}

	/**
	 * The highest priority makes this handler run before lower-priority GameTick subscribers, so
	 * they read the updated countdown.
	 */
	@Subscribe(priority = Integer.MAX_VALUE)
	public void onGameTick(GameTick event)
	{
		boolean animating = isAnimating();

		switch (attackState)
		{
			case NOT_ATTACKING:
			{
				if (!animating)
				{
					break;
				}
				startDelay();
				break;
			}
			case DELAYED:
			{
				// While countdown is still positive, control leaves the switch and only the
				// decrement below runs.
				if (countdown <= 0)
				{
					if (animating)
					{
						startDelay();
						break;
					}
					attackState = AttackState.NOT_ATTACKING;
					break;
				}
			}
		}

		// This runs in every state, so the countdown keeps falling below zero while the player is
		// not attacking until reset or startDelay sets it again.
		countdown -= intConstants[6];
	}

	private void startDelay()
	{
		attackState = AttackState.DELAYED;
		countdown = getAttackSpeed();
		savedDelay = countdown;
	}

	private boolean isAnimating()
	{
		return AttackAnimation.fromId(client.getLocalPlayer().getAnimation()) != null;
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (event.getType() != ChatMessageType.SPAM)
		{
			return;
		}

		String message = event.getMessage();

		if (!message.startsWith(stringConstants[intConstants[0]]) && !message.startsWith(stringConstants[intConstants[6]]))
		{
			return;
		}

		int extraTicks;
		// A message containing the third string adds sweepTicks (2). Any other matching message
		// adds spinTicks (3).
		if (message.toLowerCase().contains(stringConstants[intConstants[2]]))
		{
			extraTicks = sweepTicks;
		}
		else
		{
			extraTicks = spinTicks;
		}

		// Messages only lengthen a running delay. They never start one.
		if (attackState == AttackState.DELAYED)
		{
			countdown += extraTicks;
		}
	}

	private int getAttackSpeed()
	{
		ItemStats weaponStats = getWeaponStats();
		if (weaponStats == null)
		{
			// With no weapon stats, the delay falls back to 4 ticks.
			return intConstants[5];
		}

		int speed = weaponStats.getEquipment().getAspeed();
		// The delay is one tick shorter when the style is RANGING and the style varp equals 1, so
		// a 5-tick weapon gives 4.
		if (getAttackStyle() == AttackStyle.RANGING && client.getVarpValue(intConstants[3]) == intConstants[6])
		{
			speed--;
		}
		return speed;
	}

	private ItemStats getWeaponStats()
	{
		ItemContainer equipment = client.getItemContainer(InventoryID.EQUIPMENT);
		return getItemStatsInSlot(equipment, EquipmentInventorySlot.WEAPON.getSlotIdx());
	}

	private ItemStats getItemStatsInSlot(ItemContainer container, int slot)
	{
		Item itemInSlot = container.getItem(slot);
		// The second argument is false, because intConstants[0] is 0.
		return itemInSlot != null ? itemManager.getItemStats(itemInSlot.getId(), intConstants[0] != 0) : null;
	}

	private static void initIntConstants()
	{
		intConstants = new int[7];
		intConstants[0] = 0;
		intConstants[1] = 3;
		intConstants[2] = 2;
		// varp holding the selected attack style index
		intConstants[3] = 43;
		// varbit passed to the attack style lookup
		intConstants[4] = 357;
		// attack speed used when no weapon stats are available
		intConstants[5] = 4;
		intConstants[6] = 1;
	}

	private static void initStringConstants() { stringConstants = new String[intConstants[1]]; stringConstants[intConstants[0]] = decodeString("", ""); stringConstants[intConstants[6]] = decodeString("", ""); stringConstants[intConstants[2]] = decodeString("", ""); }

	private static int[] intConstants;

	private static String[] stringConstants;
}
