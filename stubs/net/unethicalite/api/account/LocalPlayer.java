// Stand-in for the host: the scripting API's account facts.
package net.unethicalite.api.account;

import net.unethicalite.client.Static;

public class LocalPlayer
{
	public static AccountType getAccountType()
	{
		return Static.getClient().getAccountType();
	}
}
