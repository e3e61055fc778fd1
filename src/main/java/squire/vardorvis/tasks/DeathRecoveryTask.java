package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.vardorvis.SquireVardorvis;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Base of the tasks that recover from a death: they run only while the plug-in's death flag is set.
 */
public abstract class DeathRecoveryTask extends Task
{
    protected static final int FAIRY_RING_ITEM = 772;

    @Inject
    protected SquireVardorvis plugin;

    // the boss's area, as PathToBoss has it
    protected final WorldArea area = new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0));
    // Death's office, centred on (3176, 5726)
    protected final WorldArea deathArea = new WorldArea(new WorldPoint(3166, 5716, 0), new WorldPoint(3186, 5736, 0));

    // whether the player holds the fairy ring item, in the inventory or worn
    protected boolean isDone()
    {
        return Inventory.contains(FAIRY_RING_ITEM) || Equipment.contains(FAIRY_RING_ITEM);
    }

    public abstract boolean execute();

    @Override
    public boolean run()
    {
        return plugin.isDone() && execute();
    }
}
