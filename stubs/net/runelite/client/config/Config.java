// Stand-in for the host: the marker of a plug-in's config interface.
package net.runelite.client.config;

public interface Config
{
}
