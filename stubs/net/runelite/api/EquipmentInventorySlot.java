// Stand-in for the host: the worn-equipment slots that the plug-in reads.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum EquipmentInventorySlot
{
	WEAPON(3);

	private final int slotIdx;
}
