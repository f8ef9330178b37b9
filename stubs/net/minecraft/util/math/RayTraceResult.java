// Stand-in for the host class RayTraceResult: what the crosshair points at, set by the host.
package net.minecraft.util.math;

public class RayTraceResult {
	private final Vec3d hitVec;

	public RayTraceResult(Vec3d hitVec) {
		this.hitVec = hitVec;
	}

	public Vec3d func_216347_e() {
		return hitVec;
	}
}
