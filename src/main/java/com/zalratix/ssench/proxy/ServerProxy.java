/*
 * Server proxy: reports SERVER and runs only the server callback in runForDist.
 */
package com.zalratix.ssench.proxy;

import net.minecraftforge.fml.relauncher.Side;

public final class ServerProxy extends CommonProxy {
	
	@Override
	public Side getSide() {
		return Side.SERVER;
	}
	
	@Override
	public void runForDist(Runnable client, Runnable server) {
		server.run();
	}
	
}
