// Stand-in for the host class Entity: a thing in a world, with an id and a position.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity {
	public final World field_70170_p;
	private final UUID uuid;
	public double posX;
	public double posY;
	public double posZ;

	protected Entity(World world, UUID uuid) {
		this.field_70170_p = world;
		this.uuid = uuid;
	}

	public UUID func_110124_au() {
		return uuid;
	}

	/**
	 * Sets the fields only; nothing is sent to the client.
	 */
	public void func_70634_a(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}
}
