// Stand-in for the host class LogicalSide: the client or the server half of a game.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT,
	SERVER
}
