package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.vardorvis.SquireVardorvis;
import gg.normetro.vardorvis.SquireVardorvisConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BaseVardorvisTask extends Task
{
    @Inject
    protected SquireVardorvis vardorvis;
    @Inject
    protected SquireVardorvisConfig config;
    @Inject
    protected Client client;
    private static int[] ints;
    
    static {
        initIntConstants();
    }
    
    // Region of the local player, resolved to the template region when inside an instance
    public int getRegionId() {
        final WorldPoint worldLocation = this.client.getLocalPlayer().getWorldLocation();
        final LocalPoint localLocation = this.client.getLocalPlayer().getLocalLocation();
        if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return WorldPoint.fromLocalInstance(this.client, localLocation).getRegionID();
        }
        return worldLocation.getRegionID();
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static void initIntConstants() {
        (BaseVardorvisTask.ints = new int[2])[0] = ((26 ^ 14) & ~(93 ^ 65));
        BaseVardorvisTask.ints[1] = " ".length();
    }
    
    protected BankLoadout getBankLoadout() {
        return this.config.bankLoadout().selected(BankLoadout.class);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    protected boolean isInBankRegion() {
        return this.isInRegion(this.config.bank().getRegionId());
    }
    
    protected abstract boolean execute();
    
    public boolean run() {
        if (isZero(this.vardorvis.isBankOnStart() ? 1 : 0)) {
            return BaseVardorvisTask.ints[0] != 0;
        }
        return this.execute();
    }
    
    public boolean isInRegion(final int regionId) {
        int n2;
        if (isEqual(this.getRegionId(), regionId)) {
            n2 = BaseVardorvisTask.ints[1];
            "".length();
            if (-"   ".length() > 0) {
                return ((38 ^ 58) & ~(67 ^ 77) & " ".length()) != 0x0;
            }
        }
        else {
            n2 = BaseVardorvisTask.ints[0];
        }
        return (n2 & " ".length()) != 0x0;
    }
}
