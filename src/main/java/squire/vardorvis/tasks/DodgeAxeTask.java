package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import net.runelite.api.Client;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Dodging Axe", priority = 5000, blocking = true)
public class DodgeAxeTask extends VardorvisTask {
    private boolean onSafeTile = flag(0);

    @Override
    public boolean execute() {
        // Drop scheduled attacks whose tick has already passed
        int tick = Static.getClient().getTickCount();
        tracker.getScheduledAttacks().removeIf(a -> flag(lessThan(a.getTick(), tick) ? 1 : 0));
        if (isPositive(tracker.getScheduledAttacks().size()) && equalsInt((tracker.getScheduledAttacks().get(constant(0))).tick, tick)) {
            Anchor attack = tracker.getScheduledAttacks().get(constant(0));
            onSafeTile = attack.enabled;

            if (isZero(attack.safeTile)) {
                Movement.setDestination(secondaryPoint);
            }

            if (equalsInt(attack.safeTile, constant(1))) {
                Movement.setDestination(tertiaryPoint);
            }
            tracker.getScheduledAttacks().remove(constant(0));
            return flag(1);
        }

        if (nonZero(localPlayer.getWorldLocation().equals(anchor) ? 1 : 0)) {
            onSafeTile = flag(0);
            return flag(0);
        }

        if (isZero(onSafeTile ? 1 : 0) && lessThan(attackTimer.getTicksElapsed(), constant(2))) {
            return flag(0);
        }

        Movement.setDestination(anchor);
        return flag(1);
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
    }

    private static boolean flag(int i) {
        return NE(constant(i), 0);
    }

    private static boolean EQ(int a, int b) { return a==b; }

    private static boolean NE(int a, int b) { return a!=b; }

    private static boolean LT(int a, int b) { return a<b; }

    private static boolean GT(int a, int b) { return a>b; }

    private static boolean isZero(int i) {
        return EQ(i, 0);
    }

    private static boolean isPositive(int i) {
        return GT(i, 0);
    }

    private static boolean lessThan(int i, int i2) {
        return LT(i, i2);
    }

    private static boolean equalsInt(int i1, int i2) {
        return EQ(i1, i2);
    }

    private static boolean nonZero(int i) {
        return NE(i, 0);
    }

    private static int constant(int i) {
        return constants[i];
    }

    static {
        initConstants();
    }

    @Inject
    protected DodgeAxeTask(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }
}
