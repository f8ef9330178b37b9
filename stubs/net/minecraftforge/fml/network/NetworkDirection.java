// Stand-in for the host class NetworkDirection: which way a message goes.
package net.minecraftforge.fml.network;

public enum NetworkDirection {
	PLAY_TO_SERVER,
	PLAY_TO_CLIENT
}
