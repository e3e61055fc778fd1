// Stand-in for the host: an interface component.
package net.runelite.api.widgets;

import lombok.Getter;
import lombok.Setter;
import net.unethicalite.client.Static;

@Getter
@Setter
public class Widget
{
	private final int id;
	private boolean visible = true;

	public Widget(int id)
	{
		this.id = id;
	}

	public void interact(String action)
	{
		// Only logged; no real click happens.
		Static.getClient().act("click widget " + id + ": " + action);
	}
}
