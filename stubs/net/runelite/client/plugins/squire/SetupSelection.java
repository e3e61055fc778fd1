// Stand-in for the host's plug-in framework: a setting that picks one of the saved setups (a bank loadout or a gear setup) by name.
package net.runelite.client.plugins.squire;

import lombok.Getter;

public class SetupSelection
{
	@Getter
	private final String selected;
	private final Object setup;

	public SetupSelection(String selected, Object setup)
	{
		this.selected = selected;
		this.setup = setup;
	}

	// the chosen setup as the given type, or null when none of that type is chosen
	public <T> T selected(Class<T> type)
	{
		return type.isInstance(setup) ? type.cast(setup) : null;
	}
}
