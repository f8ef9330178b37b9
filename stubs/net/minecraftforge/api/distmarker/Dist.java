// Stand-in for the host class Dist: the physical side a game runs as.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT,
	DEDICATED_SERVER
}
