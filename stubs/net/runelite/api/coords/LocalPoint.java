// Stand-in for the host: a point in the loaded scene (104 by 104 tiles from the client's base), 128 units a tile.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class LocalPoint
{
	private static final int SCENE_SIZE = 104;

	int x;
	int y;

	// null for a tile outside the loaded scene
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		int sceneX = point.getX() - client.getBaseX();
		int sceneY = point.getY() - client.getBaseY();
		if (sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
	}
}
