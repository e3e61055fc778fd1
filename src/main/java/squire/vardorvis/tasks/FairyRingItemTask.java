package squire.vardorvis.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Grabbing fairy ring item [DEATH]",priority = Integer.MAX_VALUE, blocking = true)
public class FairyRingItemTask extends DeathRecoveryTask {

    private BankLocation bankLocation;

    @Override
    public boolean execute()
    {
        if(isDone()) {
            return false;
        }

        if(bankLocation == null)
        {
            bankLocation = BankLocation.getNearest();
        }

        if(bankLocation.getArea().contains(Players.getLocal()))
        {
            if(Bank.isOpen())
            {
                Bank.withdraw(FAIRY_RING_ITEM, 1, Bank.WithdrawMode.DEFAULT);
                return true;
            }

            if(Bank.open())
            {
                return true;
            }
        }

        // Not in the bank area, or the bank could not be opened: walk there
        Movement.walkTo(bankLocation.getArea());

        return true;
    }
}
