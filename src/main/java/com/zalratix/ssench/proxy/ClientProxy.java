/*
 * Client proxy: reports CLIENT and runs only the client callback in runForDist.
 */
package com.zalratix.ssench.proxy;

import net.minecraftforge.fml.relauncher.Side;

public final class ClientProxy extends CommonProxy {
	
	@Override
	public Side getSide() {
		return Side.CLIENT;
	}
	
	@Override
	public void runForDist(Runnable client, Runnable server) {
		client.run();
	}
	
}
