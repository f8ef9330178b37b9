// Stand-in for the host class SidedThreadGroups: the thread group the server's thread is made in.
package net.minecraftforge.fml.common.thread;

public class SidedThreadGroups {
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
