// Stand-in for the host: the kinds of chat message.
package net.runelite.api;

public enum ChatMessageType
{
	GAMEMESSAGE,
	SPAM,
	PUBLICCHAT
}
