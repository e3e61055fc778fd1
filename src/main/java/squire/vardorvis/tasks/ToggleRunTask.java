package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Toggling run", priority = Integer.MAX_VALUE)
public class ToggleRunTask extends Task
{
    private final SquireVardorvisConfig config;
    private final SquireVardorvis plugin;
    private static int[] runConstants;
    
    static
    {
        initRunConstants();
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // runConstants: [0] false, [1] minimum run energy, [2] true
    private static void initRunConstants() {
        (ToggleRunTask.runConstants = new int[3])[0] = ((0xa8 ^ 0xbf ^ (0x11 ^ 0xe)) & (0x66 ^ 0x33 ^ (0x47 ^ 0x1a) ^ -" ".length()));
        ToggleRunTask.runConstants[1] = (0x1f ^ 0x15);
        ToggleRunTask.runConstants[2] = " ".length();
    }
    
    public boolean run() {
        if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
            return ToggleRunTask.runConstants[0] != 0;
        }
        if (isLessThan(Movement.getRunEnergy(), ToggleRunTask.runConstants[1])) {
            return ToggleRunTask.runConstants[0] != 0;
        }
        Movement.toggleRun();
        return ToggleRunTask.runConstants[2] != 0;
    }
    
    @Inject
    ToggleRunTask(final SquireVardorvis plugin, final SquireVardorvisConfig config) {
        this.plugin = plugin;
        this.config = config;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
