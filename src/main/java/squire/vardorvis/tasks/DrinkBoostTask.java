package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking boost", priority = 10000)
public class DrinkBoostTask extends VardorvisTask {

    @Override
    public boolean execute() {
        return Combat.drinkBoostingPotion(constant(0));
    }

    private static int constant(int i) {
        return constants[i];
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[1];
        constants[0] = 50;
    }

    static {
        initConstants();
    }

    @Inject
    protected DrinkBoostTask(SquireVardorvis vardorvis, SquireVardorvisConfig config, AxeTracker tracker, VardorvisHelper attackTimer, Client client) {
        super(vardorvis, config, tracker, attackTimer, client);
    }
}
