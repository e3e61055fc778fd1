// Stand-in for the host: a game cache enum, keys to int values.
package net.runelite.api;

import java.util.Map;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class EnumComposition
{
	private final Map<Integer, Integer> values;

	public int[] getKeys()
	{
		return values.keySet().stream().mapToInt(Integer::intValue).toArray();
	}

	public int getIntValue(int key)
	{
		return values.getOrDefault(key, -1);
	}
}
