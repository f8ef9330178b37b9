// Stand-in for the host class FMLEnvironment: the physical side, CLIENT unless a run sets it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
}
